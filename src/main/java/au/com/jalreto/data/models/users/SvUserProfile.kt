/*
 * Holds a user profile read from JSON by Moshi, with one property per key, and turns it into the
 * domain UserProfile and into the email and SMS preference list. Data moves one way: the generated
 * adapter builds the object, and then toUserProfile or userPreferences reads it. Only
 * loyaltyVisits and selfieVersionId can be reassigned after parsing. toString writes every field
 * on its own line.
 */
package au.com.jalreto.data.models.users

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvUserProfile(
    @Json(name = "birthDate") val birthDate: String? = null,
    @Json(name = "contactId") val contactId: String? = null,
    @Json(name = "customerId") val customerId: String? = null,
    @Json(name = "emailAddress") val emailAddress: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "loyaltyId") val loyaltyId: String? = null,
    @Json(name = "mobilePhone") val mobilePhone: String? = null,
    @Json(name = "phoneVerified") val phoneVerified: Boolean = false,
    @Json(name = "loyaltyVisits") var loyaltyVisits: Int = 0,
    @Json(name = "selfieVersionId") var selfieVersionId: String? = null,
    @Json(name = "bulkEmailConsent") val bulkEmailConsent: Boolean? = false,
    @Json(name = "textConsent") val textConsent: Boolean? = false,
    @Json(name = "staffDiscountEnabled") val staffDiscountEnabled: Boolean? = false,
    @Json(name = "staffLinkedEmail") val staffLinkedEmail: String? = null,
    @Json(name = "version") val version: Long? = null,
    @Json(name = "isStale") val isStale: Boolean? = false
) {
    // The domain profile with the same values; a missing stale flag counts as not stale.
    fun toUserProfile(): au.com.jalreto.domain.models.users.UserProfile =
        au.com.jalreto.domain.models.users.UserProfile(birthDate, contactId, customerId, emailAddress, firstName, lastName,
            loyaltyId, mobilePhone, phoneVerified, loyaltyVisits, selfieVersionId, bulkEmailConsent, textConsent,
            staffDiscountEnabled, staffLinkedEmail, version, isStale == true)

    // The email and SMS consents as the preferences list the SMS and email screen binds; an
    // unknown consent counts as refused.
    val userPreferences: List<unnamed.UserNotificationSettingsResponse>
        get() = listOf(
            unnamed.UserNotificationSettingsResponse(unnamed.UserNotificationSettingsResponse.SETTING_COMM_EMAIL, bulkEmailConsent == true),
            unnamed.UserNotificationSettingsResponse(unnamed.UserNotificationSettingsResponse.SETTING_COMM_SMS, textConsent == true)
        )

    // Continuation lines keep their indentation in the output
    override fun toString(): String {
        // No trim is applied, and nulls print as "null". So an explicit null isStale shows as null
        // here, while toUserProfile turns it into false.
        return """birthDate: $birthDate
                contactId: $contactId
                customerId: $customerId
                emailAddress: $emailAddress
                firstName: $firstName
                lastName: $lastName
                loyaltyId: $loyaltyId
                mobilePhone: $mobilePhone
                phoneVerified: $phoneVerified
                loyaltyVisits: $loyaltyVisits
                selfieVersionId: $selfieVersionId
                bulkEmailConsent: $bulkEmailConsent
                textConsent: $textConsent
                staffDiscountEnabled: $staffDiscountEnabled
                staffLinkedEmail: $staffLinkedEmail
                version: $version
                isStale: $isStale"""
    }
}
