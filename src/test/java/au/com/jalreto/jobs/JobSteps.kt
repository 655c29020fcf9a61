package au.com.jalreto.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.application.JalreTo
import au.com.jalreto.stubs.BackendServer
import au.com.jalreto.stubs.reactnative.StandInCatalystInstance
import com.facebook.react.bridge.ReadableMap
import java.util.concurrent.TimeUnit
import au.com.jalreto.stubs.MsalSettings
import au.com.jalreto.ui.MainActivity
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Paths
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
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

    /** Everything the backend stand-in holds (users, logs, blobs), as JSON. */
    fun serverState(): String =
        java.net.URL(server.baseUrl() + "stub/state").openStream().use { String(it.readBytes()) }

    val app: JalreTo get() = RuntimeEnvironment.getApplication() as JalreTo

    /** The activities the steps started in this test's application, oldest first (for [leaveApp]). */
    private val shown = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> show(controller: ActivityController<T>): T {
        shown.removeAll { it.get().application !== app }
        shown += controller
        return controller.get()
    }

    /** MainActivity from the launcher intent, or from the intent given (as a notification or link sends it). */
    fun launch(intent: Intent? = null): MainActivity {
        val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = show(Robolectric.buildActivity(MainActivity::class.java, launcher).setup())
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** The device turns: [activity] is recreated with its view models and saved state; returns the new one. */
    @Suppress("UNCHECKED_CAST")
    fun turn(activity: MainActivity): MainActivity =
        (shown.single { it.get() === activity } as ActivityController<MainActivity>).recreate().get().also { ShadowLooper.idleMainLooper() }

    /**
     * The user leaves the app (the home button): every activity started is paused and stopped, and
     * the process lifecycle goes below STARTED once its delay has passed.
     */
    fun leaveApp() {
        shown.asReversed().forEach { it.pause().stop() }
        shown.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Where the device is: a GPS fix taken now, as Android's location manager (Robolectric's) gets it. */
    fun setDeviceFix(latitude: Double, longitude: Double) =
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = 8f
            it.time = System.currentTimeMillis()
            it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

    /** Until the app has sent nothing for half a second: what it asked for has been answered. */
    fun awaitQuiet() = await("the app's requests to end") { server.millisSinceLastRequest() > 500 }

    fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The screen shown in home's tab host with this tag index (0 home .. 4 rewards). */
    fun tabFragment(home: Fragment, index: Int): Fragment? =
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Landing's Log in: the real MSAL opens the stand-in's sign-in page in its authorization
     * activity; the user enters the email and [name] (given name and surname) there (a new email
     * signs up with them), and the page's redirect with the code goes back to MSAL as the browser
     * would hand it (changed by [redirect], for a wrong code). Returns the web view MSAL's page is in.
     */
    fun signInPage(activity: MainActivity, email: String, name: String = "New User", redirect: (String) -> String = { it }): WebView {
        activity.findViewById<View>(R.id.landingLoginButton).performClick()
        val (givenName, surname) = name.split(" ").map { URLEncoder.encode(it, "UTF-8") }
        return msalPage(activity, "email=${URLEncoder.encode(email, "UTF-8")}&givenName=$givenName&surname=$surname", redirect)
    }

    /**
     * The page of the stand-in that the real MSAL opens from the activity in its authorization
     * activity: the user submits [form] there, and the page's redirect with the code goes back to
     * MSAL as the browser would hand it. Returns the web view MSAL's page is in.
     */
    fun msalPage(activity: MainActivity, form: String, redirect: (String) -> String = { it }): WebView {
        val page = webView(msalActivity(activity).window.decorView)!!
        val post = URL(shadowOf(page).lastLoadedUrl).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(302, post.responseCode)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect(post.getHeaderField("Location")))
        return page
    }

    /** MSAL's authorization activity, as the activity started it (with the stand-in's page loading in it). */
    fun msalActivity(activity: MainActivity): Activity {
        var started: Intent? = null
        await("MSAL's page") {
            // Others the activity started before (the permission request home makes) are passed over.
            started = shadowOf(activity).nextStartedActivity
            started?.component?.className == AuthorizationActivity::class.java.name
        }
        return show(Robolectric.buildActivity(AuthorizationActivity::class.java, started).setup())
    }

    /**
     * A new user's sign-in from the launcher (or the [landing] screen shown) to home: Log in, the
     * sign-in page, then the pending terms that the terms check sends (started as Android starts the
     * intent) are agreed to. Returns the activity showing home.
     */
    fun signIn(email: String = "new.user@example.com", landing: MainActivity = launch(), name: String = "New User"): MainActivity {
        signInPage(landing, email, name)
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

    fun await(what: String, seconds: Int = 10, shown: () -> String = { "" }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            assertTrue("timed out waiting for $what${shown()}", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** As await, letting the frames of that time run too (views are measured and laid out). */
    fun awaitFrames(what: String, seconds: Int = 10, shown: () -> String = { "" }, condition: () -> Boolean) =
        await(what, seconds, shown) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); condition() }

    /** The JS side of the app's React Native instance (stubs/react-native): its calls into JS, and @ReactMethods by name. */
    val reactNative: StandInCatalystInstance
        get() = app.reactNativeHost.reactInstanceManager.currentReactContext!!.catalystInstance as StandInCatalystInstance

    /** The initial props of the React application [component] as AppRegistry last ran it (null before). */
    fun reactProps(component: String): Map<String, Any?>? =
        reactNative.jsCalls.lastOrNull { it.module == "AppRegistry" && it.method == "runApplication" && it.arguments[0] == component }
            ?.let { ((it.arguments[1] as ReadableMap).getMap("initialProps") as ReadableMap).toHashMap() }

    /** A row or button a finger can tap: shown and laid out at least 48dp high. */
    fun tappable(view: View): Boolean = view.isShown && view.height >= 48 * view.resources.displayMetrics.density

    /** Shown with a size, and some of it inside the window, not clipped away by a parent: where a finger reaches it. */
    fun withinReach(view: View): Boolean =
        view.isShown && view.width > 0 && view.height > 0 && Rect().let { view.getGlobalVisibleRect(it) && !it.isEmpty }

    /**
     * The user scrolls [view] into the window (its scrolling parents bring it in, as a swipe would) and taps it: a
     * touch at the middle of its shown part, which whatever lies on top there (a bar over it) takes as a finger's would.
     */
    fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        awaitFrames("${view.resources.getResourceEntryName(view.id)} within reach") { withinReach(view) }
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        ShadowLooper.idleMainLooper()
    }

    /** Where [view] starts down the screen, in pixels. */
    fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    fun texts(view: View?): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString()).filter { it.isNotBlank() }
}
