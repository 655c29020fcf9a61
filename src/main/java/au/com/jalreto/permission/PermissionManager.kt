package au.com.jalreto.permission

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.math.absoluteValue
import unnamed.ActionHolder
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import unnamed.PermissionResult

class PermissionManager(
    private val permissionChecker: (permission: String) -> Boolean,
    private val permissionsRequester: (permissions: Array<String>, requestCode: Int) -> Unit
) : LifecycleObserver {

    /**
     * Checks permissions against the fragment's context and requests them through the fragment,
     * so the results come back to its onRequestPermissionsResult. It watches the fragment's
     * lifecycle, so a result's action runs at the next resume.
     */
    constructor(fragment: Fragment) : this(
        { permission -> ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PERMISSION_GRANTED },
        { permissions, requestCode -> fragment.requestPermissions(permissions, requestCode) }
    ) {
        fragment.lifecycle.addObserver(this)
    }

    private val pendingRequests = HashMap<Int, ActionHolder<Boolean>>()
    private val completedRequests = HashMap<Int, PermissionResult>()

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for request codes this manager didn't issue are ignored. A matched result is
        // only stored, and its action runs at the next ON_RESUME.
        if (pendingRequests.containsKey(requestCode)) {
            completedRequests[requestCode] =
                PermissionResult(
                    pendingRequests.remove(requestCode) ?: error("No handler found for the key"),
                    arrayOf(*permissions),
                    grantResults
                )
        }
    }

    fun requestPermissions(permissions: List<String>, action: (allPermissionsGranted: Boolean) -> Unit) {
        // The holder passes a nullable value on; null never comes from this manager.
        val actionHolder = ActionHolder<Boolean> { action(it == true) }
        // The key is the hash cut to 16 bits and made non-negative, so it is between 0 and 32768.
        // For example, hash 0x12345678 gives 0x5678, which is 22136.
        val requestKey = actionHolder.hashCode().toShort().toInt().absoluteValue

        val permissionsToRequest = permissions
            .filter { !permissionChecker(it) }
            .toTypedArray()

        // When nothing is missing, the action runs at once and no request or pending entry is
        // made.
        if (permissionsToRequest.isEmpty()) {
            // All permissions are granted
            action(true)
        } else {
            pendingRequests[requestKey] = actionHolder
            permissionsRequester(permissionsToRequest, requestKey)
        }
    }

    /**
     * Asks for the precise location for [fragment] (the one this manager requests through); the
     * action runs as for requestPermissions.
     */
    fun requestLocationPermission(fragment: Fragment, action: (allPermissionsGranted: Boolean) -> Unit) =
        requestPermissions(listOf(Manifest.permission.ACCESS_FINE_LOCATION), action)

    @OnLifecycleEvent(LifecycleEvent.ON_RESUME)
    fun ready() {
        // Denials in grantResults count, and an empty grantResults (a cancelled request) reports false.
        completedRequests.values.forEach { pendingRequest ->
            val deniedPermissions = pendingRequest
                .grantResults
                .indices
                .filter { pendingRequest.grantResults[it] != PERMISSION_GRANTED }

            pendingRequest.permissionHandler.action(pendingRequest.grantResults.isNotEmpty() && deniedPermissions.isEmpty())
        }
        // Cleared so each stored action runs only once.
        completedRequests.clear()
    }
}
