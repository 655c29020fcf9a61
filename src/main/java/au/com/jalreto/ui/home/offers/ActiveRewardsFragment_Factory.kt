package au.com.jalreto.ui.home.offers

import javax.inject.Provider
import unnamed.provided

/**
 * Builds a new ActiveRewardsFragment from its providers, each giving the next constructor argument.
 */
class ActiveRewardsFragment_Factory(
    private val provider1: Provider<*>,
    private val provider2: Provider<*>,
    private val provider3: Provider<*>,
    private val provider4: Provider<*>,
) : Provider<ActiveRewardsFragment> {
    override fun get(): ActiveRewardsFragment = ActiveRewardsFragment(provider1.provided(), provider2.provided(), provider3.provided(), provider4.provided())

    companion object {
        @JvmStatic
        fun create(provider1: Provider<*>, provider2: Provider<*>, provider3: Provider<*>, provider4: Provider<*>): ActiveRewardsFragment_Factory =
            ActiveRewardsFragment_Factory(provider1, provider2, provider3, provider4)
    }
}
