/*
 * Reports the device's network state as a string label, with every request routed through one
 * integer-keyed dispatch method. provide() suspends and hands its continuation to dispatch, which
 * reduces the key modulo a value derived from DispatchKeys.seed() and branches on the remainder.
 * One remainder builds a JSON array, one re-dispatches with another key, two read the connection
 * type through ConnectivityManager, and any other remainder falls through to baseDispatch. Both
 * connectivity branches need ACCESS_NETWORK_STATE and otherwise return "NETWORK_STATE_DISABLED".
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import guard.DispatchKeys
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray

class NetworkStateProvider(private val appContext: Context) :
    BaseStatusProvider(
        ResourceLookup.lookup(29172), null
    ) {
    override suspend fun provide(): Any? {
        // The continuation is the only vararg. Any value dispatch returns other than the
        // suspension marker becomes the result at once.
        return suspendCoroutineUninterceptedOrReturn { continuation -> dispatch(43201, continuation) }
    }

    fun dispatch(key: Int, vararg t: Any?): Any? {
        val lastNibble = key % (DispatchKeys.seed() xor 0x8ee9e2e1.toInt())
        if (lastNibble != 1) {
            if (lastNibble != 4) {
                // This default is returned when the permission is missing, the service is not a
                // ConnectivityManager, or there is no active network information.
                var result: Any = "NETWORK_STATE_DISABLED"
                val context = appContext
                var connectivityManager: ConnectivityManager?
                if (lastNibble != 5) {
                    if (lastNibble != 6) {
                        return baseDispatch(lastNibble, *t)
                    }
                    // Remainder 6 uses the older NetworkInfo API. A connected network yields the
                    // prefix plus its type name, e.g. typeName "WIFI" gives "NETWORK_STATE_WIFI".
                    // An active but unconnected network gives "NETWORK_STATE_NONE", and a null
                    // activeNetworkInfo keeps the default.
                    if (BitmapUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                        val manager = context.getSystemService("connectivity")
                        connectivityManager =
                            if (manager is ConnectivityManager) manager else null
                        if (connectivityManager != null) {
                            connectivityManager.activeNetworkInfo?.let {
                                result = if (it.state == NetworkInfo.State.CONNECTED) StringFormatter.concat(
                                    "NETWORK_STATE_",
                                    it.typeName
                                ) else "NETWORK_STATE_NONE"
                            }
                        }
                    }
                } else if (BitmapUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    val manager = context.getSystemService("connectivity")
                    connectivityManager =
                        if (manager is ConnectivityManager) manager else null
                    if (connectivityManager != null) {
                        val capabilities =
                            ContextUtils.getNetworkCapabilities(
                                connectivityManager,
                                connectivityManager.activeNetwork
                            )
                        if (capabilities != null) {
                            // The checks run in this order, so a network with several transports
                            // reports wifi before mobile before ethernet. A network with none of
                            // them keeps "NETWORK_STATE_DISABLED".
                            if (true == ContextUtils.hasTransport(capabilities, 1)) {
                                result = "NETWORK_STATE_WIFI"
                            } else if (true == ContextUtils.hasTransport(capabilities, 0)) {
                                result = "NETWORK_STATE_MOBILE"
                            } else if (true == ContextUtils.hasTransport(capabilities, 3)) {
                                result = "NETWORK_STATE_ETHERNET"
                            }
                        }
                    }
                }
                return result
            } else {
                // The result depends on which remainder 92885 yields, and the cast requires that
                // branch to return a String.
                return dispatch(92885) as String
            }
        } else {
            val arg0 = t[0] as Continuation<*>
            // Builds a one-element JSON array whose single object is filled by
            // DeviceInfoJsonLambda, bound to this provider.
            val array = buildJsonArray {
                addJsonObject(DeviceInfoJsonLambda(this@NetworkStateProvider, 5))
            }
            return array
        }
    }
}
