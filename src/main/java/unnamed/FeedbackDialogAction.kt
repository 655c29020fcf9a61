package unnamed

import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The single button of the feedback form's message dialog (ClickHandler kind 5): it only closes
 * the dialog, the form stays as it is.
 */
class FeedbackDialogAction(
    private val dialog: CustomDialogFragment,
    private val fragment: FeedbackFragment,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.dismiss()
}
