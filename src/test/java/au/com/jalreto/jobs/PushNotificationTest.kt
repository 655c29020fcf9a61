package au.com.jalreto.jobs

import android.app.NotificationManager
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.data.repositories.log.LogRepo
import au.com.jalreto.service.notification.SyviRiaNotificationService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ApplicationScope

/**
 * Job 30: a push as Firebase delivers it to the app's messaging service is written to the app's log
 * with its data. The handler then asks MSAL whether a user is signed in; nobody is (sign-in is not
 * reached here), so no notification is shown; a new token is not registered with the backend either.
 */
@RunWith(NativeLibraryTestRunner::class)
class PushNotificationTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun pushIsLoggedAndNeitherItNorANewTokenGoesFurtherWithoutASignedInUser() {
        val service = Robolectric.buildService(SyviRiaNotificationService::class.java).create().get()
        val push = RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(
            "action" to "GOTO_OFFERS", "title" to "New offers", "_msg" to "Two new offers", "propId" to "p1", "_dId" to "12", "env" to "PROD",
        )).build()
        service.onMessageReceived(push)

        val logs = Jobs2.graph.logRepoProvider.get() as LogRepo
        Jobs2.await("the push in the log") { runBlocking { logs.load() }.any { "\"propId\":\"p1\"" in it.body.body } }
        Jobs2.await("the push handled") { ApplicationScope.coroutineContext[Job]!!.children.none() }
        assertTrue(shadowOf(Jobs2.app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        service.onNewToken("token-1")
        Jobs2.await("the token handled") { ApplicationScope.coroutineContext[Job]!!.children.none() }
        assertFalse("notificationStatus" in Jobs2.userState())
    }
}
