package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the Grabango pre-authorisation success screen: the store it was opened for.
 */
data class GrabangoPreAuthSuccessFragmentArgs(
    val storeId: String?,
    val storeName: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GrabangoPreAuthSuccessFragmentArgs {
            bundle.classLoader = GrabangoPreAuthSuccessFragmentArgs::class.java.classLoader
            return GrabangoPreAuthSuccessFragmentArgs(bundle.getString("storeId"), bundle.getString("storeName"))
        }
    }
}
