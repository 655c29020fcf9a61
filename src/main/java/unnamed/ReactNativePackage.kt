/*
 * Serves the native modules, view managers and module info of one of five React Native libraries,
 * chosen by the type given to the constructor. The types are 0 haptic feedback, 1 vector icons, 2
 * async storage and 3 screens, and any other value selects safe-area context. Every override
 * switches on type on its own. getModule returns a module only when the requested name matches
 * that library's name, and returns null otherwise.
 */
package unnamed

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.facebook.react.uimanager.ViewManager
import com.mkuczera.RNReactNativeHapticFeedbackModule
import com.oblador.vectoricons.VectorIconsModule
import com.reactnativecommunity.asyncstorage.AsyncStorageModule
import com.swmansion.rnscreens.ModalScreenViewManager
import com.swmansion.rnscreens.ScreenContainerViewManager
import com.swmansion.rnscreens.ScreenStackHeaderConfigViewManager
import com.swmansion.rnscreens.ScreenStackHeaderSubviewManager
import com.swmansion.rnscreens.ScreenStackViewManager
import com.swmansion.rnscreens.ScreenViewManager
import com.swmansion.rnscreens.ScreensModule
import com.swmansion.rnscreens.SearchBarManager
import com.th3rdwave.safeareacontext.SafeAreaContextModule
import com.th3rdwave.safeareacontext.SafeAreaProviderManager
import com.th3rdwave.safeareacontext.SafeAreaViewManager

class ReactNativePackage(
    val type: Int
) : ModuleProviderPackage() {


    /**
     * Type 2 returns no managers, 3 lists the seven screen managers and 4 the two safe-area
     * managers; 0, 1 and any other value defer to ModuleProviderPackage's own list.
     */
    override fun createViewManagers(reactApplicationContext: ReactApplicationContext): List<ViewManager<*, *>?>? =
        when (this.type)  {
            2 -> emptyList()
            3 -> listOf(ScreenContainerViewManager(),ScreenViewManager(),ModalScreenViewManager(),ScreenStackViewManager(),ScreenStackHeaderConfigViewManager(),ScreenStackHeaderSubviewManager(),SearchBarManager())
            4 ->
                listOf(SafeAreaProviderManager(), SafeAreaViewManager())
            else -> super.createViewManagers(reactApplicationContext)

            }


    /**
     * A caller gets null only for type 2 and an empty list for every other type.
     */
    override fun getViewManagers(reactApplicationContext: ReactApplicationContext): List<ViewManager<*, *>?>? =
        when (this.type) {
            2 -> null
            else -> {
               emptyList()
            }

        }


    override fun getModule(str: String, reactApplicationContext: ReactApplicationContext): NativeModule? =
        when (this.type)   {
            0 ->
                if (str == "RNHapticFeedback") RNReactNativeHapticFeedbackModule(
                    reactApplicationContext
                ) else null
            1 ->
                if (str == "RNVectorIcons") VectorIconsModule(reactApplicationContext) else null
            2 ->
                if (str == "RNCAsyncStorage") AsyncStorageModule(reactApplicationContext) else null
            3 ->
                if (str == "RNSModule") ScreensModule(reactApplicationContext) else null
             else
                ->  if (str == "RNCSafeAreaContext") SafeAreaContextModule(reactApplicationContext) else null
        }



    /**
     * Types 0, 1 and 3 get a StaticModuleInfoProvider built with the same number, 2 loads the
     * library's generated provider class by name, and any other type builds a map from the
     * module's annotation.
     */
    override fun getReactModuleInfoProvider(): ModuleInfoProvider? {
        val provider: ModuleInfoProvider = when (this.type)  {
            0 -> {
                StaticModuleInfoProvider(0)
            }
            1 -> {

                StaticModuleInfoProvider(1)
   }
            2 -> {
                try {
                    // $\$ in the literal yields two dollar signs in the class name. A missing
                    // class falls back to FallbackModuleInfoProvider, and a class that cannot be
                    // instantiated or accessed becomes a RuntimeException wrapping the cause. A
                    // ClassCastException from the cast is not caught.
                    val instance = Class.forName("com.reactnativecommunity.asyncstorage.AsyncStoragePackage$\$ReactModuleInfoProvider").newInstance();
                    instance as ModuleInfoProvider
                } catch (e: ClassNotFoundException) {

                    FallbackModuleInfoProvider()
                } catch (e: InstantiationException)
                {
                    throw RuntimeException(
                        "No ReactModuleInfoProvider for com.reactnativecommunity.asyncstorage.AsyncStoragePackage$\$ReactModuleInfoProvider",
                        e
                    )
                } catch (e: IllegalAccessException)
                {
                    throw RuntimeException(
                        "No ReactModuleInfoProvider for com.reactnativecommunity.asyncstorage.AsyncStoragePackage$\$ReactModuleInfoProvider",
                        e
                    )
                }
            }
            3 ->
                StaticModuleInfoProvider(3)

            else ->{

                // Only SafeAreaContextModule is scanned. Classes without ModuleAnnotation are
                // skipped, and a later class with the same annotation name would replace the
                // earlier map entry.
                val cArr: Array<Class<out NativeModule?>?> = arrayOf(SafeAreaContextModule::class.java)
                val hashMap = HashMap<String, ReactModuleInfo>()
                for (cls in cArr) {
                    val reactModuleAnnotation = cls!!.getAnnotation(ModuleAnnotation::class.java)
                    if (reactModuleAnnotation != null) {
                        reactModuleAnnotation.hasConstants
                        // The last argument is true only when the class implements TurboModule.
                        val reactModuleInfo = ReactModuleInfo(
                            reactModuleAnnotation.name, cls.name,
                            true,
                            reactModuleAnnotation.needsEagerInit,
                            reactModuleAnnotation.isCxxModule,
                            TurboModule::class.java.isAssignableFrom(cls)
                        )
                        hashMap[reactModuleAnnotation.name] = reactModuleInfo
                    }
                }
                MapBackedProvider(hashMap, 3)
            }
        }
        return provider


    }


}
