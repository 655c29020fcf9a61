package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.data.repositories.log.LogRepo
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.mco.McoOptionsFragment
import au.com.jalreto.ui.home.mco.McoOptionsFragmentDirections
import au.com.jalreto.ui.home.mco.McoShopFragment
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.UserProfileRepo
import unnamed.CheckoutViewModel

/**
 * Job 17: the mobile checkout opens its React view (component McoShop, with the store, the
 * customer and the backend's base URL as its props); the checkout's log message is stored with the
 * app's logs; after the checkout started its session and added a scanned item, a back press
 * cancels the session on the backend.
 */
@RunWith(NativeLibraryTestRunner::class)
class McoShopTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun checkoutOpensItsReactViewAndBackCancelsTheSession() {
        val (activity, home) = Jobs2.home(InAppAction.GOTO_MCO)
        val profile = Jobs2.graph.userProfileRepoProvider.get() as UserProfileRepo
        Jobs2.await("the stored profile") { profile.loadUserProfile() != null }
        Jobs2.await("the options") { Jobs2.tabFragment(home, 1) is McoOptionsFragment }
        // Shop in store goes on with the store a Bluetooth beacon names (McoBeaconUseCase), and
        // no beacon is heard here: the shop opens by the options' own action for the store, as
        // McoOptionsCallback opens it.
        val options = Jobs2.tabFragment(home, 1) as McoOptionsFragment
        options.navController.navigate(McoOptionsFragmentDirections.actionMcoOptionsFragmentToMcoScanFragment("1001", "Sydney Central"))
        Jobs2.awaitFrames("the React view") { Jobs2.reactProps("McoShop") != null }
        val props = Jobs2.reactProps("McoShop")!!
        assertEquals(Jobs2.server.baseUrl(), props["apiBaseUrl"])
        assertEquals("1001", props["storeId"])
        assertEquals("Scan", props["path"])
        assertEquals(profile.loadUserProfile()!!.customerId, props["customerId"])

        val js = Jobs2.reactNative
        js.callNativeMethod("ReactNativeEventManager", "sendRNEvent",
            JavaOnlyMap.of("event", "log", "logLevel", "Error", "logAction", "scan_failed", "body", "barcode unreadable"))
        val logs = Jobs2.app.component.value.logRepoProvider.get() as LogRepo
        Jobs2.await("the checkout's log") { Jobs2.call { logs.load() }.any { it.body.body == "barcode unreadable" } }

        val shop = Jobs2.tabFragment(home, 1) as McoShopFragment
        js.callNativeMethod("ReactNativeEventManager", "sendRNEvent", JavaOnlyMap.of("event", "start", "sessionId", "S-42"))
        Jobs2.await("the session") { CheckoutViewModel.sessionId == "S-42" }
        js.callNativeMethod("ReactNativeEventManager", "sendRNEvent",
            JavaOnlyMap.of("event", "scan", "barcode", "9300000000017", "count", 1, "quantity", 2))
        Jobs2.await("the scanned item") { shop.shopViewModel.scanCountLiveData.value == 1 }

        activity.onBackPressedDispatcher.onBackPressed()
        Jobs2.await("the cancelled session") { Jobs2.serverState().contains("\"cancelledSessions\":[{\"sessionId\":\"S-42\"") }
    }
}
