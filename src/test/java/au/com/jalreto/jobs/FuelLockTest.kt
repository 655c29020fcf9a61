package au.com.jalreto.jobs

import android.Manifest
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.fuels.FuelBestPrice
import au.com.jalreto.domain.models.fuels.FuelPriceOffer
import au.com.jalreto.ui.home.HomeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.ErrorResult
import unnamed.FuelPriceLockDao
import unnamed.SuccessResult

/**
 * Job 8: the fuel lock's How it works, and locking the best price that Find found on the fuel tab, with the location granted and a
 * fix on the device (the lock sends it with the offer). The price screen holds no lock button in
 * this version (its confirm dialog is not wired), so the lock is asked of home's view model as that
 * dialog does (HomeViewModel.fuelOffer): the backend keeps the lock for the user's loyalty card and
 * the app stores it in Room; a price the store no longer shows is refused and nothing is stored.
 */
@RunWith(NativeLibraryTestRunner::class)
class FuelLockTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    private fun lock(home: HomeViewModel, offer: FuelPriceOffer): Any? {
        home.fuelLockLiveData.value = null
        home.viewModelScope.launch { home.fuelOffer(offer) }
        Jobs1.await("the lock") { home.fuelLockLiveData.value.let { it is SuccessResult<*> || it is ErrorResult<*> } }
        return home.fuelLockLiveData.value
    }

    @Test
    fun theBestPriceIsLockedAndStoredButAStalePriceIsRefused() {
        shadowOf(Jobs1.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Jobs1.setDeviceFix(-33.874, 151.206)
        // Home after the terms check, which loads the user's profile (with the loyalty card) onto the device.
        val activity = Jobs1.home()
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        Jobs1.await("the fuel tab") { home.getFuelType() != null && activity.findViewById<View>(R.id.fuelPriceFindButton)?.isShown == true }
        // How it works: the fuel lock's instructions, and OK goes back to the fuel tab.
        Jobs1.tap(activity.findViewById(R.id.fuelLockHowItWorksText))
        Jobs1.awaitFrames("the instructions") { activity.findViewById<View>(R.id.fuelLockInstructionsOkayButton)?.isShown == true }
        activity.findViewById<View>(R.id.fuelLockInstructionsOkayButton).performClick()
        Jobs1.awaitFrames("the fuel tab again") { activity.findViewById<View>(R.id.fuelPriceFindButton)?.isShown == true }
        activity.findViewById<View>(R.id.fuelPriceFindButton).performClick()
        Jobs1.await("the best price") { home.navigationLiveData.value is HomeViewModel.NavigationAction.OpenBestPrice }
        val offer = ((home.navigationLiveData.value as HomeViewModel.NavigationAction.OpenBestPrice).bestPrice as FuelBestPrice).fuelPriceOffer!!
        val dao = Jobs1.app.component.value.fuelPriceLockDaoProvider.get() as FuelPriceLockDao

        assertTrue(lock(home, offer.copy(price = offer.price - 10)) is ErrorResult<*>)
        assertTrue(runBlocking { dao.getAll() }.isEmpty())

        assertTrue(lock(home, offer) is SuccessResult<*>)
        val stored = runBlocking { dao.getAll() }.single()
        assertEquals(1849 to "U91", stored.price to stored.fuelType.key)
    }
}
