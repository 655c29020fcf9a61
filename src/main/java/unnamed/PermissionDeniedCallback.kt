package unnamed

import androidx.fragment.app.Fragment

/**
 * The permission request of a screen's PermissionManager (McoOptionsPermissionLambda,
 * CameraPermissionLambda): the permissions not granted yet are asked for through [target], so the
 * answer comes back to its onRequestPermissionsResult.
 */
class PermissionDeniedCallback(@JvmField val target: Fragment, @JvmField val caseId: Int) : (Array<String>, Int) -> Unit {
    override fun invoke(permissions: Array<String>, requestCode: Int) {
        target.requestPermissions(permissions, requestCode)
    }
}
