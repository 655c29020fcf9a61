package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.UserProfileRepo

/**
 * Job 20: for a signed-in user, the payment methods open from the account screen with their React
 * view (component PaymentMethods, with the customer, the backend's base URL and the settings path
 * as its props); the headers the view asks the app for sign its own request as the signed-in
 * user, whose profile the backend returns; its add-card button leads to the add-card screen for settings.
 */
@RunWith(NativeLibraryTestRunner::class)
class PaymentMethodsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun paymentMethodsOpenTheirReactViewAndItsAddCardButtonSavesACard() {
        val activity = Jobs3.signIn("cards@example.com")
        val home = Jobs3.paymentMethods(activity)
        val props = Jobs3.reactProps("PaymentMethods")!!
        assertEquals(Jobs3.server.baseUrl(), props["apiBaseUrl"])
        assertEquals("Payment", props["path"])
        assertEquals((Jobs3.app.component.value.userProfileRepoProvider.get() as UserProfileRepo).loadUserProfile()!!.customerId, props["customerId"])

        var headers: ReadableMap? = null
        Jobs3.reactNative.callNativeMethod("ReactNativeEventManager", "getAuthHeader",
            JavaOnlyMap.of("method", "GET", "path", "/api/users/profile"),
            PromiseImpl({ headers = it[0] as ReadableMap }, { throw AssertionError(it.toList()) }))
        Jobs3.await("the signed headers") { headers != null }
        val request = URL(Jobs3.server.baseUrl() + "api/users/profile").openConnection() as HttpURLConnection
        headers!!.toHashMap().forEach { (name, value) -> request.setRequestProperty(name, value.toString()) }
        assertEquals(200, request.responseCode)
        // They sign it as the signed-in user, whose own profile it reads.
        assertEquals("cards@example.com", JSONObject(request.inputStream.use { String(it.readBytes()) }).getString("emailAddress"))

        // The add-card button leads to the add-card screen for settings; a card typed into its
        // form and saved is stored, and the screen goes back to the payment methods, once.
        val form = Jobs3.addCard(home)
        assertEquals(GooglePayOrigin.SETTINGS, Jobs3.moreNav(home).currentBackStackEntry!!.arguments!!.getSerializable("origin"))
        val save = Jobs3.fillCard(form, "5555 5555 5555 4444", "08/30", "Sam Citizen")
        val shown = mutableListOf<Int>()
        Jobs3.moreNav(home).addOnDestinationChangedListener { _, destination, _ -> shown.add(destination.id) }
        shown.clear()
        Jobs3.tap(save)
        Jobs3.awaitFrames("the payment methods") { Jobs3.moreNav(home).currentDestination?.id == R.id.settingsPaymentMethodsFragment }
        val second = System.currentTimeMillis() + 1000
        Jobs3.awaitFrames("a second's frames") { System.currentTimeMillis() > second }
        assertEquals(listOf(R.id.settingsPaymentMethodsFragment), shown)
        val cards = JSONObject(Jobs3.server.stateOf(Jobs3.server.accountIdOf("cards@example.com"))).getJSONArray("cards")
        assertEquals("Sam Citizen", cards.getJSONObject(0).getString("holderName"))
        assertEquals("4444", cards.getJSONObject(0).getString("lastFour"))
    }
}
