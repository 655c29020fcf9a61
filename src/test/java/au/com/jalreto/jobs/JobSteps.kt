package au.com.jalreto.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.application.JalreTo
import au.com.jalreto.stubs.BackendServer
import au.com.jalreto.stubs.MsalSettings
import au.com.jalreto.ui.MainActivity
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.BackendUrls

/** Steps the jobs tests share: the backend stand-in, the launch as StartTest does it, waiting, reading. */
internal abstract class JobSteps {
    lateinit var server: BackendServer

    fun startServer() {
        server = BackendServer.start(0, Paths.get("stubs/backend/data.json"))
        System.setProperty(BackendUrls.PROPERTY, server.baseUrl())
        MsalSettings.apply(server)
    }

    fun stopServer() {
        System.clearProperty(BackendUrls.PROPERTY)
        server.stop()
    }

    val app: JalreTo get() = RuntimeEnvironment.getApplication() as JalreTo

    /** MainActivity from the launcher intent, or from the intent given (as a notification or link sends it). */
    fun launch(intent: Intent? = null): MainActivity {
        val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The screen shown in home's tab host with this tag index (0 home .. 4 rewards). */
    fun tabFragment(home: Fragment, index: Int): Fragment? =
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Landing's Log in: the real MSAL opens the stand-in's sign-in page in its authorization
     * activity; the user enters the email there (a new one signs up), and the page's redirect with
     * the code goes back to MSAL as the browser would hand it (changed by [redirect], for a wrong
     * code). Returns the web view MSAL's page is in.
     */
    fun signInPage(activity: MainActivity, email: String, redirect: (String) -> String = { it }): WebView {
        activity.findViewById<View>(R.id.landingLoginButton).performClick()
        var started: Intent? = null
        await("MSAL's sign-in page") {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        val authorization = Robolectric.buildActivity(AuthorizationActivity::class.java, started).setup().get()
        val page = webView(authorization.window.decorView)!!
        val form = URL(shadowOf(page).lastLoadedUrl).openConnection() as HttpURLConnection
        form.instanceFollowRedirects = false
        form.requestMethod = "POST"
        form.doOutput = true
        form.outputStream.use { it.write("email=${URLEncoder.encode(email, "UTF-8")}&name=New+User".toByteArray()) }
        assertEquals(302, form.responseCode)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect(form.getHeaderField("Location")))
        return page
    }

    /**
     * A new user's sign-in from the launcher to home: Log in, the sign-in page, then the pending
     * terms that the terms check sends (started as Android starts the intent) are agreed to.
     * Returns the activity showing home.
     */
    fun signIn(email: String = "new.user@example.com"): MainActivity {
        signInPage(launch(), email)
        var terms: Intent? = null
        await("the terms intent") {
            terms = shadowOf(app).nextStartedActivity?.takeIf { it.action == "SHOW_TERMS_COND" }
            terms != null
        }
        val activity = launch(terms)
        await("the terms screen") { activity.navController.currentDestination?.id == R.id.termsCondFragment }
        activity.findViewById<View>(R.id.termsAgreeButton).performClick()
        await("home") { activity.navController.currentDestination?.id == R.id.home_fragment }
        return activity
    }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    fun await(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    fun texts(view: View?): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString()).filter { it.isNotBlank() }
}
