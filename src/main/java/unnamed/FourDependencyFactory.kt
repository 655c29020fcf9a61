package unnamed

import au.com.jalreto.ui.home.fuels.FuelLockInstructionsFragment
import au.com.jalreto.ui.home.fuels.FuelRedeemInstructionsFragment
import au.com.jalreto.ui.home.loyalty.activatedrewards.ActivatedRewardFragment
import au.com.jalreto.ui.home.mco.GrabangoPreAuthFailFragment
import au.com.jalreto.ui.home.mco.GrabangoPreAuthSuccessFragment
import au.com.jalreto.ui.home.mco.McoFeatureRouterFragment
import au.com.jalreto.ui.home.mco.completeprofile.McoRegistrationPaymentMethodsFragment
import au.com.jalreto.ui.home.mco.registration.CameraFragment
import au.com.jalreto.ui.home.mco.registration.McoRegistrationFragment
import au.com.jalreto.ui.home.mco.registration.McoRegistrationRouterFragment
import au.com.jalreto.ui.home.settings.account.smsandemail.SmsAndEmailFragment
import au.com.jalreto.ui.home.settings.payngo.PaynGoOrdersFragment
import au.com.jalreto.ui.home.verification.MobileNumberVerificationFragment
import javax.inject.Provider

/**
 * The component's provider of what is built from 4 providers: id picks the class, and
 * each provider in turn gives the next constructor argument. Every call builds a new instance.
 */
class FourDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val id: Int
) : DependencyFactory {

    override fun get(): Any {
        return when (id) {
            0 -> McoServiceReceiver(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            10 -> FuelLockInstructionsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            11 -> FuelRedeemInstructionsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            12 -> ActivatedRewardFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            13 -> GrabangoPreAuthFailFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            14 -> GrabangoPreAuthSuccessFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            15 -> McoFeatureRouterFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            16 -> McoRegistrationPaymentMethodsFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            17 -> CameraFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            18 -> McoRegistrationFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            19 -> McoRegistrationRouterFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            20 -> SmsAndEmailFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            21 -> PaynGoOrdersFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            22 -> MobileNumberVerificationFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            23 -> MapMarkerManager(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided(), fourthProvider.provided())
            else -> throw AssertionError(id)
        }
    }
}
