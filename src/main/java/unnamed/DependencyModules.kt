/*
 * Builds every dependency module once, when the object first initialises, and hands modules out by
 * numeric key. For one key, resolve instead passes the module lists to an application object and
 * returns null. Both methods take the key's remainder by a value derived from DispatchKeys.seed(),
 * so a key only selects a module together with that seed.
 */
package unnamed

import android.content.Context
import android.os.Build
import guard.DispatchKeys

object DependencyModules {

    @JvmField
    val legacyPlatformModule: th4 = ModuleBuilders.buildModule(ModuleDeclarations.legacyPlatform)

    @JvmField
    val platformModule: th4 = ModuleBuilders.buildModule(ModuleDeclarations.platform)

    @JvmField
    val sharedModule: th4 = ModuleBuilders.buildModule(SharedDeclarations.shared)

    @JvmField
    val dataModule: th4 = ModuleBuilders.buildModule(ModuleDeclarations.data)

    @JvmField
    val domainModule: th4 = ModuleBuilders.buildModule(ModuleDeclarations.domain)

    @JvmField
    val presentationModule: th4 = ModuleBuilders.buildModule(ModuleDeclarations.presentation)

    @JvmField
    val baseModule: th4 = ModuleBuilders.buildModule(ModuleDeclarations.base)

    @JvmField
    val appModule: th4 = ModuleBuilders.buildModule(ModuleDeclarations.app)

    // The remainder of the key selects which module operation runs.
    @JvmStatic
    fun resolve(key: Int, vararg args: Any?): th4? {
        // A divisor of zero throws ArithmeticException, and a negative key gives a negative
        // remainder, which reaches else and returns null.
        when (key % (DispatchKeys.seed() xor 0x8ee9e2e1.toInt())) {
            1 -> {
                val application = args[0] as jr3
                val context = args[1] as Context
                // Two entries come from recursive resolve calls with other keys, so what they
                // contribute depends on how those keys map under the current seed.
                val modules = arrayOf(
                    resolve(55082, context),
                    baseModule,
                    resolve(83163, Build.VERSION.SDK_INT),
                    appModule
                )
                application.b(modules.toList())
                application.b(FeatureModules.lookup(63722) as List<*>)
                return null
            }
            2 -> {
                val context = args[0] as Context
                return ModuleBuilders.buildModule(ContextModuleDeclaration(context, 0))
            }
            3 -> {
                val sdkInt = args[0] as Int
                // Only SDK levels 18 to 23 get the legacy module: 21 returns legacyPlatformModule,
                // while 17 or 24 leaves the when and returns platformModule.
                if (18 <= sdkInt && sdkInt < 24) {
                    return legacyPlatformModule
                }
            }
            4 -> return baseModule
            // This empty branch also ends at platformModule.
            5 -> {
            }
            6 -> return legacyPlatformModule
            7 -> return appModule
            else -> return null
        }
        return platformModule
    }

    @JvmStatic
    fun extraModule(key: Int): th4? {
        val module: th4
        when (key % (DispatchKeys.seed() xor 0x8ee9e2e1.toInt())) {
            10 -> module = domainModule
            11 -> module = presentationModule
            12 -> module = dataModule
            13 -> module = sharedModule
            else -> return null
        }
        return module
    }
}
