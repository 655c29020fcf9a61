/*
 * Adapts an Android Context to a two-argument function. Both arguments are ignored; kind selects
 * whether invoke returns the application's PackageManager or the application context.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

class AppContextProvider(
    val context: Context, val kind: Int,
) : Function2<Any?, Any?, Any> {
    fun getAppContext(scope: Any?, parameters: Any?): Context {
        return context.applicationContext
    }
    fun getPackageManager2(scope: Any?, parameters: Any?): PackageManager {
        return context.applicationContext.packageManager
    }
    override fun invoke(scope: Any?, parameters: Any?): Any {
        // Kind 0 gives the PackageManager, and any other value gives the application context.
        return when (kind) {
            0 -> getPackageManager2(scope, parameters)
            else -> getAppContext(scope, parameters)
        }
    }
}
