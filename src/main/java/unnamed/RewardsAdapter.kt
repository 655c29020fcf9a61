/*
 * Shows reward offers as activated cards, or one placeholder when the list is a lone EmptyOffer.
 * View types are RewardItemType ordinals, turned back into the enum to create and bind holders.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.domain.models.offers.EmptyOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.offers.OffersDiffCallback

class RewardsAdapter(
    onCardClickListener: ActivatedRewardClickHandler
) : ListAdapter<Offer, RecyclerView.ViewHolder>(OffersDiffCallback()) {

    /**
     * Stored as a function type and handed to each activated holder on bind.
     */
    val onCardClickListener: (Offer) -> Unit = onCardClickListener

    override fun getItemViewType(position: Int): Int {
        // Only a one-item list holding an EmptyOffer is EMPTY; a list with one real offer still
        // gets ACTIVATED.
        return if (itemCount == 1 && currentList[0] is EmptyOffer) {
            RewardItemType.EMPTY.ordinal
        } else {
            RewardItemType.ACTIVATED.ordinal
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // EMPTY rows need no binding; the cast relies on onCreateViewHolder building an
        // ActivatedRewardViewHolder for ACTIVATED.
        when (RewardItemType.values()[getItemViewType(position)]) {
            RewardItemType.ACTIVATED -> {
                (holder as ActivatedRewardViewHolder).bind(getItem(position), onCardClickListener)
            }
            else -> { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (RewardItemType.values()[viewType]) {
            RewardItemType.EMPTY -> {
                val emptyView = NoRewardsView(parent.context)
                // Views built in code get full width and wrapped height set explicitly.
                emptyView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                NoRewardsViewHolder(emptyView)
            }
            RewardItemType.ACTIVATED -> {
                val activatedView = ActivatedRewardView(parent.context)
                activatedView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ActivatedRewardViewHolder(activatedView)
            }
        }

}
