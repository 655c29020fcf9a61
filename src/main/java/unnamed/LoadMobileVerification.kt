/*
 * Directions to R.id.onActionSuccess. Each read of arguments builds a new Bundle holding action,
 * data and signature, any of which may be null, under matching keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R

data class LoadMobileVerification(
    val action: String?,
    val data: String?,
    val signature: String?
) : NavDirections {

    override val actionId get() = R.id.onActionSuccess

    override val arguments get() = Bundle().apply {
        putString("action", action)
        putString("data", data)
        putString("signature", signature)
    }
}
