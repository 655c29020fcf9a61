/*
 * Handles a click on an error screen CTA. A PopToRoot action is first sent to the fragment's view
 * model, and every action then calls the activity's back press, which is skipped when the fragment
 * has no activity.
 */
package unnamed

import android.view.View
import au.com.jalreto.domain.models.messaging.CtaMessageModel
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.error.ErrorFragment

class ErrorCtaClickHandler(
    val fragment: ErrorFragment,
    val cta: CtaMessageModel.Cta
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (cta.action == CtaAction.PopToRoot) {
            fragment.fragmentViewModel.sendCtaAction(CtaAction.PopToRoot)
        }
        fragment.activity?.onBackPressed()
    }
}
