package au.com.jalreto.jobs

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.MainActivity
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.fuels.FuelPriceFragment
import au.com.jalreto.ui.home.fuels.FuelsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.FuelTypeFragment
import unnamed.ProminentDisclosureDialog

/**
 * Job 7: on home's fuel tab, Find looks for the best price of the fuel type picked in the fuel
 * type list near the device: the loading screen sends the location fix to the backend and the price screen shows the
 * store's price. The location is granted and the device's fix comes through the fused location
 * provider (its stand-in in stubs/play-services).
 */
@RunWith(NativeLibraryTestRunner::class)
class FuelPriceTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    /** Home's fuel tab, laid out, with the config's fuel types and a fix on the device. */
    private fun fuelTab(): MainActivity {
        Jobs1.setDeviceFix(-33.8740, 151.2060)
        val activity = Jobs1.home()
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        Jobs1.await("the fuel types") { home.getFuelType() != null }
        Jobs1.awaitFrames("the fuel tab") { activity.findViewById<View>(R.id.fuelPriceFindButton)?.isShown == true }
        return activity
    }

    @Test
    fun findShowsTheBestPriceNearTheDevice() {
        shadowOf(Jobs1.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = fuelTab()

        // The fuel type row opens the list of the config's fuel types, where the user picks Premium 95.
        activity.findViewById<View>(R.id.fuelPriceFuelTypeItem).performClick()
        var list: RecyclerView? = null
        Jobs1.awaitFrames("the fuel type list's rows") {
            list = Jobs1.tabScreen(activity, 0)!!.childFragmentManager.fragments.filterIsInstance<FuelTypeFragment>()
                .singleOrNull()?.view?.findViewById(R.id.fuelTypeList)
            list?.childCount == 5
        }
        val rows = (0 until 5).map { list!!.getChildAt(it) }
        assertEquals(listOf("UNLEADED 91", "E10", "PREMIUM 95", "PREMIUM 98", "DIESEL"), rows.map { Jobs1.texts(it).single() })
        rows[2].performClick()
        Jobs1.awaitFrames("the picked fuel type") { Jobs1.texts(activity.findViewById(R.id.fuelPriceFuelTypeItem)) == listOf("PREMIUM 95") }

        activity.findViewById<View>(R.id.fuelPriceFindButton).performClick()
        Jobs1.await("the price screen") { Jobs1.tabScreen(activity, 0) is FuelPriceFragment }
        // Of the two fuel stores near the fix, only Harbour Street sells Premium 95 (205.9).
        val shown = Jobs1.texts(Jobs1.tabScreen(activity, 0)!!.view)
        assertEquals(listOf("Harbour Street", "Premium 95", "2", "0", "5", "9"), shown.take(6))
    }

    /**
     * The first Find with no permission yet: the location disclosure's continue, then the system's
     * prompt, granted; the search goes on to the price with no second Find.
     */
    @Test
    fun firstFindGoesOnOnceThePromptIsGranted() {
        val activity = fuelTab()

        val fuels = findPastTheDisclosure(activity)
        val prompt = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), prompt.requestedPermissions.toList())
        shadowOf(Jobs1.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        fuels.onRequestPermissionsResult(1000, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Jobs1.await("the price screen") { Jobs1.tabScreen(activity, 0) is FuelPriceFragment }
        assertEquals("Parramatta Road", Jobs1.texts(Jobs1.tabScreen(activity, 0)!!.view).first())
    }

    /** The prompt denied once: the rationale's Request asks for the permission again. */
    @Test
    fun theRationaleAsksAgainAfterADenial() {
        val activity = fuelTab()

        val fuels = findPastTheDisclosure(activity)
        val prompt = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        fuels.onRequestPermissionsResult(1000, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        Jobs1.awaitFrames("the rationale") { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)?.isShown == true }
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertNotSame(prompt, shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    /** Taps Find with no permission yet and continues past the location disclosure. */
    private fun findPastTheDisclosure(activity: MainActivity): FuelsFragment {
        activity.findViewById<View>(R.id.fuelPriceFindButton).performClick()
        val fuels = Jobs1.tabScreen(activity, 0) as FuelsFragment
        val disclosure = { fuels.childFragmentManager.fragments.filterIsInstance<ProminentDisclosureDialog>().firstOrNull() }
        Jobs1.await("the disclosure") { disclosure()?.dialog?.isShowing == true }
        disclosure()!!.dialog!!.findViewById<View>(R.id.pdAgreeBtn).performClick()
        return fuels
    }
}
