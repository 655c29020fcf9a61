package au.com.jalreto.jobs

import android.widget.TextView
import androidx.core.os.bundleOf
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import au.com.jalreto.ui.home.fuels.FuelSavingDialogFragment
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Job 9: the fuel-lock savings popup over home, opened by the global action home's push handler
 * uses for SHOW_FPL_SAVINGS with the push's savings (the push itself is dropped here: it needs an
 * MSAL-signed-in user, and its broadcast reaches home through NotificationFragment, which no screen
 * hosts here). A small saving gets one of the
 * small-saving messages, a user who never rated the app gets "OK", and OK leads back home.
 */
@RunWith(NativeLibraryTestRunner::class)
class FuelSavingTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun savingsPopupShowsTheSavingsMessageAndOkLeadsHome() {
        val activity = Jobs1.home()
        val savings = FuelPriceLockNotification(
            fplSavings = 450, redemptionTimestamp = Date(), title = "Fuel lock", body = "You saved", loyaltyId = null,
            deliveryId = null, sourceId = null, environment = "PROD", campaignName = null,
        )
        activity.navController.navigate(R.id.action_global_fuelForecastFragment, bundleOf("fuelPriceSavings" to savings))
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container)!!
        fun popupView() = host.childFragmentManager.fragments.filterIsInstance<FuelSavingDialogFragment>().firstOrNull()?.view
        Jobs1.await("the savings popup") { popupView()?.findViewById<TextView>(R.id.fuelSaveMsgText)?.text?.isNotEmpty() == true }
        val popup = popupView()!!

        val small = listOf(R.string.lock_saving_small_1, R.string.lock_saving_small_2, R.string.lock_saving_small_3).map { Jobs1.app.getString(it) }
        assertTrue(popup.findViewById<TextView>(R.id.fuelSaveMsgText).text.toString() in small)
        val ok = popup.findViewById<TextView>(R.id.fuelSaveOkBtn)
        assertEquals("OK", ok.text.toString())

        ok.performClick()
        Jobs1.await("home") { activity.navController.currentDestination?.id == R.id.home_fragment }
    }
}
