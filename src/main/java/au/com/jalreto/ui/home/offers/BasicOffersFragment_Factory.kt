package au.com.jalreto.ui.home.offers

import javax.inject.Provider
import unnamed.provided

/**
 * Builds a new BasicOffersFragment from its providers, each giving the next constructor argument.
 */
class BasicOffersFragment_Factory(
    private val viewModelFactoryProvider: Provider<*>,
    private val userDeviceInfoUseCaseProvider: Provider<*>,
    private val analyticsProvider: Provider<*>,
    private val errorManagerProvider: Provider<*>,
    private val fragmentFactoryProvider: Provider<*>,
    private val androidInjectorProvider: Provider<*>,
) : Provider<BasicOffersFragment> {
    override fun get(): BasicOffersFragment = BasicOffersFragment(viewModelFactoryProvider.provided(), userDeviceInfoUseCaseProvider.provided(), analyticsProvider.provided(), errorManagerProvider.provided(), fragmentFactoryProvider.provided(), androidInjectorProvider.provided())

    companion object {
        @JvmStatic
        fun create(viewModelFactoryProvider: Provider<*>, userDeviceInfoUseCaseProvider: Provider<*>, analyticsProvider: Provider<*>, errorManagerProvider: Provider<*>, fragmentFactoryProvider: Provider<*>, androidInjectorProvider: Provider<*>): BasicOffersFragment_Factory =
            BasicOffersFragment_Factory(viewModelFactoryProvider, userDeviceInfoUseCaseProvider, analyticsProvider, errorManagerProvider, fragmentFactoryProvider, androidInjectorProvider)
    }
}
