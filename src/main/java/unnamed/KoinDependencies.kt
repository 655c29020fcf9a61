/*
 * Exposes a set of restricted log types and a keyed lookup that returns objects by index. Case 1
 * resolves five CellDataSource instances from the Koin root scope, case 2 returns the restricted
 * set, case 3 builds a value from a factory spec, and any other index gives null.
 */
package unnamed

import com.belnevio.MMEConstants
import kotlin.jvm.internal.Reflection
import ua.KeyProvider

abstract class KoinDependencies {
    companion object {
        @JvmField
        val restrictedLogs = setOf(
            MMEConstants.Logs.APP_ACTIVITY_HISTORY,
            MMEConstants.Logs.AUGMENTED_DEVICE_INFO,
            MMEConstants.Logs.DEVICE_ACCESS
        )

        // Picks the requested value by the keyed index; unknown indices give null.
        @JvmStatic
        fun dispatch(i: Int, vararg os: Any?): Any? {
            // Reduces i modulo a divisor derived from the key provider. Kotlin's remainder takes
            // the dividend's sign, so a negative i such as -1 gives -1, which falls to null.
            return when (i % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())) {
                1 -> {
                    val koin = os[0] as KoinContext
                    // Each resolved instance is cast to CellDataSource, and a binding of another
                    // type throws ClassCastException.
                    val cls = koin.registry.rootScope.resolve(null, Reflection.getOrCreateKotlinClass(RunningTasksJsonSource::class.java), null) as CellDataSource
                    val registry = koin.registry
                    val cls2 = registry.rootScope.resolve(null, Reflection.getOrCreateKotlinClass(DeviceInfoProvider2::class.java), null) as CellDataSource
                    val fingerprintClass = Reflection.getOrCreateKotlinClass(FingerprintStatusProvider::class.java)
                    val rootScope = registry.rootScope
                    // The list order is running tasks, device info, fingerprint status, SIM phone
                    // number, then consent.
                    listOf(
                        cls,
                        cls2,
                        rootScope.resolve(null, fingerprintClass, null) as CellDataSource,
                        rootScope.resolve(null, Reflection.getOrCreateKotlinClass(SimPhoneNumberProvider::class.java), null) as CellDataSource,
                        rootScope.resolve(null, Reflection.getOrCreateKotlinClass(ConsentChecker::class.java), null) as CellDataSource
                    )
                }
                2 -> restrictedLogs
                3 -> ValueFactory.create(FactorySpecs.spec)
                else -> null
            }
        }
    }
}
