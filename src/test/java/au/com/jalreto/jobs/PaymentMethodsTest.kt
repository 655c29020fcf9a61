package au.com.jalreto.jobs

import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.ui.home.HomeFragment
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.UserProfileRepo
import org.robolectric.shadows.ShadowLooper

/**
 * Job 20: for a signed-in user, the payment methods open from the account screen with their React
 * view (component PaymentMethods, with the customer, the backend's base URL and the settings path
 * as its props); the headers the view asks the app for sign its own request, which the backend
 * accepts; its add-card button leads to the add-card screen for settings.
 */
@RunWith(NativeLibraryTestRunner::class)
class PaymentMethodsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun paymentMethodsOpenTheirReactViewAndItsAddCardButton() {
        val activity = Jobs3.signIn()
        val settings = Jobs3.more(activity)
        settings.requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        Jobs3.tab(home)!!.requireView().findViewById<View>(R.id.paymentMethodButton).performClick()

        Jobs3.awaitFrames("the React view") { Jobs3.reactProps("PaymentMethods") != null }
        val props = Jobs3.reactProps("PaymentMethods")!!
        assertEquals(Jobs3.server.baseUrl(), props["apiBaseUrl"])
        assertEquals("Payment", props["path"])
        assertEquals((Jobs3.app.component.value.userProfileRepoProvider.get() as UserProfileRepo).loadUserProfile()!!.customerId, props["customerId"])

        var headers: ReadableMap? = null
        Jobs3.reactNative.callNativeMethod("ReactNativeEventManager", "getAuthHeader",
            JavaOnlyMap.of("method", "GET", "path", "/api/payments/methods"),
            PromiseImpl({ headers = it[0] as ReadableMap }, { throw AssertionError(it.toList()) }))
        Jobs3.await("the signed headers") { headers != null }
        val request = URL(Jobs3.server.baseUrl() + "api/payments/methods").openConnection() as HttpURLConnection
        headers!!.toHashMap().forEach { (name, value) -> request.setRequestProperty(name, value.toString()) }
        assertEquals(200, request.responseCode)

        Jobs3.reactNative.callNativeMethod("ReactNativeEventManager", "sendRNEvent",
            JavaOnlyMap.of("event", "AddCardButton", "actionType", "onPress"))
        Jobs3.await("the add-card screen") { Jobs3.moreNav(home).currentDestination?.id == R.id.addCardFragment }
        assertEquals(GooglePayOrigin.SETTINGS, Jobs3.moreNav(home).currentBackStackEntry!!.arguments!!.getSerializable("origin"))
    }
}
