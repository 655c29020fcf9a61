package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.service.notification.SyviRiaNotificationService
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Job 30: a new push token from Firebase is registered at the backend for the signed-in user. */
@RunWith(NativeLibraryTestRunner::class)
class PushTokenTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun aNewPushTokenIsRegisteredForTheSignedInUser() {
        Jobs1.signIn("pushed@example.com")

        Robolectric.buildService(SyviRiaNotificationService::class.java).create().get().onNewToken("push-token-1")

        val user = Jobs1.server.accountIdOf("pushed@example.com")
        Jobs1.await("the registered token") { Jobs1.server.stateOf(user).contains("push-token-1") }
    }
}
