/*
 * Wraps an ActivatedRewardItemView as a RecyclerView row and hands each bind call, with its offer
 * and card-click callback, to that view's update.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.domain.models.offers.Offer

class ActivatedRewardViewHolder(
    activatedRewardItemView: ActivatedRewardItemView
) : RecyclerView.ViewHolder(activatedRewardItemView) {
    val activatedView: ActivatedRewardItemView = activatedRewardItemView

    fun bind(offer: Offer, onCardClickListener: (Offer) -> Unit) {
        activatedView.update(offer, onCardClickListener)
    }
}
