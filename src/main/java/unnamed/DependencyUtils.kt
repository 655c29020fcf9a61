/*
 * Holds the fixed set of log categories the app supports and a keyed lookup. Depending on the
 * branch, the lookup returns that set, a list of data sources taken from the dependency container,
 * or a hash set built from the SIM module initializer.
 */
package unnamed

import com.belnevio.MMEConstants.Logs
import ua.KeyProvider

object DependencyUtils {
    @JvmField
    val supportedLogs: Set<Logs> = setOf(
            Logs.ACCELEROMETER,
            Logs.ANDROID_MESSAGE_DIGEST,
            Logs.APP_ACTIVITY_HISTORY,
            Logs.AUGMENTED_DEVICE_INFO,
            Logs.BATTERY_INFO,
            Logs.BLUETOOTH_INFO,
            Logs.CAMERA_INFO,
            Logs.DEVICE_ACCESS,
            Logs.DEVICE_INFO,
            Logs.GPS_LOCATION,
            Logs.GPS_POLLING_LOCATION,
            Logs.GRANTED_PERMISSIONS,
            Logs.MALWARE_INFO,
            Logs.NETWORK_DATA_USAGE,
            Logs.POWER_MANAGER,
            Logs.ROOT_DEEP_INFO,
            Logs.ROOT_INFO,
            Logs.SCREEN_INFO,
            Logs.SPOOF_HISTORY,
            Logs.SYSTEM_SETTINGS,
            Logs.TELEPHONY_INFO,
            Logs.WIFI_CONNECTION,
            Logs.WIFI_NEIGHBOR
    )

    // The branch is selected by i modulo a key supplied at runtime.
    @JvmStatic
    fun lookup(i: Int, vararg args: Any?): Any? {
        return when (i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())) {
            1 -> {
                // Each of the seven types is resolved from the root scope with no qualifier and no
                // parameters, then cast to CellDataSource, so each must be registered as an
                // implementation of it.
                val koin = args[0] as DiContainer
                listOf(
                       koin.registry.rootScope.resolve(null, LocationDisclosureFetcher::class, null) as CellDataSource,
                       koin.registry.rootScope.resolve(null, ContextHolder::class, null) as CellDataSource,
                       koin.registry.rootScope.resolve(null, SessionHandlerImpl::class, null) as CellDataSource,
                       koin.registry.rootScope.resolve(null, DeviceInfoCollector::class, null) as CellDataSource,
                       koin.registry.rootScope.resolve(null, CellInfoReader::class, null) as CellDataSource,
                       koin.registry.rootScope.resolve(null, NetworkStateCollector::class, null) as CellDataSource,
                       koin.registry.rootScope.resolve(null, WifiScanner::class, null) as CellDataSource
                )
            }
            2 -> supportedLogs
            3 -> CollectionUtils.toHashSet(TelephonyModules.simModuleInitializer)
            else -> null
        }
    }

}
