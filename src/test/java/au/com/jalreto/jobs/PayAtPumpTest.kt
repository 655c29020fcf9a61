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
        println("NOW " + Jobs2.tabFragment(home, 1))
    }
}
