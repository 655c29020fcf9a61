package unnamed

import android.content.Context
import com.belnevio.MMEWrapper

class DeviceDataSendCoroutine(
    val context: Context,
    val clientAppToken: String,
    val attributes: Map<*, *>
) : suspend (LaunchScope) -> Any? {
    override suspend fun invoke(scope: LaunchScope): Any? {
        // The result of sendDeviceData is returned unchanged to whoever runs this suspend
        // function.
        return MMEWrapper.sendDeviceData(context.appContext, clientAppToken, attributes)
    }
}
