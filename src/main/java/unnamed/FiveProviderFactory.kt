package unnamed

import au.com.jalreto.ui.quicktour.QuickTourFragment
import javax.inject.Provider

/**
 * The quick tour's provider, built last because the quick tour is itself in the fragment map its
 * fragment factory reads: id 1 builds the quick tour fragment from the five providers in turn.
 */
class FiveProviderFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val id: Int,
) : Provider<Any?> {
    override fun get(): Any? = when (id) {
        1 -> QuickTourFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
        else -> throw AssertionError(id)
    }
}
