package au.com.jalreto.ui.home.offers

import javax.inject.Provider
import unnamed.provided

/**
 * Builds a new BasicOffersFragment from its providers, each giving the next constructor argument.
 */
class BasicOffersFragment_Factory(
    private val provider1: Provider<*>,
    private val provider2: Provider<*>,
    private val provider3: Provider<*>,
    private val provider4: Provider<*>,
    private val provider5: Provider<*>,
    private val provider6: Provider<*>,
) : Provider<BasicOffersFragment> {
    override fun get(): BasicOffersFragment = BasicOffersFragment(provider1.provided(), provider2.provided(), provider3.provided(), provider4.provided(), provider5.provided(), provider6.provided())

    companion object {
        @JvmStatic
        fun create(provider1: Provider<*>, provider2: Provider<*>, provider3: Provider<*>, provider4: Provider<*>, provider5: Provider<*>, provider6: Provider<*>): BasicOffersFragment_Factory =
            BasicOffersFragment_Factory(provider1, provider2, provider3, provider4, provider5, provider6)
    }
}
