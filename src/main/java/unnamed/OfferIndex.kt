/*
 * Parcelable key-value that stores an offer index under the offer_index key.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferIndex(val offerIndex: Int) : ParcelableKeyValue(offerIndex, "offer_index")
