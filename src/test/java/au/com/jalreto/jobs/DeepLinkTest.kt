package au.com.jalreto.jobs

import android.content.Intent
import android.net.Uri
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.notification.RewardsNotification
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.DeepLinkActivity
import au.com.jalreto.ui.home.loyalty.RewardsFragment
import au.com.jalreto.ui.home.offers.OffersFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.PushNotificationManager

/**
 * Section 4 and job 30: a link the manifest routes to DeepLinkActivity, and a notification's action,
 * reach MainActivity, which keeps them for home; once home shows, each opens its screen (the link's
 * ?action=home-offers the offers tab, the push's GOTO_REWARDS the rewards tab).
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
    }
}
