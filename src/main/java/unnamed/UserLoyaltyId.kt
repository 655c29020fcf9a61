/*
 * Parcelable user attribute pairing a loyalty id with the name user_loyalty_id.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLoyaltyId(val id: String) : UserAttribute(id, "user_loyalty_id")
