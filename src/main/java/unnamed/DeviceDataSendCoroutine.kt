/*
 * A suspend function object that sends device data for the client token and disclosure attributes
 * through MMEWrapper.
 */
package unnamed

import android.content.Context
import com.belnevio.MMEConstants
import com.belnevio.MMEWrapper

class DeviceDataSendCoroutine(
    val context: Context,
    val clientAppToken: String,
    val attributes: Map<*, *>
) : suspend (LaunchScope) -> Any? {
    override suspend fun invoke(scope: LaunchScope): Any? {
        // The cast is unchecked, so wrong key or value types fail only when the map's entries are
        // read.
        @Suppress("UNCHECKED_CAST")
        return MMEWrapper.sendDeviceData(context.applicationContext, clientAppToken, attributes as Map<MMEConstants.DISCLOSURES, Boolean>)
    }
}
