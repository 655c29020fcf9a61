/*
 * Handles clicks on a quick tour page: each click records one analytics event, then calls the view
 * holder's tour-ended listener on both paths.
 */
package unnamed

import android.view.View

internal class ItemClickHandler(val viewHolder: QuickTourPageViewHolder, val clickType: Int) :
    (View) -> Unit {

    override operator fun invoke(view: View) {

        if (clickType == 0) {
            viewHolder.analytics.track(AdapterEvent.CLOSED)
            viewHolder.onTourEndedClickListener()
        } else {
            // Any nonzero click type counts as a skip, and the position is one-based, so the first
            // page reports "1".
            viewHolder.analytics.track(
                EventOnboardingSkipped((viewHolder.getAbsoluteAdapterPosition() + 1).toString())
            )
            viewHolder.onTourEndedClickListener()
        }
    }
}
