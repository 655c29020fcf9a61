package au.com.jalreto.jobs

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentAccountAndSettingsBinding
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.mco.registration.SelfieFragment
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment
import au.com.jalreto.ui.home.verification.MobileNumberVerificationFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Job 23: the account screen, opened from settings, shows the user's profile as the backend holds it
 * (a new user's has the name and email given at sign-up);
 * each of its rows opens its destination (the MSAL flows for name, date of birth, email and deleting
 * the account; the payment methods through the view model's navigation event; the selfie's camera
 * button the selfie screen; the mobile-number
 * screen, whose entered number starts MSAL's "verify-mobile-number" flow, whose page keeps it on the
 * profile, verified, so that the Pay & Go registration goes on to the selfie).
 */
@RunWith(NativeLibraryTestRunner::class)
class AccountTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun accountScreenShowsTheProfile() {
        val activity = Jobs3.signIn("Ilse.Brandvold@example.net", name = "Ilse Brandvold")
        val settings = Jobs3.more(activity)
        settings.requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val account = Jobs3.tab(Jobs3.current(activity) as HomeFragment)
        assertTrue(account is AccountAndSettingsFragment)
        Jobs3.await("the profile") {
            Jobs3.texts(account!!.view).containsAll(listOf("Ilse Brandvold", "Ilse.Brandvold@example.net"))
        }
    }

    @Test
    fun eachRowOpensItsDestination() {
        val activity = Jobs3.launch()
        val settings = Jobs3.more(activity)
        settings.requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        val nav = Jobs3.moreNav(home)
        val reached = mutableListOf<Pair<Int, String?>>()
        nav.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id != R.id.accountAndSettingsFragment) reached += destination.id to arguments?.getString("action")
        }
        val rows = listOf<(FragmentAccountAndSettingsBinding) -> View>(
            { it.nameInc.profileDataLayout }, { it.dobInc.profileDataLayout }, { it.emailInc.profileDataLayout },
            { it.deleteAccountContainer }, { it.paymentMethodButton },
            { b -> ArrayList<View>().also { b.selfie.root.findViewsWithText(it, "Take a selfie", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single() },
        )
        for (row in rows) {
            // Delete account lies below the window: the user scrolls it in to tap it.
            row((Jobs3.tab(home) as AccountAndSettingsFragment).viewBinding as FragmentAccountAndSettingsBinding)
                .let { if (it.id == R.id.deleteAccountContainer) Jobs3.tap(it) else it.performClick() }
            if (nav.currentDestination?.id == R.id.msalAuthFragment) {
                // The user backs out of MSAL's page: MSAL cancels, and the sign-in screen goes back by itself.
                Jobs3.msalActivity(activity).onBackPressed()
                Jobs3.await("the account screen again") { nav.currentDestination?.id == R.id.accountAndSettingsFragment }
            } else {
                // The payment methods and the selfie screen: back at once.
                nav.popBackStack(R.id.accountAndSettingsFragment, false)
            }
            ShadowLooper.idleMainLooper()
        }
        // The mobile-number screen runs here: it comes up before going back.
        ((Jobs3.tab(home) as AccountAndSettingsFragment).viewBinding as FragmentAccountAndSettingsBinding)
            .settingsMobilePhoneInc.settingsMobilePhoneContainer.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(Jobs3.tab(home).let { it is MobileNumberVerificationFragment && it.view != null })
        assertEquals(listOf(
            R.id.msalAuthFragment to "edit-profile", R.id.msalAuthFragment to "edit-profile", R.id.msalAuthFragment to "update-email",
            R.id.msalAuthFragment to "delete-account", R.id.settingsPaymentMethodsFragment to null, R.id.selfieFragment to null,
            R.id.mobileNumberVerificationFragment to null,
        ), reached)
    }

    @Test
    fun mobileNumberIsVerifiedThroughMsalAndTheRegistrationGoesOn() {
        // A new user, whose number isn't verified.
        val activity = Jobs3.signIn("new.mobile@example.com")
        val user = Jobs3.server.accountIdOf("new.mobile@example.com")
        Jobs3.more(activity).requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        ((Jobs3.tab(home) as AccountAndSettingsFragment).viewBinding as FragmentAccountAndSettingsBinding)
            .settingsMobilePhoneInc.settingsMobilePhoneContainer.performClick()
        ShadowLooper.idleMainLooper()
        val screen = Jobs3.tab(home) as MobileNumberVerificationFragment
        val verify = screen.viewBinding.mobileNumberVerifyButton
        screen.viewBinding.mobileNumberEntryField.setText("31 99")
        ShadowLooper.idleMainLooper()
        assertEquals(Jobs3.app.getString(R.string.invalid_phone_number), screen.viewBinding.tilMobileNumber.error)
        assertFalse(verify.isEnabled)
        screen.viewBinding.mobileNumberEntryField.setText("498 765 432")
        ShadowLooper.idleMainLooper()
        assertTrue(verify.isEnabled)
        Jobs3.tap(verify)
        // The stand-in's phone page shows the number; the user submits it.
        val page = Jobs3.msalPage(activity, "mobilePhone=%2B61498765432")
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, "/b2c_1a_v1_phone_number_change/" in url && "id_token_hint=ey" in url)
        assertTrue(URL(url).readText().contains("value=\"+61498765432\""))
        Jobs3.await("the account screen") { Jobs3.tab(home) is AccountAndSettingsFragment }
        Jobs3.await("the verified number") { Jobs3.server.stateOf(user).contains("\"mobilePhone\":\"+61498765432\",\"phoneVerified\":true") }
        // The account screen's row shows it, without the app being started again.
        Jobs3.await("the number on the account screen") {
            ((Jobs3.tab(home) as AccountAndSettingsFragment).viewBinding as FragmentAccountAndSettingsBinding)
                .settingsMobilePhoneInc.mobileNumber.text.toString() == "+ 6 1 4 9 8 7 6 5 4 3 2"
        }

        // The Pay & Go registration goes on past the mobile-number step, to the selfie.
        activity.findViewById<View>(R.id.tab_payngo).performClick()
        ShadowLooper.idleMainLooper()
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment).navController.navigate(R.id.registerBiometricsFragment)
        Jobs3.await("the selfie step") { Jobs3.tabFragment(home, 1) is SelfieFragment }
    }

    @Test
    fun registrationsMobileNumberStepGoesOnToTheSelfieOnceVerified() {
        val activity = Jobs3.signIn("registering.mobile@example.com")
        val home = Jobs3.home(activity)
        activity.findViewById<View>(R.id.tab_payngo).performClick()
        ShadowLooper.idleMainLooper()
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment).navController.navigate(R.id.registerBiometricsFragment)
        Jobs3.await("the mobile-number step") { Jobs3.tabFragment(home, 1) is MobileNumberVerificationFragment }
        val screen = Jobs3.tabFragment(home, 1) as MobileNumberVerificationFragment
        screen.viewBinding.mobileNumberEntryField.setText("498 765 432")
        Jobs3.tap(screen.viewBinding.mobileNumberVerifyButton)
        Jobs3.msalPage(activity, "mobilePhone=%2B61498765432")
        // Back on the registration, whose stored profile the verification made stale.
        Jobs3.await("the selfie step") { Jobs3.tabFragment(home, 1) is SelfieFragment }
    }

    @Test
    fun accountScreenKeepsTheStoredProfileWhenTheStatusCheckFails() {
        val activity = Jobs3.launch()
        val settings = Jobs3.more(activity)
        // The backend goes down for maintenance, so the account's status check fails.
        Jobs3.server.setSwitch("maintenance", true)
        try {
            settings.requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
            ShadowLooper.idleMainLooper()
            val account = Jobs3.tab(Jobs3.current(activity) as HomeFragment) as AccountAndSettingsFragment
            Jobs3.await("the status check") { account.viewModel.isLoading.value == false }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // The stored profile's number stays shown.
            val number = (account.viewBinding as FragmentAccountAndSettingsBinding).settingsMobilePhoneInc.mobileNumber
            assertTrue(number.isShown)
            assertEquals("0 4 0 0 0 0 0 0 0 0", number.text.toString())
        } finally {
            Jobs3.server.setSwitch("maintenance", false)
        }
    }
}
