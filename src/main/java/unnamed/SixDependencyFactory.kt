package unnamed

import au.com.jalreto.ui.home.fuels.FuelPriceFragment
import au.com.jalreto.ui.home.pap.PapInstructionsFragment
import au.com.jalreto.ui.home.pap.PapSelectPumpFragment
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment
import au.com.jalreto.ui.start.landing.LandingFragment
import au.com.jalreto.ui.start.termsconds.TermsCondLoadingFragment
import javax.inject.Provider

/**
 * The component's provider of what is built from 6 providers: id picks the class, and
 * each provider in turn gives the next constructor argument. Every call builds a new instance.
 * These are the fragment branches of [SwitchingProviderFactory], with the same ids and slot order.
 */
class SixDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val id: Int
) : DependencyFactory {

    override fun get(): Any {
        return when (id) {
            4 -> FuelPriceFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided())
            7 -> PapInstructionsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided())
            8 -> PapSelectPumpFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided())
            9 -> AccountAndSettingsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided())
            11 -> FeedbackFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided())
            13 -> VelocityFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided())
            14 -> LandingFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided())
            15 -> TermsCondLoadingFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided())
            else -> throw AssertionError(id)
        }
    }
}
