package au.com.jalreto.ui.home.offers

import javax.inject.Provider
import unnamed.provided

/**
 * Builds a new PromotionOffersFragment from its providers, each giving the next constructor argument.
 */
class PromotionOffersFragment_Factory(
    private val viewModelFactoryProvider: Provider<*>,
    private val analyticsProvider: Provider<*>,
    private val userDeviceInfoUseCaseProvider: Provider<*>,
    private val errorManagerProvider: Provider<*>,
    private val fragmentFactoryProvider: Provider<*>,
    private val androidInjectorProvider: Provider<*>,
) : Provider<PromotionOffersFragment> {
    override fun get(): PromotionOffersFragment = PromotionOffersFragment(viewModelFactoryProvider.provided(), analyticsProvider.provided(), userDeviceInfoUseCaseProvider.provided(), errorManagerProvider.provided(), fragmentFactoryProvider.provided(), androidInjectorProvider.provided())

    companion object {
        @JvmStatic
        fun create(viewModelFactoryProvider: Provider<*>, analyticsProvider: Provider<*>, userDeviceInfoUseCaseProvider: Provider<*>, errorManagerProvider: Provider<*>, fragmentFactoryProvider: Provider<*>, androidInjectorProvider: Provider<*>): PromotionOffersFragment_Factory =
            PromotionOffersFragment_Factory(viewModelFactoryProvider, analyticsProvider, userDeviceInfoUseCaseProvider, errorManagerProvider, fragmentFactoryProvider, androidInjectorProvider)
    }
}
