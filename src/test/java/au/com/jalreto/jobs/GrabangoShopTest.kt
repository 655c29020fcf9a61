package au.com.jalreto.jobs

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.mco.McoOptionsFragment
import au.com.jalreto.ui.home.mco.McoOptionsFragmentDirections
import au.com.jalreto.ui.home.mco.RequestCodes
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.UserProfileRepo

/**
 * Job 18: the Grabango shop opens its React view (component GrabangoShop, with the store, the
 * shopper and the backend's base URL as its props); the cart the shop reports leaves with the
 * shopper: back hands it on in the COMPLETE_CHECK_OUT result.
 */
@RunWith(NativeLibraryTestRunner::class)
class GrabangoShopTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun shopOpensItsReactViewAndBackHandsOnTheCart() {
        val (activity, home) = Jobs2.home(InAppAction.GOTO_MCO)
        val profile = Jobs2.graph.userProfileRepoProvider.get() as UserProfileRepo
        Jobs2.await("the stored profile") { profile.loadUserProfile() != null }
        Jobs2.await("the options") { Jobs2.tabFragment(home, 1) is McoOptionsFragment }
        // Shop in store goes on with the store a Bluetooth beacon names (McoBeaconUseCase), and
        // no beacon is heard here: the shop opens by the options' own direction for a Grabango
        // store (NavigateToGrabangoShopFragment), as McoOptionsCallback opens it.
        val options = Jobs2.tabFragment(home, 1) as McoOptionsFragment
        options.navController.navigate(McoOptionsFragmentDirections.actionMcoOptionsFragmentToGrabangoShopFragment("1001", "Sydney Central"))
        val payAndGoHost = home.childFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment
        Jobs2.awaitFrames("the React view") { Jobs2.reactProps("GrabangoShop") != null }
        val props = Jobs2.reactProps("GrabangoShop")!!
        assertEquals(Jobs2.server.baseUrl(), props["apiBaseUrl"])
        assertEquals("1001", props["storeId"])
        assertEquals("GrabangoLandingPage", props["path"])
        assertEquals(profile.loadUserProfile()!!.loyaltyId, props["loyaltyId"])

        var checkout: Bundle? = null
        payAndGoHost.childFragmentManager.setFragmentResultListener(RequestCodes.COMPLETE_CHECK_OUT, activity) { _, result ->
            checkout = result
        }
        Jobs2.reactNative.callNativeMethod("ReactNativeEventManager", "sendRNEvent",
            JavaOnlyMap.of("event", "cartUpdated", "cartId", "G-7", "itemsQty", 3, "cartTotal", 1250))
        Jobs2.await("the cart") { Jobs2.tabFragment(home, 1).let { it is au.com.jalreto.ui.home.mco.GrabangoShopFragment && it.grabangoViewModel.shoppingSessionId == "G-7" } }

        activity.onBackPressedDispatcher.onBackPressed()
        Jobs2.await("the checkout result") { checkout != null }
        assertEquals("G-7", checkout!!.getString(RequestCodes.SHOPPING_SESSION_ID_KEY))
        assertTrue(checkout!!.getString(RequestCodes.SHOPPING_CART_KEY)!!.contains("itemsQty=3"))
    }
}
