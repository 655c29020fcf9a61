package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import au.com.jalreto.stubs.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import unnamed.ProfileUpdateViewModel
import unnamed.AppPreferences
import unnamed.UuidStore
import unnamed.UserProfileRepo

/**
 * Job 24: the SMS and email preferences (no screen navigates to SmsAndEmailFragment, so its view
 * model is taken from the app's graph): a switch change is saved on the backend and kept locally.
 */
@RunWith(NativeLibraryTestRunner::class)
class SmsAndEmailTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun smsConsentIsSavedOnTheBackend() {
        val activity = Jobs3.launch()
        Jobs3.more(activity)
        val graph = Jobs3.app.component.value
        val profiles = graph.userProfileRepoProvider.get() as UserProfileRepo
        Jobs3.await("the stored profile") { profiles.loadUserProfile() != null }
        val viewModel = graph.viewModelCreators[ProfileUpdateViewModel::class.java]!!.get() as ProfileUpdateViewModel

        viewModel.selectSmsProfileDetails(true)

        Jobs3.await("the saved consent") { profiles.loadUserProfile()?.textConsent == true }
        val state = Jobs3.serverState()
        assertTrue(state, state.contains("\"textConsent\":true"))
        assertEquals(true, viewModel.smsEnabledState.value)
    }

    @Test
    fun changeFromAnOutdatedProfileIsRefusedAndTheStoredConsentShows() {
        val activity = Jobs3.launch()
        Jobs3.more(activity)
        val graph = Jobs3.app.component.value
        val profiles = graph.userProfileRepoProvider.get() as UserProfileRepo
        Jobs3.await("the stored profile") { profiles.loadUserProfile() != null }
        // Another device of the same user changes the profile first (through the signed endpoint).
        val uuid = UuidStore(graph.preferencesProvider.get() as AppPreferences).getOrCreateUuid()
        val path = "/api/users/profile/communications"
        val date = "Mon, 01 Jan 2024 00:00:00 GMT"
        val other = URL(Jobs3.server.baseUrl() + path.substring(1)).openConnection() as HttpURLConnection
        other.requestMethod = "PUT"
        other.doOutput = true
        other.setRequestProperty("x-device-os", "other")
        other.setRequestProperty("x-device-build-version", "1")
        other.setRequestProperty("Date", date)
        other.setRequestProperty("x-device-uuid", uuid)
        other.setRequestProperty("signature", BackendServer.sign(BackendServer.APP_BUILD, "other", "1", "PUT", path, "", date, uuid))
        other.outputStream.use { it.write("{\"bulkEmailConsent\":true,\"version\":1}".toByteArray()) }
        assertEquals(200, other.responseCode)
        val viewModel = graph.viewModelCreators[ProfileUpdateViewModel::class.java]!!.get() as ProfileUpdateViewModel

        viewModel.selectSmsProfileDetails(true)

        // The server refuses the change made from version 1; the switch falls back to the stored consent.
        Jobs3.await("the switch back off") { viewModel.smsEnabledState.value == false }
        assertTrue(Jobs3.serverState().contains("\"textConsent\":false"))
    }
}
