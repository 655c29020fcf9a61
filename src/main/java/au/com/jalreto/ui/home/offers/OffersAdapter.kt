/*
 * Feeds a list of offers into a RecyclerView. In infinite mode it repeats that list across a much
 * larger virtual item count, so it can be scrolled as a looping carousel. The AsyncListDiffer
 * holds the only copy of the list. Every position is wrapped back to a list index with a modulo
 * before it is used. Each offer is mapped to one of three view types, and card clicks are routed
 * back through this adapter to onOfferClickListener.
 */
package au.com.jalreto.ui.home.offers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.domain.models.offers.BasicLoadingOffer
import au.com.jalreto.domain.models.offers.BasicOffer
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.LoadingOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.domain.models.offers.PromotionOffer
import au.com.jalreto.domain.models.offers.ReadyOffer
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

/**
 * The adapter is itself the click listener given to basic and active-reward cards.
 * sendCarouselTapAnalytics is only wired to promotion offers, in bind.
 */
class OffersAdapter(val isInfinite: Boolean = false,
        private val sendCarouselTapAnalytics: (Offer) -> Unit) : RecyclerView.Adapter<OffersAdapter.OfferViewHolder>(), View.OnClickListener {

    /**
     * The differ tells this adapter about list changes. Every size and index below reads its
     * currentList.
     */
    val asyncListDiffer = AsyncListDiffer(this, DIFF_CALLBACK)
    var onOfferClickListener: OnOfferClickListener? = null

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val index = getIndexOf(position)
        holder.bind(asyncListDiffer.currentList[index], sendCarouselTapAnalytics)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        // The viewType is the ordinal returned by getItemViewType, so the enum order and that
        // mapping must stay in step.
        val viewEnum = OfferViewType.values()[viewType]
        return when (viewEnum) {
            OfferViewType.OFFER_BASIC_TYPE -> OfferViewHolder(createBaseOfferView(parent.context))
            OfferViewType.OFFER_PROMO_TYPE -> OfferViewHolder(createPromoOfferView(parent.context))
            OfferViewType.ACTIVE_REWARD_TYPE -> OfferViewHolder(createActiveRewardView(parent.context))
        }
    }

    private fun getIndexOfItem(item: GenericOffer): Int {
        // Returns a 1-based position; an offer missing from the list gives 0.
        return asyncListDiffer.currentList.indexOf(item) + 1
    }

    fun createActiveRewardView(context: Context): OfferView {
        return ActiveRewardsView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            onRewardCardClickListener = this@OffersAdapter
        }
    }

    fun createBaseOfferView(context: Context): OfferView {
        return BasicOfferView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            onOfferCardClickListener = this@OffersAdapter
        }
    }

    fun createPromoOfferView(context: Context): OfferView {
        val promotionOfferView = PromotionOfferView(context)
        // Unlike the other cards, promotion cards fill the parent's height and get no adapter
        // click listener.
        promotionOfferView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return promotionOfferView
    }

    val actualSize: Int
        get() = asyncListDiffer.currentList.size

    fun getIndexOf(position: Int): Int {
        // Wraps a virtual position onto the real list, e.g. position 7 with 3 offers gives index
        // 1.
        return position % actualSize
    }

    val infiniteSize: Int
        get() = if (actualSize == 1 || asyncListDiffer.currentList[0] is LoadingOffer) actualSize else if (2 <= actualSize && actualSize < 11) 100 else actualSize * 10

    override fun getItemCount(): Int {
        return if (isInfinite) {
            (if (asyncListDiffer.currentList.isEmpty()) 0 else if (asyncListDiffer.currentList[0] is LoadingOffer) actualSize else infiniteSize)
        } else {
            actualSize
        }
    }

    override fun getItemId(position: Int): Long {
        val index = getIndexOf(position)
        // In infinite mode, repeated positions share the same offer id.
        return asyncListDiffer.currentList[index].id
    }

    override fun getItemViewType(position: Int): Int {
        val offer = asyncListDiffer.currentList[getIndexOf(position)]
        // Basic and basic-loading offers share one layout, ReadyOffer gets the active-reward
        // layout, and every other offer falls through to the promotion layout.
        return when (offer is BasicOffer || offer is BasicLoadingOffer) {
            true -> OfferViewType.OFFER_BASIC_TYPE.ordinal
            false -> when (offer) {
                is ReadyOffer -> OfferViewType.ACTIVE_REWARD_TYPE.ordinal
                else -> OfferViewType.OFFER_PROMO_TYPE.ordinal
            }
        }
    }

    val middlePosition: Int get() {
        val middle = (infiniteSize / 2)
        return when (middle) {
            0 -> middle
            else -> {
                // Rounds down to a multiple of the list size so the start lands on the first
                // offer, e.g. 3 offers: 100/2 = 50, 50 - 2 = 48, and 48 % 3 = 0.
                middle - (middle % actualSize)
            }
        }
    }


    override fun onClick(view: View?) {
        val listener = onOfferClickListener
        listener ?: return
        // The clicked card's tag carries the offer it shows.
        val tag = view?.tag ?: return

        // ReadyOffer is tested first, so a tag matching both goes to reward details. Any other tag
        // is ignored.
        when (tag) {
            is ReadyOffer -> listener.displayRewardDetails(tag, getIndexOfItem(tag), actualSize)
            is GenericOffer -> listener.displayOfferDetails(tag, getIndexOfItem(tag), actualSize)
        }
    }

    class OfferViewHolder(val offerView: OfferView) : RecyclerView.ViewHolder(offerView) {
        fun bind(offer: Offer, sendCarouselTapAnalytics: (Offer) -> Unit) {
            offerView.update(offer, layoutPosition)

            // Only promotion cards get this listener, which sends the tap analytics for the bound
            // offer.
            if (offer is PromotionOffer) {
                offerView.setOnClickListener { sendCarouselTapAnalytics(offer) }
            }
        }
    }

    fun submitList(offerList: List<Offer>?, commitCallback: (() -> Unit)? = null) {
        // The optional callback runs once the differ has committed the new list. A null list
        // clears the adapter.
        asyncListDiffer.submitList(offerList, commitCallback?.let { callback -> Runnable { callback() } })
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Offer> = OffersDiffCallback()
    }
}
