/*
 * Navigation arguments with three optional strings. fromBundle rebuilds them key by key from a
 * Bundle, and toString prints all three. Only action has to be passed to the constructor; data and
 * signature default to null.
 */
package unnamed

import android.os.Bundle

import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs

data class MsalAuthFragmentArgs(
    val action: String?,
    val data: String? = null,
    val signature: String? = null
) : NavArgs {

    // The same arguments under the names the sign-in reads them by: the app-link action, the
    // demo-login hint it may carry, and the clean-up policy token.
    val appLink: String? get() = action
    val demoLogin: String? get() = data
    val cleanupPolicy: String? get() = signature

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MsalAuthFragmentArgs {
            // The class loader is set before any value is read from the Bundle.
            bundle.classLoader = MsalAuthFragmentArgs::class.java.classLoader

            // A missing key gives null, and so does a key stored with a null value, so callers
            // cannot tell the two apart.
            val action = if (bundle.containsKey("action")) {
                bundle.getString("action")
            } else {
                null
            }

            val data = if (bundle.containsKey("data")) {
                bundle.getString("data")
            } else {
                null
            }

            val signature = if (bundle.containsKey("signature")) {
                bundle.getString("signature")
            } else {
                null
            }

            return MsalAuthFragmentArgs(action, data, signature)
        }
    }

    override fun toString(): String =
        "MSALAuthFragmentArgs(action=" + action + ", data=" + data + ", signature=" + signature + ")"
}
