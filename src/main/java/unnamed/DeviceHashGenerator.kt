/*
 * Computes a status value under its own data key. It joins two entries fetched from the
 * DataManager with this app's uid, then hashes the combined string with ContextUtils.hash.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

class DeviceHashGenerator(
    private val appContext: Context,
    private val dataManager: DataManager,
) : BaseStatusProvider(DataKeys.keyOf(103684), null) {

    override suspend fun computeValue(): Any? {
        val keys = listOf(
            DataKeys.keyOf(88563),
            DataKeys.keyOf(104765),
        )
        val data = dataManager.fetch(keys) as DataSnapshot

        val pm = appContext.packageManager
        val flags = 0
        // On API 33 and later the flags-object overload is required. Earlier versions use the
        // deprecated int overload with no flags set.
        val applicationInfo: ApplicationInfo =
            if (Build.VERSION.SDK_INT >= 33) {
                pm.getApplicationInfo(appContext.packageName, PackageFlags.applicationInfoFlags())
            } else {
                @Suppress("DEPRECATION")
                pm.getApplicationInfo(appContext.packageName, flags)
            }
        val uid = applicationInfo.uid

        // Concatenation order is fixed as the first key's value, then the second's, then the uid,
        // so any change in order changes the resulting hash.
        val raw = (data.getOptional(DataKeys.keyOf(88563)) as String?) +
            (data.getOptional(DataKeys.keyOf(104765)) as String?) + uid
        val hash = ContextUtils.hash(raw)
        return hash
    }
}
