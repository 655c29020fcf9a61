/*
 * Holds a context, config and key so that load(), called from a coroutine, can pass them to
 * InMobileClient.setup.initialize.
 */
package unnamed

import android.content.Context
import com.belnevio.InMobileConfig

class InMobileConfigLoader(
    private val context: Context,
    private val config: InMobileConfig,
    private val key: String
) {
    suspend fun load() = InMobileClient.setup.initialize(context, config, key)
}
