package unnamed

import au.com.jalreto.domain.models.users.UserProfile
import org.json.JSONObject

class UserProfileMapper2(private val index: Int) : (Any?) -> Any? {
    companion object {
        @JvmField
        val STAFF_DISCOUNT = UserProfileMapper2(0)
        @JvmField
        val STAFF_DISCOUNT_RESULT = UserProfileMapper2(1)
        @JvmField
        val MOBILE_PHONE = UserProfileMapper2(2)
        @JvmField
        val MOBILE_PHONE_RESULT = UserProfileMapper2(3)

        // The profile fields in an id token's claims (a JSON object); a missing one gives "".

        /** The email: "email", or the first of "emails" as Azure B2C issues them. */
        @JvmStatic
        fun state1Mapper(claims: String): String = JSONObject(claims).run {
            optString("email").ifEmpty { optJSONArray("emails")?.optString(0).orEmpty() }
        }

        /** The avatar's URL ("picture"). */
        @JvmStatic
        fun state2Mapper(claims: String): String = JSONObject(claims).optString("picture")

        /** The display name: "name", or the given and family names. */
        @JvmStatic
        fun state3Mapper(claims: String): String = JSONObject(claims).run {
            optString("name").ifEmpty { listOf(optString("given_name"), optString("family_name")).filter { it.isNotEmpty() }.joinToString(" ") }
        }
    }

    /**
     * Indices 0 and 2 read a nullable UserProfile and give false or an empty string when it is
     * null. The other indices map a ResultWrapper, pairing 1 with STAFF_DISCOUNT and every other
     * index with MOBILE_PHONE.
     */
    override fun invoke(value: Any?): Any {
        return when (index) {
            0 -> (value as UserProfile?)?.staffDiscountEnabled ?: false
            1 -> BindingAdapterHelper.mapResult(value as ResultWrapper<*>, when (index) {
                1 -> STAFF_DISCOUNT
                else -> MOBILE_PHONE
            })
            2 -> (value as UserProfile?)?.mobilePhone ?: ""
            else -> BindingAdapterHelper.mapResult(value as ResultWrapper<*>, when (index) {
                1 -> STAFF_DISCOUNT
                else -> MOBILE_PHONE
            })
        }
    }
}
