package unnamed

import au.com.jalreto.ui.WebViewFragment
import au.com.jalreto.ui.home.barcode.LoyaltyCardFragment
import au.com.jalreto.ui.home.fuels.FuelCapReminderFragment
import au.com.jalreto.ui.home.fuels.FuelLockFragment
import au.com.jalreto.ui.home.loyalty.rewardselection.RewardSelectionFragment
import au.com.jalreto.ui.home.mco.completeprofile.McoRegisterBiometricsFragment
import au.com.jalreto.ui.home.mco.registration.SelfieFragment
import au.com.jalreto.ui.home.pap.PapDriveAwayFragment
import au.com.jalreto.ui.home.pap.PapSelectAmountFragment
import au.com.jalreto.ui.home.pap.PapTrxDetailFragment
import au.com.jalreto.ui.home.settings.ContactUsFragment
import au.com.jalreto.ui.home.settings.SettingsFragment
import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment
import au.com.jalreto.ui.home.settings.helpandsupport.HelpAndSupportFragment
import au.com.jalreto.ui.home.settings.paymentmethods.SettingsPaymentMethodsFragment
import au.com.jalreto.ui.home.settings.paymentmethods.add.AddCardFragment
import au.com.jalreto.ui.home.settings.paymentmethods.googlepay.GooglePayFragment
import au.com.jalreto.ui.notification.NotificationFragment
import javax.inject.Provider

/**
 * The component's provider of what is built from 5 providers: id picks the class, and
 * each provider in turn gives the next constructor argument. Every call builds a new instance.
 */
class FiveDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val id: Int
) : DependencyFactory {

    override fun get(): Any {
        return when (id) {
            2 -> WebViewFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided()).also { it.analyticsRepo = fifthProvider.provided() }
            3 -> LoyaltyCardFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            5 -> FuelCapReminderFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            6 -> FuelLockFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            8 -> RewardSelectionFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            11 -> McoRegisterBiometricsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            12 -> SelfieFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            13 -> PapDriveAwayFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            16 -> PapSelectAmountFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            18 -> PapTrxDetailFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            20 -> ContactUsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            21 -> SettingsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            22 -> CorporateLinkFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            23 -> HelpAndSupportFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            24 -> SettingsPaymentMethodsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            25 -> AddCardFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            26 -> GooglePayFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            27 -> NotificationFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided(), fifthProvider.provided())
            else -> throw AssertionError(id)
        }
    }
}
