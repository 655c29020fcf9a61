package au.com.jalreto.jobs

import android.view.View
import android.widget.TextView
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.mco.registration.CameraFragment
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 29: the feedback form, opened from Contact us, is sent to the backend with the user's details. */
@RunWith(NativeLibraryTestRunner::class)
class FeedbackTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun feedbackFormIsSentToTheBackend() {
        val home = feedbackForm(R.id.otherButton)
        val form = Jobs3.tab(home)!!.requireView()
        // A quick double tap on the date field opens its picker once.
        val picker = (Jobs3.tab(home) as FeedbackFragment).datePicker
        form.findViewById<View>(R.id.whenDidItHappen).run { performClick(); performClick() }
        ShadowLooper.idleMainLooper()
        assertTrue(picker.isAdded)
        picker.dismiss()
        ShadowLooper.idleMainLooper()

        form.findViewById<TextView>(R.id.whenDidItHappen).text = "01/05/2024"
        form.findViewById<TextView>(R.id.description).text = "The coffee machine was out of order."
        ShadowLooper.idleMainLooper()
        Jobs3.tap(form.findViewById(R.id.submitButton))

        Jobs3.await("the feedback on the backend") { Jobs3.serverState().contains("The coffee machine was out of order.") }
        val state = Jobs3.serverState()
        assertTrue(state, state.contains("\"inquiryType\":\"general\"") && state.contains("alex@example.com"))
        Jobs3.await("the success screen") { Jobs3.moreNav(home).currentDestination?.id == R.id.feedbackSuccessFragment }
    }

    @Test
    fun takeAPhotoOpensTheCameraPreview() {
        val home = feedbackForm(R.id.missedFuelDiscountButton)
        Jobs3.tap(Jobs3.tab(home)!!.requireView().findViewById(R.id.takeAPhotoBtn))
        // The camera is bound to the preview's viewport, which the preview has once laid out.
        Jobs3.awaitFrames("the camera preview") { (Jobs3.tab(home) as? CameraFragment)?.previewView?.viewPort != null }
    }

    @Test
    fun aFormTheBackendRefusesShowsTheError() {
        val home = feedbackForm(R.id.otherButton)
        val form = Jobs3.tab(home)!!.requireView()
        form.findViewById<TextView>(R.id.whenDidItHappen).text = "01/05/2024"
        form.findViewById<TextView>(R.id.description).text = "The car wash kept my coins."
        ShadowLooper.idleMainLooper()
        // The backend is down for maintenance when the user sends the form.
        Jobs3.server.setSwitch("maintenance", true)
        try {
            Jobs3.tap(form.findViewById(R.id.submitButton))
            Jobs3.await("the backend's message") {
                ShadowDialog.getShownDialogs().any { Jobs3.texts(it.window!!.decorView).contains("We'll be back soon.") }
            }
        } finally {
            Jobs3.server.setSwitch("maintenance", false)
        }
    }

    /** Launches the app and opens the feedback form from Help and support's [topic] button; returns home. */
    private fun feedbackForm(topic: Int): HomeFragment {
        val activity = Jobs3.launch()
        Jobs3.more(activity).requireView().findViewById<View>(R.id.helpandsupportButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        Jobs3.tab(home)!!.requireView().findViewById<View>(topic).performClick()
        Jobs3.await("the feedback form") { Jobs3.tab(home) is FeedbackFragment && Jobs3.tab(home)?.view != null }
        return home
    }
}
