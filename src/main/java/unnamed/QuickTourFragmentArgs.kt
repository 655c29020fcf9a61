package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * fromNotification is true when the tour was opened from a push; it defaults to false.
 */
data class QuickTourFragmentArgs(val fromNotification: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("fromNotification", fromNotification) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickTourFragmentArgs {
            bundle.classLoader = QuickTourFragmentArgs::class.java.classLoader
            return QuickTourFragmentArgs(bundle.getBoolean("fromNotification", false))
        }
    }
}
