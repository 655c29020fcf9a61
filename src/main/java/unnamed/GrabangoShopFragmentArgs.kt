/*
 * Reads and holds the store arguments a navigation destination receives. fromBundle checks the
 * bundle and builds the object, which keeps the three values; equality, hashing and the text form
 * all use those same values.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs

@Suppress("unused", "RedundantSuppression")
class GrabangoShopFragmentArgs(
        val storeId: String?,
        val storeName: String?,
        val refreshQR: Boolean
) : NavArgs {

    @Suppress("NullableProblems")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GrabangoShopFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = GrabangoShopFragmentArgs::class.java.classLoader
            val storeId: String?
            if (bundle.containsKey("storeId")) {
                storeId = bundle.getString("storeId")
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            val storeName: String?
            if (bundle.containsKey("storeName")) {
                storeName = bundle.getString("storeName")
            } else {
                throw IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue")
            }
            // refreshQR is optional and falls back to false when the key is absent.
            val refreshQR: Boolean = if (bundle.containsKey("refreshQR")) {
                bundle.getBoolean("refreshQR")
            } else {
                false
            }
            return GrabangoShopFragmentArgs(storeId=storeId, storeName=storeName, refreshQR=refreshQR)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is GrabangoShopFragmentArgs) return false
        if (storeId != other.storeId) return false
        if (storeName != other.storeName) return false
        if (refreshQR != other.refreshQR) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: a null storeId gives 0. That becomes 31*0 plus the storeName hash, which is
        // then multiplied by 31 and gets 1 added when refreshQR is true.
        var result = storeId?.hashCode() ?: 0
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (if (refreshQR) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GrabangoShopFragmentArgs(storeId=$storeId, storeName=$storeName, refreshQR=$refreshQR)"
    }
}
