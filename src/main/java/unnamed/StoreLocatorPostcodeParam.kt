/*
 * A parcelable search parameter that pairs a postcode with the key store_locator_postcode.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreLocatorPostcodeParam(
    val postcode: String
) : ParcelableKeyValue(postcode, "store_locator_postcode") {

    override fun toString(): String = "StoreLocatorSearchPostcode(postcode=$postcode)"
}
