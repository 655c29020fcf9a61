package unnamed

import kotlinx.parcelize.Parcelize

/**
 * Whether the user already had a selfie when the screen opened, under "selfie_available".
 */
@Parcelize
data class SelfieAvailableAttribute(val selfieAvailable: Boolean) : ParcelableKeyValue(selfieAvailable, "selfie_available")
