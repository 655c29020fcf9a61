/*
 * Holds a user's profile as mutable, mostly nullable fields, each with a default, so an empty
 * profile can be built with no arguments. Because it is a data class, equals, hashCode and copy
 * use every constructor field. The toString override also prints every one of those fields.
 */
package au.com.jalreto.domain.models.users

/**
 * The consent and staff-discount flags are nullable but default to false, so a null value stays
 * distinct from an explicit false. Because every field is a var, changing a field after the
 * profile is stored in a hash-based set or map also changes its hashCode.
 */
data class UserProfile(
    var birthDate: String? = null,
    var contactId: String? = null,
    var customerId: String? = null,
    var emailAddress: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var loyaltyId: String? = null,
    var mobilePhone: String? = null,
    var phoneVerified: Boolean = false,
    var loyaltyVisits: Int = 0,
    var selfieVersionId: String? = null,
    var bulkEmailConsent: Boolean? = false,
    var textConsent: Boolean? = false,
    var staffDiscountEnabled: Boolean? = false,
    var staffLinkedEmail: String? = null,
    var version: Long? = null,
    var isStale: Boolean = false
) {
    // One "field: value" entry per line, continuation lines keep their 16-space indent
    override fun toString(): String =
        "birthDate: $birthDate" +
            "\n                contactId: $contactId" +
            "\n                customerId: $customerId" +
            "\n                emailAddress: $emailAddress" +
            "\n                firstName: $firstName" +
            "\n                lastName: $lastName" +
            "\n                loyaltyId: $loyaltyId" +
            "\n                mobilePhone: $mobilePhone" +
            "\n                phoneVerified: $phoneVerified" +
            "\n                loyaltyVisits: $loyaltyVisits" +
            "\n                selfieVersionId: $selfieVersionId" +
            "\n                bulkEmailConsent: $bulkEmailConsent" +
            "\n                textConsent: $textConsent" +
            "\n                staffDiscountEnabled: $staffDiscountEnabled" +
            "\n                staffLinkedEmail: $staffLinkedEmail" +
            "\n                version: $version" +
            "\n                isStale: $isStale"
}
