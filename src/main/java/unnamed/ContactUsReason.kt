/*
 * Wraps a reason type string and passes it, with the fixed key "contact_reason", to
 * ParcelableKeyValue.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactUsReason(val type: String) : ParcelableKeyValue(type, "contact_reason")
