/*
 * Tells the adapter's list differ when two offers are the same item and when their contents are
 * unchanged.
 */
package au.com.jalreto.ui.home.offers

import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import androidx.recyclerview.widget.DiffUtil

class OffersDiffCallback : DiffUtil.ItemCallback<Offer>() {
    override fun areContentsTheSame(oldItem: Offer, newItem: Offer): Boolean {
        // Non-generic offers of one class always count as unchanged, so they are not rebound.
        return if (oldItem is GenericOffer && newItem is GenericOffer) oldItem == newItem else oldItem.javaClass == newItem.javaClass
    }

    override fun areItemsTheSame(oldItem: Offer, newItem: Offer): Boolean {
        // Generic offers match by id. Other offers match by runtime class alone.
        return if (oldItem is GenericOffer && newItem is GenericOffer) oldItem.id == newItem.id else oldItem.javaClass == newItem.javaClass
    }
}
