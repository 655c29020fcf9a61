/*
 * Click handler for the home action bar's cancel action. Kind 0 acts as back: it first clears any
 * selection and only leaves the screen when nothing is selected. Other kinds always pop to the
 * root. Analytics for the cancel action are tracked only on the paths that leave.
 */
package unnamed

import android.view.View

import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.models.ActionBarState

class HomeBackClickHandler(
    private val fragment: HomeFragment,
    private val data: ActionBarState,
    private val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // A value of -1 means nothing is selected. Writing selectedPositionState pushes
                // the cleared value to its observers, so the first press deselects and does not
                // navigate.
                if (fragment.viewModel.selectedPosition != -1) {
                    fragment.viewModel.selectedPosition = -1
                    fragment.viewModel.selectedPositionState.value = fragment.viewModel.selectedPosition
                } else {
                    val analytics: EventParams? = data.cancelAction.analytic
                    if (analytics != null) {
                        fragment.analytics.track(analytics)
                    }
                    fragment.activity?.onBackPressed()
                }
            }
            else -> {
                val analytics: EventParams? = data.cancelAction.analytic
                if (analytics != null) {
                    fragment.analytics.track(analytics)
                }

                fragment.popToRoot()
            }
        }
    }
}
