/*
 * Binds a RewardOfferView as the item view of a RecyclerView row.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class OfferViewHolder(val rewardSelectionView: RewardOfferView) : RecyclerView.ViewHolder(rewardSelectionView)
