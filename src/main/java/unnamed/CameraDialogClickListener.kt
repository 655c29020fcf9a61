package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.fragment.findNavController
import au.com.jalreto.ui.home.mco.registration.CameraFragment

/**
 * Buttons of the camera permission dialogs. kind 1 (the negative button) leaves the camera screen;
 * 0 and 2 open the app's page in the system settings, where the permission can be granted.
 */
class CameraDialogClickListener(val fragment: CameraFragment, val kind: Int = 0) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (kind) {
            1 -> fragment.findNavController().navigateUp()
            else -> fragment.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().packageName, null)
                )
            )
        }
    }
}
