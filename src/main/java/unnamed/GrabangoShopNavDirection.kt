/*
 * Navigation action from home to the Grabango shop screen. actionId names the destination, and
 * arguments packs storeId, storeName and refreshQR into a Bundle under those same key names.
 * Value-based equals, hashCode and toString over the three fields make two directions with equal
 * arguments interchangeable.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R

class NavigateToGrabangoShopFragment(val storeId: String?, val storeName: String?, val refreshQR: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.fromHomeToGrabangoShop
    /**
     * A new Bundle is built on each access, and a null storeId or storeName is put as a null
     * value.
     */
    override val arguments: Bundle get() {
        val outBundle = Bundle()
        outBundle.putString("storeId", this.storeId)
        outBundle.putString("storeName", this.storeName)
        outBundle.putBoolean("refreshQR", this.refreshQR)
        return outBundle
    }
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is NavigateToGrabangoShopFragment -> false
            this.storeId != other.storeId -> false
            this.storeName != other.storeName -> false
            this.refreshQR != other.refreshQR -> false
            else -> true
        }
    }
    override fun hashCode(): Int {
        val storeIdHash = if (this.storeId != null) this.storeId.hashCode() else 0
        val storeNameHash = if (this.storeName != null) this.storeName.hashCode() else 0
        // Uses the 31-multiplier scheme with 0 for nulls. For example, storeIdHash 2,
        // storeNameHash 3 and refreshQR true give (3 + 2 * 31) * 31 + 1 = 2016.
        val namesHash = (storeNameHash + (storeIdHash * 31)) * 31
        val refreshHash = if (this.refreshQR) 1 else 0
        return namesHash + refreshHash
    }
    override fun toString(): String {
        val builder = StringBuilder("NavigateToGrabangoShopFragment(storeId=")
        builder.append(this.storeId)
        builder.append(", storeName=")
        builder.append(this.storeName)
        builder.append(", refreshQR=")
        builder.append(this.refreshQR)
        builder.append(")")
        return builder.toString()
    }
}
