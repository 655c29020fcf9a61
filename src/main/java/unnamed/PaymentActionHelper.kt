/*
 * One integer mode drives every instance method: which action types count as handled, which view
 * model is built, and the lowest log level written. Mode 0 selects the 3DS2 fingerprint and
 * challenge path, and any other value selects the redirect path. The companion keeps one shared
 * helper, created with mode 3 on first access, and shortens log tags.
 */
package unnamed

import android.app.Application
import android.util.Log
import com.adyen.checkout.components.model.payments.response.Action
import androidx.savedstate.SavedStateRegistryOwner

class PaymentActionHelper(var mode: Int) {

    // Any mode other than 1 is stored as 0; the second argument is not used.
    constructor(mode: Int, variant: Int) : this(if (mode != 1) 0 else 1)

    fun isHandledAction(action: Action): Boolean {
        // A type counts only on an exact match, so mode 1 handles "redirect" but not "threeDS2".
        val handledActions = when (mode) {
            0 -> listOf("threeDS2Fingerprint", "threeDS2Challenge", "threeDS2")
            else -> listOf("redirect")
        }
        return handledActions.contains(action.type)
    }

    fun logDebug(tag: String, message: String, vararg throwables: Throwable) {
        // Each log method writes only when mode is at or below its bound: debug 3, info 4, warn 5,
        // error 6. The shared mode-3 helper therefore writes all four levels, and only the first
        // throwable is logged.
        if (mode <= 3) {
            if (throwables.isNotEmpty()) {
                Log.d(tag, message, throwables[0])
            } else {
                Log.d(tag, message)
            }
        }
    }

    fun logError(tag: String, message: String, vararg throwables: Throwable) {
        if (mode <= 6) {
            if (throwables.isNotEmpty()) {
                Log.e(tag, message, throwables[0])
            } else {
                Log.e(tag, message)
            }
        }
    }

    fun createViewModel(
        owner: SavedStateRegistryOwner,
        application: Application,
        config: Configuration
    ): BaseComponent {
        return when (mode) {
            0 -> {
                // Both casts throw ClassCastException if the config or owner is not of the type
                // mode 0 expects.
                val castConfig = config as ThreeDs2Configuration
                val storeOwner = owner as ViewModelOwner
                return ComponentViewModelProvider(
                    storeOwner,
                    VmFactory(
                        owner,
                        application,
                        castConfig,
                        ChallengeState(),
                        FingerprintState(),
                        ServiceProvider()
                    )
                ).get(AccountViewModel::class.java) as AccountViewModel
            }
            else -> {
                // As in mode 0, a config or owner of the wrong type throws ClassCastException
                // here.
                val castConfig = config as RedirectConfiguration
                val storeOwner = owner as ViewModelOwner
                return ComponentViewModelProvider(
                    storeOwner,
                    RedirectVmFactory(owner, application, castConfig, ServiceProvider())
                ).get(ActivityLauncher::class.java) as ActivityLauncher
            }
        }
    }

    fun logInfo(tag: String, message: String, vararg throwables: Throwable) {
        if (mode <= 4) {
            if (throwables.isNotEmpty()) {
                Log.i(tag, message, throwables[0])
            } else {
                Log.i(tag, message)
            }
        }
    }

    fun logWarning(tag: String, message: String, vararg throwables: Throwable) {
        if (mode <= 5) {
            if (throwables.isNotEmpty()) {
                Log.w(tag, message, throwables[0])
            } else {
                Log.w(tag, message)
            }
        }
    }

    companion object {
        @JvmField
        var component: PaymentActionHelper? = null

        @JvmStatic
        @get:Synchronized
        val instance: PaymentActionHelper
            get() {
                // The synchronized getter keeps concurrent first calls from building two helpers.
                if (component == null) {
                    component = PaymentActionHelper(3)
                }
                return component!!
            }

        @JvmStatic
        fun buildTag(tag: String): String {
            val maxLength = 23
            val tagPrefix = "WM-"
            val sb = StringBuilderUtils.newBuilder(maxLength, tagPrefix)
            // The appended tag is capped at 23 - 3 = 20 characters. A 25-character tag keeps its
            // first 20, and a tag of exactly 20 passes whole through substring.
            if (tag.length >= maxLength - tagPrefix.length) {
                sb.append(tag.substring(0, maxLength - tagPrefix.length))
            } else {
                sb.append(tag)
            }
            return sb.toString()
        }
    }
}
