package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ProfileUpdateViewModel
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
}
