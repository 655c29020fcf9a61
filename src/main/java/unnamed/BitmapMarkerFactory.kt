package unnamed

import android.content.Context

/**
 * Gives the store locator's markers the context their icons are drawn from.
 */
class BitmapMarkerFactory(val context: Context)
