package au.com.jalreto.jobs

import android.app.NotificationManager
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.service.notification.SyviRiaNotificationService
import au.com.jalreto.ui.home.offers.OffersFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Job 30: a signed-in user has left the app when a push arrives as Firebase delivers it to the app's
 * messaging service. The handler finds the user signed in and, the app being in the background,
 * posts the notification PushNotificationManager builds (id from the push's "_mId"). Its tap, the
 * notification's PendingIntent started as Android starts it, opens MainActivity with the push's
 * action, and home, once shown, opens the offers tab for GOTO_OFFERS.
 */
@RunWith(NativeLibraryTestRunner::class)
class PushNotificationTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs3.stopServer()
    }

    @Test
    fun aPushToASignedInUserIsShownAndItsTapOpensTheOffers() {
        Jobs3.signIn("notified@example.com")
        Jobs3.leaveApp()

        val service = Robolectric.buildService(SyviRiaNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(
            "action" to "GOTO_OFFERS", "title" to "New offers", "_msg" to "Two new offers", "propId" to "p1", "_mId" to "12", "env" to "PROD",
        )).build())

        val notifications = shadowOf(Jobs3.app.getSystemService(NotificationManager::class.java))
        Jobs3.await("the notification") { notifications.getNotification(12) != null }
        // Android posts no notification without a small icon.
        assertNotNull(notifications.getNotification(12).smallIcon)
        // A fuel price lock push whose redemption time doesn't parse is shown too.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(
            "action" to "GOTO_FPL", "title" to "Your lock", "redts" to "tomorrow", "_mId" to "13", "env" to "PROD",
        )).build())
        Jobs3.await("the lock's notification") { notifications.getNotification(13) != null }
        // One whose redemption time has a fraction of other than three digits carries it as read.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(
            "action" to "GOTO_FPL", "redts" to "2024-05-01T10:15:30.5Z", "_mId" to "14", "env" to "PROD",
        )).build())
        Jobs3.await("the third notification") { notifications.getNotification(14) != null }
        val lock = shadowOf(notifications.getNotification(14).contentIntent).savedIntent.getParcelableExtra<FuelPriceLockNotification>("notification_data")!!
        assertEquals(1714558530500L, lock.redemptionTimestamp!!.time)
        notifications.getNotification(12).contentIntent.send()
        val tapped = shadowOf(Jobs3.app).nextStartedActivity
        assertEquals(InAppAction.GOTO_OFFERS.name, tapped.action)

        val home = Jobs3.home(Jobs3.launch(tapped))
        assertEquals(R.id.tab_offers, home.viewBinding.homeBottomNav.selectedItemId)
        assertTrue(Jobs3.tabFragment(home, 3) is OffersFragment)
    }
}
