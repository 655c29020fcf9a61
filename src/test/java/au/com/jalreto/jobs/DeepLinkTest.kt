package au.com.jalreto.jobs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.mco.GrabangoTrx
import au.com.jalreto.domain.models.notification.GrabangoNotification
import au.com.jalreto.domain.models.notification.RewardsNotification
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.DeepLinkActivity
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.loyalty.RewardsFragment
import au.com.jalreto.ui.home.mco.GrabangoPreAuthSuccessFragment
import au.com.jalreto.ui.home.offers.OffersFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.InAppDirections
import unnamed.PushNotificationManager
import unnamed.UserProfileRepo

/**
 * Section 4 and job 30: a link the manifest routes to DeepLinkActivity, and a notification's action,
 * reach MainActivity, which keeps them for home; once home shows, each opens its screen (the link's
 * ?action=home-offers the offers tab, the push's GOTO_REWARDS the rewards tab, Grabango's
 * SHOW_GRABANGO_SUCCESS and SHOW_GRABANGO_FAILURE their result screens).
 */
@RunWith(NativeLibraryTestRunner::class)
class DeepLinkTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun linkAndPushActionOpenTheirScreens() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.app.example/appredirect?action=home-offers"))
        val resolved = Jobs3.app.packageManager.resolveActivity(Intent(link).setPackage(Jobs3.app.packageName), 0)
        assertEquals(DeepLinkActivity::class.java.name, resolved!!.activityInfo.name)
        val forwarded = shadowOf(Robolectric.buildActivity(DeepLinkActivity::class.java, link).create().get()).nextStartedActivity
        val linkHome = Jobs3.home(Jobs3.launch(forwarded))
        assertEquals(R.id.tab_offers, linkHome.viewBinding.homeBottomNav.selectedItemId)
        assertTrue(Jobs3.tabFragment(linkHome, 3) is OffersFragment)

        val notifications = Jobs2.graph.pushNotificationManagerProvider.get() as PushNotificationManager
        val rewards = RewardsNotification(null, "Rewards", "A new reward", null, 7, "d1", "s1", "PROD", null)
        val pushHome = Jobs3.home(Jobs3.launch(notifications.buildIntent(InAppAction.GOTO_REWARDS, rewards)))
        assertEquals(R.id.tab_rewards, pushHome.viewBinding.homeBottomNav.selectedItemId)
        assertTrue(Jobs3.tabFragment(pushHome, 4) is RewardsFragment)

        // Grabango's result pushes, for the transaction kept in the app's Grabango cache.
        val profile = Jobs2.graph.userProfileRepoProvider.get() as UserProfileRepo
        Jobs3.await("the stored profile") { profile.loadUserProfile() != null }
        val loyaltyId = profile.loadUserProfile()!!.loyaltyId!!
        val mco = Jobs2.graph.createMcoRepository()
        val expiry = System.currentTimeMillis() + 600_000
        Jobs2.call { mco.saveGrabangoTransaction(GrabangoTrx(loyaltyId, expiry, expiry, "Sydney Central", "1001")) }
        val paid = GrabangoNotification("SHOW_GRABANGO_SUCCESS", "1001", null, "G-7", true, "Paid", "Thanks", loyaltyId, 21, "d2", "s2", "PROD", null)
        val successHome = Jobs3.launch(notifications.buildIntent(InAppAction.SHOW_GRABANGO_SUCCESS, paid))
        successHome.navController.navigate(InAppDirections(InAppAction.GOTO_FPL))
        Jobs3.await("the success screen") { Jobs3.current(successHome) is GrabangoPreAuthSuccessFragment }
        assertEquals(R.id.navigation_scan_pay, successHome.navController.currentDestination!!.id)

        // The failure screen clears the cached transaction and, opened from home, goes back there
        // with the PRE_AUTH_FAIL result.
        val failed = paid.copy(action = "SHOW_GRABANGO_FAILURE", preAuth = false, errorMsg = "Declined")
        val failureHome = Jobs3.launch(notifications.buildIntent(InAppAction.SHOW_GRABANGO_FAILURE, failed))
        val visited = mutableListOf<Int>()
        failureHome.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        failureHome.navController.navigate(InAppDirections(InAppAction.GOTO_FPL))
        Jobs3.await("the failure screen's result") {
            failureHome.navController.currentBackStackEntry!!.savedStateHandle.contains("result")
        }
        assertEquals(listOf(R.id.navigation_scan_pay_failure, R.id.home_fragment), visited.takeLast(2))
        assertTrue(failureHome.navController.currentBackStackEntry!!.savedStateHandle.get<Bundle>("result")!!.getBoolean("PRE_AUTH_FAIL"))
        assertEquals(null, Jobs2.call { mco.loadGrabangoTransaction() })
        // Home, back, shows the bottom navigation that the result screens hide.
        Jobs3.awaitFrames("home's bottom navigation") { (Jobs3.current(failureHome) as? HomeFragment)?.viewBinding?.homeBottomNav?.isShown == true }
    }
}
