/*
 * Routes a dialog button press to one of six fragment actions chosen by kind, casting target to
 * the fragment type that kind expects, so a kind paired with the wrong fragment throws
 * ClassCastException on click. Kinds 0 and 4 open the system app-details settings screen for this
 * package, and kind 1 leaves that to the fragment. Kind 2 maps its three buttons to validate,
 * leave or re-enable scanning. Kind 3 deletes the selfie, and kind 5 launches the velocity
 * coroutine from the view lifecycle. Any kind outside 0 to 5 does nothing.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import au.com.jalreto.ui.home.mco.McoOptionsFragment
import au.com.jalreto.ui.home.mco.McoPermissionsFragment
import au.com.jalreto.ui.home.mco.McoShopFragment
import au.com.jalreto.ui.home.mco.registration.SelfieFragment
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment
import au.com.jalreto.ui.start.termsconds.TermsCondLoadingFragment

// Dialog button handlers for several fragments, selected by kind
class DialogClickListener(
    val target: BaseInjectedFragment<*>,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any `which` other than BUTTON_POSITIVE and BUTTON_NEGATIVE is treated as the remaining
        // button.
        when (kind) {
            0 -> { // McoOptionsFragment
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The activity serves as the context for both the package name and
                    // startActivity.
                    val context = (target as McoOptionsFragment).requireActivity()
                    val packageName = context.packageName
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    // Builds a package-scheme URI naming this app, which the app-details settings
                    // action uses to choose which app's page to show.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                } else {
                    // Every button other than positive only closes the dialog.
                    dialog.dismiss()
                }
            }
            1 -> { // McoPermissionsFragment
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    (target as McoPermissionsFragment).openAppSettings()
                } else {
                    dialog.dismiss()
                }
            }
            2 -> { // McoShopFragment
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        (target as McoShopFragment).shopViewModel.validate()
                        // The dialog is dismissed after validation has been requested, so validate
                        // runs while the dialog is still showing.
                        dialog.dismiss()
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        // Dismisses before popping, so the dialog is closed before the fragment
                        // leaves the back stack.
                        dialog.dismiss()
                        (target as McoShopFragment).navController.popBackStack()
                    }
                    else -> {
                        (target as McoShopFragment).shopViewModel.scanEnabledLiveData.value = true
                        dialog.dismiss()
                    }
                }
            }
            // The selfie is deleted for any button, because which is never checked in this branch.
            3 -> { // SelfieFragment
                val selfieFragment = target as SelfieFragment
                selfieFragment.photoViewModel.deleteSelfie("delete-selfie")
                dialog.dismiss()
            }
            4 -> { // FeedbackFragment: open the app's settings
                val feedbackFragment = target as FeedbackFragment
                // The dialog closes before settings are opened, whatever button was pressed.
                dialog.dismiss()
                val context = feedbackFragment.requireContext()
                val packageName = context.packageName
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
            5 -> { // VelocityFragment
                val velocityFragment = target as VelocityFragment
                dialog.dismiss()
                // viewLifecycleOwner throws if the fragment has no view, so this branch needs the
                // view to still exist at click time.
                val viewLifecycleOwner = velocityFragment.viewLifecycleOwner
                CoroutineLauncher.launch(
                    LifecycleScopes.of(viewLifecycleOwner),
                    null,
                    VelocityCoroutine(velocityFragment, null),
                    3,
                )
            }
        }
    }
}
