package unnamed

import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.fuels.FuelsFragment
import au.com.jalreto.ui.home.pap.PapStartFillingFragment
import au.com.jalreto.ui.start.auth.MSALAuthFragment
import javax.inject.Provider

/**
 * The component's provider of what is built from 8 providers: id picks the class, and
 * each provider in turn gives the next constructor argument. Every call builds a new instance.
 */
class EightDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val seventhProvider: Provider<*>,
    private val eighthProvider: Provider<*>,
    private val id: Int
) : DependencyFactory {

    override fun get(): Any {
        return when (id) {
            0 -> HomeFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided(), eighthProvider.provided())
            1 -> FuelsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided(), eighthProvider.provided())
            2 -> PapStartFillingFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided(), eighthProvider.provided())
            3 -> MSALAuthFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided(), eighthProvider.provided())
            else -> throw AssertionError(id)
        }
    }
}
