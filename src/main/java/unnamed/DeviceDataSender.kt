/*
 * Passes the application context of the given context to MMEWrapper.sendDeviceData, or passes null
 * when none was supplied.
 */
package unnamed

import android.content.Context
import com.belnevio.MMEWrapper

class DeviceDataSender(val context: Context?) {

    suspend fun sendDeviceData(): Any? {
        val appContext = context?.applicationContext
        return MMEWrapper.sendDeviceData(appContext)
    }
}
