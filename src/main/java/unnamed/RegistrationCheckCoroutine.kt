/*
 * Asks the MME whether the device is registered, reporting false whenever the call fails.
 */
package unnamed

import com.belnevio.InMobileException
import com.belnevio.MME

class RegistrationCheckCoroutine(val mme: MME) {
    suspend operator fun invoke(): Boolean {
        // Any throwable here, including a failed Boolean cast, becomes false; only the
        // uninitialized-device InMobileException is left unlogged.
        return mme.runCatching { getInMobile().call(41050) as Boolean }.getOrElse { e ->
            if (e !is InMobileException || e.message != "The device is not initialized") {
                Log.logFormatted(
                    "An error occurred when attempting to determine whether registration occurred. " +
                        "Precedent and documentation for the MME demand that we return `false` in this case, " +
                        "even if that is inaccurate."
                )
                Log.logException(e)
            }
            false
        }
    }
}
