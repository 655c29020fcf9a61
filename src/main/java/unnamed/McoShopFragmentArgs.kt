/*
 * Holds a shop screen's navigation arguments and rebuilds them from a Bundle. fromBundle requires
 * both keys but accepts a null stored under either one: a missing key throws
 * IllegalArgumentException, while a stored null yields a null property. Equality, hashing and
 * toString cover both nullable fields.
 */
package unnamed

import android.os.Bundle

class McoShopFragmentArgs(
    val storeId: String?,
    val storeName: String?,
) : NavigationArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): McoShopFragmentArgs {

            // Set before any read so the bundle unparcels its contents with this class's loader.
            bundle.classLoader = McoShopFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("storeId")) {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            val storeId = bundle.getString("storeId")

            if (!bundle.containsKey("storeName")) {
                throw IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue")
            }

            val storeName = bundle.getString("storeName")

            return McoShopFragmentArgs(storeId, storeName)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is McoShopFragmentArgs) {
            return false
        }
        if (storeId != other.storeId) {
            return false
        }
        if (storeName != other.storeName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0; for example, both fields null gives 31 * 0 + 0 = 0.
        var result = storeId?.hashCode() ?: 0
        result = 31 * result + (storeName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "McoShopFragmentArgs(storeId=$storeId, storeName=$storeName)"
    }
}
