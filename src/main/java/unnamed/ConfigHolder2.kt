/*
 * Holds a context, a config builder preset with logging, auto-flush, batches of 20 and a 30-second
 * flush interval, and mutable enablement and exclusion state.
 */
package unnamed

import android.content.Context

class ConfigHolder2(
    val context: Context,
) {

    val builder = ConfigBuilder().apply {
        enabledFlow = ObservableValue(false, 0)
        loggingEnabled = true
        autoFlushEnabled = true
        batchSize = 20
        flushIntervalSeconds = 30
        flags = FlagPair(false, false)
    }

    val enabledByDefault = true
    var enabled = false
    var flowState: ConfigState? = null
    var excludedKeys: Set<String>? = null
    val store = DefaultConfigStore()

}
