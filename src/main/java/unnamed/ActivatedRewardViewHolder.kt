package unnamed

import androidx.recyclerview.widget.RecyclerView

class ActivatedRewardViewHolder(
    activatedRewardItemView: ActivatedRewardItemView
) : RecyclerView.ViewHolder(activatedRewardItemView) {
    /**
     * Typed reference to the item view, so callers avoid casting itemView.
     */
    val activatedView: ActivatedRewardItemView = activatedRewardItemView
}
