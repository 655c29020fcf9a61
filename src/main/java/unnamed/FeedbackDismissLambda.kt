/*
 * Handles cancel on the feedback bottom sheet. It dismisses the sheet and navigates back up, then
 * logs a contact-us "Cancel" event with an empty value for the device id in the fragment's args.
 */
package unnamed

import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import kotlinx.coroutines.CoroutineScope

internal class FeedbackDismissLambda(
    private val bottomSheet: CustomDialogFragment,
    private val fragment: FeedbackFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        bottomSheet.dismiss()
        fragment.navController.navigateUp()
        // log analytics event
        with(fragment) {
            analytics.trackEvent(
                EventContactUs(
                    deviceId = args.deviceId,
                    attribute = "Cancel", value = ""
                )
            )
        }
    }
}
