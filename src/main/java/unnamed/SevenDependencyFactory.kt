package unnamed

import au.com.jalreto.ui.home.fuels.FuelPriceLoadingFragment
import au.com.jalreto.ui.home.loyalty.RewardsFragment
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment
import au.com.jalreto.ui.home.mco.GrabangoShopFragment
import au.com.jalreto.ui.home.mco.McoOptionsFragment
import au.com.jalreto.ui.home.mco.McoPapErrorFragment
import au.com.jalreto.ui.home.mco.McoPermissionsFragment
import au.com.jalreto.ui.home.mco.McoShopFragment
import au.com.jalreto.ui.home.pap.PapPreAuthFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment
import au.com.jalreto.ui.start.termsconds.TermsCondFragment
import javax.inject.Provider

/**
 * The component's provider of what is built from 7 providers: id picks the class, and
 * each provider in turn gives the next constructor argument. Every call builds a new instance.
 */
class SevenDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val seventhProvider: Provider<*>,
    private val id: Int
) : DependencyFactory {

    override fun get(): Any {
        return when (id) {
            4 -> FuelPriceLoadingFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            5 -> RewardsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            6 -> OfferRewardDetailsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            7 -> GrabangoShopFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            8 -> McoOptionsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            9 -> McoPapErrorFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            10 -> McoPermissionsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            11 -> McoShopFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            13 -> PapPreAuthFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            16 -> StoreLocatorFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            17 -> TermsCondFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided(), sixthProvider.provided(), seventhProvider.provided())
            else -> throw AssertionError(id)
        }
    }
}
