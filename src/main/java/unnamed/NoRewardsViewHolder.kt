package unnamed

import androidx.recyclerview.widget.RecyclerView

class NoRewardsViewHolder(val noRewardsView: NoRewardsView) : RecyclerView.ViewHolder(noRewardsView)
