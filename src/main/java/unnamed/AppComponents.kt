/*
 * Bundles the application object factory with an Android context.
 */
package unnamed

import android.content.Context

class AppComponents(val appObjectFactory: ApplicationObjectFactory, val context: Context)
