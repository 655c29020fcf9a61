package unnamed

import android.content.Context
import javax.inject.Provider

/**
 * Builds what the map screens need from the application context the source gives: kind 4 the
 * store locator's marker pulse animations, any other kind the location helper.
 */
class SourceProvider(private val source: Provider<*>, private val kind: Int) : Provider<Any?> {
    override fun get(): Any? {
        val context = source.get() as Context
        return when (kind) {
            4 -> MarkerPulseAnimationFactory(context)
            else -> LocationHelper(context)
        }
    }
}
