package au.com.jalreto.jobs

import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.SelfieOrigin
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.mco.registration.SelfieFragment
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.SelfieFragmentArgs
import unnamed.SelfieViewModel

/**
 * Job 19: in the Pay & Go registration the selfie screen opens, and the confirmed selfie is uploaded to the backend, which
 * keeps it under a new version on the profile; confirming before a photo was taken uploads
 * nothing and closes the step for a retry.
 */
@RunWith(NativeLibraryTestRunner::class)
class McoRegistrationSelfieTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun confirmedSelfieIsUploadedAndMissingPhotoIsRefused() {
        val (activity, home) = Jobs2.home(InAppAction.GOTO_MCO)
        // The registration opens the selfie screen as its biometrics step does (its retake link is
        // spanned as the screen opens).
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment).navController
            .navigate(R.id.selfieFragment, SelfieFragmentArgs(SelfieOrigin.MCO_REGISTRATION).toBundle())
        Jobs2.awaitFrames("the selfie screen") {
            (Jobs2.tabFragment(home, 1) as? SelfieFragment)?.view?.let { Jobs2.texts(it) == listOf("I agree", "Take photo") } == true
        }

        val selfie = Jobs2.viewModel<SelfieViewModel>(activity)
        selfie.selfieOrigin = SelfieOrigin.MCO_REGISTRATION // what the selfie screen sets from its arguments

        selfie.onConfirm()
        Jobs2.await("the refusal") { selfie.closeLiveData.value != null }
        assertFalse(Jobs2.userState().contains("\"selfies\""))

        // The camera step leaves the photo it took here.
        File(activity.filesDir, "selfie_tmp").writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70))
        selfie.onConfirm()
        Jobs2.await("the upload") { selfie.successLiveData.value != null }
        val version = Regex("\"selfieVersionId\":\"([^\"]+)\"").find(Jobs2.userState())!!.groupValues[1]
        assertTrue(Jobs2.userState().contains("\"selfies\":{\"$version\""))
        assertTrue(File(activity.filesDir, "selfie").exists())
    }
}
