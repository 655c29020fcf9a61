package au.com.jalreto

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import au.com.jalreto.application.JalreTo
import au.com.jalreto.domain.log.LogUploadWorker
import au.com.jalreto.jobs.Jobs1
import au.com.jalreto.stubs.BackendServer
import au.com.jalreto.stubs.MsalSettings
import au.com.jalreto.ui.MainActivity
import au.com.jalreto.ui.start.landing.LandingFragment
import java.io.File
import java.nio.file.Paths
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.BackendUrls

/**
 * The app starts as a launcher starts it, against the backend stand-in: the application runs its
 * start-up tasks and MainActivity shows the landing screen, from which a new user signs in (the
 * sign-in stand-in's page), agrees to the terms and is home; a backend down for maintenance stops
 * the app on the error screen instead.
 */
@RunWith(NativeLibraryTestRunner::class)
class StartTest {
    companion object {
        lateinit var server: BackendServer

        // Before any application is created, so the app's base URLs point at the stand-in.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.start(0, Paths.get("stubs/backend/data.json"))
            System.setProperty(BackendUrls.PROPERTY, server.baseUrl())
            MsalSettings.apply(server)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(BackendUrls.PROPERTY)
            server.stop()
        }
    }

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is JalreTo)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names no launcher activity", launcher)
        assertEquals(MainActivity::class.java.name, launcher!!.component!!.className)
        assertEquals(Intent.ACTION_MAIN, launcher.action)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    /** Runs the main looper until the condition holds (background work answers meanwhile). */
    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** What the README's start command shows: the screen's texts on stdout, its picture as target/[picture].png. */
    private fun show(activity: MainActivity, picture: String) {
        val root = activity.window.decorView
        println("$picture: " + texts(root).filter { it.isNotBlank() }.joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$picture.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The texts of the dialogs open over the app (the Play services check's would be one). */
    private fun openDialogs(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startsFromTheLauncherShowsTheLandingScreenAndSignsInToHome() {
        server.setSwitch("maintenance", false)
        val activity = launch()
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LandingFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.landingRegisterButton).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.landingLoginButton).visibility)
        assertEquals(5, activity.findViewById<ViewPager2>(R.id.landingMainCarousel).adapter!!.itemCount)
        show(activity, "start-screen")
        assertEquals(emptyList<String>(), openDialogs())

        // The start-up tasks ran: the periodic log upload is scheduled under the worker's name.
        val workManager = WorkManager.getInstance(activity)
        await("the log upload schedule") {
            workManager.getWorkInfosForUniqueWork(LogUploadWorker::class.java.name).get().isNotEmpty()
        }

        // Log in as a new user, the sign-in page, the terms, Agree: home, once laid out; then the "more" tab's menu.
        val home = Jobs1.signIn("new.user@example.com", activity)
        Jobs1.awaitFrames("home laid out") { home.findViewById<View>(R.id.fuelPriceFindButton).height > 0 }
        show(home, "home-screen")
        assertEquals(emptyList<String>(), openDialogs())
        home.findViewById<View>(R.id.homeTabShouldI).performClick()
        Jobs1.awaitFrames("the more menu laid out") { home.findViewById<View>(R.id.accountandsettingsButton).height > 0 }
        show(home, "more-menu")
    }

    @Test
    fun backendDownForMaintenanceShowsTheErrorScreen() {
        server.setSwitch("maintenance", true)
        val activity = launch()

        await("the error screen") { activity.navController.currentDestination?.id == R.id.errorDialogFragment }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("We'll be back soon."))
    }
}
