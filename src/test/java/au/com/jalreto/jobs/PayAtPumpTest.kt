package au.com.jalreto.jobs

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.service.notification.SyviRiaNotificationService
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.mco.McoOptionsFragment
import au.com.jalreto.ui.home.pap.PapDriveAwayFragment
import au.com.jalreto.ui.home.pap.PapInstructionsFragment
import au.com.jalreto.ui.home.pap.PapPreAuthFragment
import au.com.jalreto.ui.home.pap.PapSelectAmountFragment
import au.com.jalreto.ui.home.pap.PapSelectPumpFragment
import au.com.jalreto.ui.home.pap.PapStartFillingFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import unnamed.PaymentMethodViewModel
import unnamed.ViewModelFactory

/**
 * Job 16: from the Pay & Go tab's options, pay at pump finds the store at the device's location;
 * a pump and an amount are chosen and the saved card pre-authorises them with the backend, which
 * stores the order (a pump number out of 1 to 99 is refused with the app's message). The pump's
 * result push ends the fill with the order and the drive-away screen, which stays until its
 * button. A pump the store limits by amount takes at most 100.
 */
@RunWith(NativeLibraryTestRunner::class)
class PayAtPumpTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun preAuthorisedFillEndsWithTheOrder() {
        // The pump's result comes as a push, which the app takes only for a signed-in user.
        val home = Jobs2.current(Jobs2.signIn("pump@example.com")) as HomeFragment
        // The config's default amount (50) stands; an empty pump and 120 are refused first.
        val preAuth = preAuthorisation(home, pump = "3", amount = null, refused = listOf("", "120"))
        assertTrue(Jobs2.texts(preAuth.view).containsAll(listOf("At Harbour Street", "Pump 3")))
        Jobs2.tap(preAuth.requireView().findViewById(R.id.papPreauthorisationPayWithCard))
        Jobs2.await("the filling screen") { Jobs2.tabFragment(home, 1) is PapStartFillingFragment }

        val order = JSONObject(Jobs2.server.stateOf(Jobs2.server.accountIdOf("pump@example.com"))).getJSONArray("orders").getJSONObject(0)
        assertEquals("Harbour Street", order.getString("storeName"))
        assertEquals(50.0, order.getDouble("grandTotal"), 0.0)
        assertEquals(3, order.getInt("pump"))

        // The pump's result push, as Firebase delivers it to the app's messaging service.
        val shown = mutableListOf<Int>()
        NavHostFragment.findNavController(Jobs2.tabFragment(home, 1)!!).addOnDestinationChangedListener { _, destination, _ -> shown.add(destination.id) }
        val push = RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(
            "action" to "SHOW_PAP_SUCCESS", "cartId" to order.getString("cartId"), "orderId" to order.getString("orderId"),
            "title" to "Thanks", "_msg" to "Drive away", "_dId" to "7", "env" to "PROD",
        )).build()
        Robolectric.buildService(SyviRiaNotificationService::class.java).create().get().onMessageReceived(push)
        Jobs2.await("the drive-away screen") { R.id.papDriveAwayFragment in shown }
        // It stays until the user leaves it with its button, for the store finder.
        val second = System.currentTimeMillis() + 1000
        Jobs2.awaitFrames("a second's frames") { System.currentTimeMillis() > second }
        val driveAway = Jobs2.tabFragment(home, 1)!!
        assertTrue(driveAway is PapDriveAwayFragment)
        driveAway.requireView().findViewById<View>(R.id.pap_drive_away_button).performClick()
        Jobs2.await("the store finder") { Jobs2.tabFragment(home, 1) is StoreLocatorFragment }
        assertEquals(listOf(R.id.papDriveAwayFragment, R.id.storeLocatorFragment), shown.dropWhile { it != R.id.papDriveAwayFragment })
    }

    @Test
    fun amountOverThePumpsLimitIsCapped() {
        val home = Jobs2.home(InAppAction.GOTO_FPL).second
        // 150 is chosen at pump 3, which has no limit; the user goes back and takes pump 9, which
        // the store limits by amount: its pre-authorisation starts capped at 100.
        preAuthorisation(home, pump = "3", amount = 150).requireActivity().onBackPressedDispatcher.onBackPressed()
        Jobs2.await("the pump screen") { Jobs2.tabFragment(home, 1) is PapSelectPumpFragment }
        val preAuth = choosePump(home, pump = "9", amount = null, expected = 100)
        assertTrue(Jobs2.texts(preAuth.view).contains("Pump 9"))
    }

    /**
     * Pay at pump with no location permission yet: the option's snackbar asks for it, the user
     * allows it in the system's prompt, and pay at pump goes on to its instructions.
     */
    @Test
    fun payAtPumpGoesOnOnceLocationIsAllowed() {
        // Notifications are allowed already, so home asks for nothing.
        shadowOf(Jobs2.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (activity, home) = Jobs2.home(InAppAction.GOTO_FPL)
        Jobs2.setDeviceFix(-33.8731, 151.2065)
        tapPayAtPump(home)
        val allow = { activity.findViewById<View?>(com.google.android.material.R.id.snackbar_action) }
        Jobs2.await("the snackbar's Allow") { allow()?.isShown == true }
        allow()!!.performClick()
        val prompt = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), prompt.requestedPermissions.toList())
        // The prompt pauses the screen; the user allows, and the screen resumes.
        val host = home.childFragmentManager.findFragmentByTag("bottomNavigation#1")!!
        home.childFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
        shadowOf(Jobs2.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        home.childFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.RESUMED).commitNow()
        Jobs2.await("the instructions") { Jobs2.tabFragment(home, 1) is PapInstructionsFragment }
    }

    /**
     * Pay at pump is chosen before the device has a fix, and the device turns: the options that
     * asked for the fix are gone, and the fix that comes later leaves the new screen as it is.
     */
    @Test
    fun fixAfterTheOptionsAreGoneIsDropped() {
        shadowOf(Jobs2.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        val (activity, home) = Jobs2.home(InAppAction.GOTO_FPL)
        tapPayAtPump(home)
        ShadowLooper.idleMainLooper()
        val turned = Jobs2.turn(activity)
        Jobs2.awaitFrames("the recreated activity's screen") { turned.navController.currentDestination != null }
        val shown = turned.navController.currentDestination!!.id
        Jobs2.setDeviceFix(-33.8731, 151.2065)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(shown, turned.navController.currentDestination!!.id)
    }

    /** Home's Pay & Go tab and, once its tiles show with no loading over them, its pay-at-pump option. */
    private fun tapPayAtPump(home: HomeFragment) {
        home.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_payngo
        Jobs2.await("the options") { Jobs2.tabFragment(home, 1) is McoOptionsFragment }
        val options = Jobs2.tabFragment(home, 1) as McoOptionsFragment
        val overlay = options.requireView().findViewById<View>(R.id.loadingOverlayView)
        Jobs2.awaitFrames("the options' tiles") { "Pay at pump" in Jobs2.texts(options.view) && !overlay.isShown }
        options.requireView().findViewById<View>(R.id.papOptionCardView).performClick()
    }

    /**
     * Home's Pay & Go tab, its pay-at-pump option with the location granted and a fix at store
     * 1001, the instructions, the pump (choosePump).
     */
    private fun preAuthorisation(home: HomeFragment, pump: String, amount: Int?, refused: List<String> = emptyList()): Fragment {
        shadowOf(Jobs2.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Jobs2.setDeviceFix(-33.8731, 151.2065)
        home.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_payngo
        Jobs2.await("the options") { Jobs2.tabFragment(home, 1) is McoOptionsFragment }
        val options = Jobs2.tabFragment(home, 1) as McoOptionsFragment
        // The two options the flags turn on, each once with its participating stores, no loading over them.
        val overlay = options.requireView().findViewById<View>(R.id.loadingOverlayView)
        Jobs2.awaitFrames("the options' tiles", shown = { "; the screen showed ${Jobs2.texts(options.view)}, the loading overlay ${if (overlay.isShown) "shown" else "hidden"}" }) {
            Jobs2.texts(options.view) == listOf("2 participating stores", "2 participating stores", "Shop in store", "Pay at pump") &&
                !overlay.isShown
        }
        options.requireView().findViewById<View>(R.id.papOptionCardView).performClick()
        Jobs2.await("the instructions") { Jobs2.tabFragment(home, 1) is PapInstructionsFragment }
        Jobs2.awaitFrames("the instructions without the bottom navigation") { !home.viewBinding.homeBottomNav.isShown }

        Jobs2.tabFragment(home, 1)!!.requireView().findViewById<View>(R.id.pap_instructions_start_filling_button).performClick()
        Jobs2.await("the pump screen") { Jobs2.tabFragment(home, 1) is PapSelectPumpFragment }
        val pumpFragment = Jobs2.tabFragment(home, 1)!!
        val pumpScreen = pumpFragment.requireView()
        Jobs2.await("the store's name in the hint") { pumpScreen.findViewById<EditText>(R.id.pap_pump_number).hint == "Enter your pump number at Harbour St" }
        // Each refused number shows the app's own message, which the user dismisses.
        for (number in refused) {
            pumpScreen.findViewById<EditText>(R.id.pap_pump_number).setText(number)
            pumpScreen.findViewById<View>(R.id.papPumpNumberContinueButton).performClick()
            Jobs2.await("the refusal of \"$number\"") { pumpFragment.childFragmentManager.fragments.isNotEmpty() }
            val dialog = pumpFragment.childFragmentManager.fragments[0] as DialogFragment
            assertTrue(Jobs2.texts(dialog.requireDialog().window!!.decorView).any { it.startsWith("Enter a pump number from 1 to 99") })
            dialog.dismiss()
            Jobs2.await("the dialog to close") { pumpFragment.childFragmentManager.fragments.isEmpty() }
            // Continue takes one tap a second.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        return choosePump(home, pump, amount, amount ?: 50)
    }

    /**
     * The pump entered on the pump screen shown, then its pre-authorisation once it shows the
     * [expected] amount and the card; another amount than the default is typed on the amount
     * screen that "Change fuel amount" opens, whose Proceed goes back with it.
     */
    private fun choosePump(home: HomeFragment, pump: String, amount: Int?, expected: Int): Fragment {
        val pumpScreen = Jobs2.tabFragment(home, 1)!!.requireView()
        pumpScreen.findViewById<EditText>(R.id.pap_pump_number).setText(pump)
        pumpScreen.findViewById<View>(R.id.papPumpNumberContinueButton).performClick()
        Jobs2.await("the pre-authorisation") { Jobs2.tabFragment(home, 1) is PapPreAuthFragment }

        if (amount != null) {
            Jobs2.tap(Jobs2.tabFragment(home, 1)!!.requireView().findViewById(R.id.papPreauthorisationChangeFuelAmount))
            Jobs2.await("the amount screen") { Jobs2.tabFragment(home, 1) is PapSelectAmountFragment }
            val input = Jobs2.tabFragment(home, 1)!!.requireView().findViewById<EditText>(R.id.fragment_enter_amount_input)
            Jobs2.await("the amount so far") { input.text.toString() == "50" }
            input.setText("$amount")
            Jobs2.tabFragment(home, 1)!!.requireView().findViewById<View>(R.id.enter_amount_proceed_button).performClick()
            Jobs2.await("the pre-authorisation again") { Jobs2.tabFragment(home, 1) is PapPreAuthFragment }
        }
        val preAuth = Jobs2.tabFragment(home, 1)!!
        val model = ViewModelProvider(preAuth, Jobs2.graph.viewModelFactoryProvider.get() as ViewModelFactory)[PaymentMethodViewModel::class.java]
        Jobs2.await("the amount and the card") {
            model.getSelectedAmountOrZero() == expected && preAuth.requireView().findViewById<View>(R.id.papPreauthorisationPayWithCard).isShown &&
                preAuth.requireView().findViewById<TextView>(R.id.pap_preauthorisation_amount_label).text.toString() == "\$$expected"
        }
        return preAuth
    }
}
