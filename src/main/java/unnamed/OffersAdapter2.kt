/*
 * RecyclerView adapter that shows offers as full-width cards. It keeps the list in an
 * AsyncListDiffer, which diffs updates off the main thread with OffersDiffCallback. Each bind
 * either blanks the card into a placeholder state or loads the offer's image with rounded corners
 * and wires the click callbacks the caller supplies.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.R
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.offers.OffersDiffCallback

/**
 * Adapter class for displaying offer cards.
 *
 * Binds [Offer] objects to a [RewardSelectionView]; offers that are still loading
 * show a loading animation instead of their content.
 */
class OffersAdapter2 constructor(
    val onCardClickListener: (Offer) -> Unit,
    val onClaimClickListener: (Offer) -> Unit,
) : RecyclerView.Adapter<OfferViewHolder>() {

    companion object {
        /**
         * One diff callback instance is shared by every adapter of this type.
         */
        @JvmField
        val diffCallback = OffersDiffCallback()
    }

    /**
     * The only source of the shown list; lists must be submitted through it so that item count,
     * ids and binds read the same list.
     */
    val differ: AsyncListDiffer<Offer> = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OfferViewHolder(RewardOfferView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Ids come from the offer; RecyclerView uses them only when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long = differ.currentList[position].id

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        differ.currentList[position].let { offer ->
            holder.rewardSelectionView.apply {
                // The offer is set on the binding first, in both states.
                viewBinding.offer = offer

                // Views are recycled, so each branch resets what the other one sets: the info icon,
                // the click listeners and the loading animation.
                when {
                    OfferHelper.isLoading(offer) -> {
                        // Clearing the icon and listeners keeps a placeholder card from showing a
                        // stale arrow or sending clicks for the offer it showed before.
                        viewBinding.viewRewardItemInfoBtn.setImageDrawable(null)
                        viewBinding.viewRewardItemCard.setOnClickListener(null)
                        viewBinding.viewRewardItemClaimBtn.setOnClickListener(null)

                        startLoadingAnimation(viewBinding.viewRewardItemImg)
                        startLoadingAnimation(viewBinding.viewRewardItemTitle)
                        startLoadingAnimation(viewBinding.viewRewardItemDetail)
                        startLoadingAnimation(viewBinding.viewRewardItemInfoBtn)
                    }

                    else -> {
                        cancelLoadingAnimation()

                        // Density is scaled by columns; for example, density 2.0 with columns 8
                        // gives 16 px.
                        val cornerSizePixels = ((context.resources.displayMetrics.density) * columns).toInt()
                        val cornerTransformation = CornerRadiusTransformation(cornerSizePixels)
                        // The cast requires every non-loading offer to be a GenericOffer; any
                        // other Offer type throws ClassCastException here.
                        val imageUrl = (offer as GenericOffer).imgUrl

                        loadImage(
                            imageUrl,
                            ContextCompat.getDrawable(context, R.drawable.image_2_testing),
                            ContextCompat.getDrawable(context, R.drawable.image_2_testing),
                            viewBinding.viewRewardItemImg,
                            cornerTransformation)

                        viewBinding.viewRewardItemInfoBtn.setImageResource(R.drawable.arrow_right)

                        // Each debounced listener captures the offer bound now and passes it to
                        // the caller's callback.
                        viewBinding.viewRewardItemCard.setDebouncedClickListener { onCardClickListener(offer) }

                        viewBinding.viewRewardItemClaimBtn.setDebouncedClickListener { onClaimClickListener(offer) }
                    }
                }
            }
        }
    }
}
