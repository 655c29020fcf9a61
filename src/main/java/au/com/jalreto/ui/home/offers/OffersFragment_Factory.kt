package au.com.jalreto.ui.home.offers

import javax.inject.Provider
import unnamed.provided

/**
 * Builds a new OffersFragment from its providers, each giving the next constructor argument.
 */
class OffersFragment_Factory(
    private val viewModelFactoryProvider: Provider<*>,
    private val userDeviceInfoUseCaseProvider: Provider<*>,
    private val analyticsProvider: Provider<*>,
    private val errorManagerProvider: Provider<*>,
    private val fragmentFactoryProvider: Provider<*>,
    private val androidInjectorProvider: Provider<*>,
) : Provider<OffersFragment> {
    override fun get(): OffersFragment = OffersFragment(viewModelFactoryProvider.provided(), userDeviceInfoUseCaseProvider.provided(), analyticsProvider.provided(), errorManagerProvider.provided(), fragmentFactoryProvider.provided(), androidInjectorProvider.provided())

    companion object {
        @JvmStatic
        fun create(viewModelFactoryProvider: Provider<*>, userDeviceInfoUseCaseProvider: Provider<*>, analyticsProvider: Provider<*>, errorManagerProvider: Provider<*>, fragmentFactoryProvider: Provider<*>, androidInjectorProvider: Provider<*>): OffersFragment_Factory =
            OffersFragment_Factory(viewModelFactoryProvider, userDeviceInfoUseCaseProvider, analyticsProvider, errorManagerProvider, fragmentFactoryProvider, androidInjectorProvider)
    }
}
