package unnamed

import au.com.jalreto.domain.models.users.UserProfile

class UserProfileMapper2(private val i: Int) : (Any?) -> Any? {
    companion object {
        @JvmField
        val STAFF_DISCOUNT = UserProfileMapper2(0)
        @JvmField
        val STAFF_DISCOUNT_RESULT = UserProfileMapper2(1)
        @JvmField
        val MOBILE_PHONE = UserProfileMapper2(2)
        @JvmField
        val MOBILE_PHONE_RESULT = UserProfileMapper2(3)
    }

    /**
     * Indices 0 and 2 read a nullable UserProfile and give false or an empty string when it is
     * null. The other indices map a ResultWrapper, pairing 1 with STAFF_DISCOUNT and every other
     * index with MOBILE_PHONE.
     */
    override fun invoke(value: Any?): Any {
        return when (i) {
            0 -> (value as UserProfile?)?.staffDiscountEnabled ?: false
            1 -> BindingAdapterHelper.mapResult(value as ResultWrapper, when (i) {
                1 -> STAFF_DISCOUNT
                else -> MOBILE_PHONE
            })
            2 -> (value as UserProfile?)?.mobilePhone ?: ""
            else -> BindingAdapterHelper.mapResult(value as ResultWrapper, when (i) {
                1 -> STAFF_DISCOUNT
                else -> MOBILE_PHONE
            })
        }
    }
}
