/*
 * Coroutine body that asks Firebase for the messaging token and delivers the result to the
 * notification screen's view model, which acts as the completion listener.
 */
package unnamed

import au.com.jalreto.ui.notification.NotificationFragment
import com.google.firebase.messaging.FirebaseMessaging

class FcmTokenLambda(
    private val fragment: NotificationFragment
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val viewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        // The token is requested only once
        if (viewModel.tokenRequested.compareAndSet(false, true)) {
            // This overload ties the listener to the activity, so the listener is dropped when the
            // activity stops; the flag stays set, so no later call retries.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(activity, viewModel)
        }
    }
}
