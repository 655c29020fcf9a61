package au.com.jalreto.jobs

import android.Manifest
import android.location.Location
import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.mco.McoOptionsFragment
import com.google.android.gms.location.LocationResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(NativeLibraryTestRunner::class)
class PayAtPumpTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun preAuthorisedFillEndsWithTheOrder() {
        shadowOf(Jobs2.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (activity, home) = Jobs2.home(InAppAction.GOTO_FPL)
        home.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_payngo
        Jobs2.await("the options") { println("TAB " + Jobs2.tabFragment(home, 1)); Jobs2.tabFragment(home, 1) is McoOptionsFragment }
        val options = Jobs2.tabFragment(home, 1) as McoOptionsFragment
        println("OPTIONS " + Jobs2.texts(options.view))
        options.requireView().findViewById<View>(R.id.papOptionCardView).performClick()
        val fix = Location("fused").apply { latitude = -33.8731; longitude = 151.2065; accuracy = 8f }
        options.locationCallback.onLocationResult(LocationResult.create(listOf(fix)))
        Jobs2.await("the instructions") { Jobs2.tabFragment(home, 1)?.javaClass?.simpleName == "PapInstructionsFragment" }
        val instructions = Jobs2.tabFragment(home, 1)!!
        instructions.requireView().findViewById<View>(R.id.pap_instructions_start_filling_button).performClick()
        Jobs2.await("the pump screen") { Jobs2.tabFragment(home, 1) is au.com.jalreto.ui.home.pap.PapSelectPumpFragment }
        val pump = Jobs2.tabFragment(home, 1)!!
        pump.requireView().findViewById<android.widget.EditText>(R.id.pap_pump_number).setText("3")
        pump.requireView().findViewById<View>(R.id.papPumpNumberContinueButton).performClick()
        Jobs2.await("the pre-authorisation") { Jobs2.tabFragment(home, 1) is au.com.jalreto.ui.home.pap.PapPreAuthFragment }
        val preAuth = Jobs2.tabFragment(home, 1)!!
        androidx.navigation.fragment.NavHostFragment.findNavController(preAuth).currentBackStackEntry!!.savedStateHandle["selectedAmount"] = 50
        val papViewModel = androidx.lifecycle.ViewModelProvider(preAuth, Jobs2.graph.viewModelFactoryProvider.get() as unnamed.ViewModelFactory)[unnamed.PaymentMethodViewModel::class.java]
        Jobs2.await("the amount") { papViewModel.getSelectedAmountOrZero() == 50 }
        Jobs2.await("the card") { preAuth.requireView().findViewById<View>(R.id.papPreauthorisationPayWithCard).isShown }
        println("PA " + Jobs2.texts(preAuth.view))
        preAuth.requireView().findViewById<View>(R.id.papPreauthorisationPayWithCard).performClick()
        Jobs2.await("the filling screen") { println("T " + Jobs2.tabFragment(home, 1)); Jobs2.tabFragment(home, 1) is au.com.jalreto.ui.home.pap.PapStartFillingFragment }
        println("STATE " + Jobs2.userState())
        val order = org.json.JSONObject(Jobs2.userState()).getJSONArray("orders").getJSONObject(0)
        val push = au.com.jalreto.domain.models.notification.PAPNotification("SHOW_PAP_SUCCESS", order.getString("cartId"), order.getString("orderId"),
            "Done", "Drive away", null, 7, null, null, "PROD", null)
        Jobs2.call { (Jobs2.graph.pushNotificationManagerProvider.get() as unnamed.PushNotificationManager).handleNotification(InAppAction.SHOW_PAP_SUCCESS, push) }
        Jobs2.await("the drive-away screen") { println("T2 " + Jobs2.tabFragment(home, 1)); Jobs2.tabFragment(home, 1) is au.com.jalreto.ui.home.pap.PapDriveAwayFragment }
        println("DA " + Jobs2.texts(Jobs2.tabFragment(home, 1)!!.view))
    }
}
