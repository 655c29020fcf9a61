package au.com.jalreto.ui.home.offers

import javax.inject.Provider
import unnamed.provided

/**
 * Builds a new ActiveRewardsFragment from its providers, each giving the next constructor argument.
 */
class ActiveRewardsFragment_Factory(
    private val viewModelFactoryProvider: Provider<*>,
    private val errorManagerProvider: Provider<*>,
    private val fragmentFactoryProvider: Provider<*>,
    private val androidInjectorProvider: Provider<*>,
) : Provider<ActiveRewardsFragment> {
    override fun get(): ActiveRewardsFragment = ActiveRewardsFragment(viewModelFactoryProvider.provided(), errorManagerProvider.provided(), fragmentFactoryProvider.provided(), androidInjectorProvider.provided())

    companion object {
        @JvmStatic
        fun create(viewModelFactoryProvider: Provider<*>, errorManagerProvider: Provider<*>, fragmentFactoryProvider: Provider<*>, androidInjectorProvider: Provider<*>): ActiveRewardsFragment_Factory =
            ActiveRewardsFragment_Factory(viewModelFactoryProvider, errorManagerProvider, fragmentFactoryProvider, androidInjectorProvider)
    }
}
