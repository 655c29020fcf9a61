package au.com.jalreto.jobs

import android.location.Location
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import au.com.jalreto.NativeLibraryTestRunner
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
import unnamed.ErrorResult
import unnamed.FuelPriceLockDao
import unnamed.SuccessResult
import unnamed.TermsCondViewModel
import unnamed.ViewModelFactory

/**
 * Job 8: locking the best price found. The price screen holds no lock button in this version (its
 * confirm dialog is not wired), so the lock is asked of home's view model as that dialog does
 * (HomeViewModel.fuelOffer): the backend keeps the lock for the user's loyalty card and the app
 * stores it in Room; a price the store no longer shows is refused and nothing is stored.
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
        val home = ViewModelProvider(Jobs1.launch())[HomeViewModel::class.java]
        // The terms check after sign-in loads the user's profile (with the loyalty card) onto the device.
        val check = (Jobs1.app.component.value.viewModelFactoryProvider.get() as ViewModelFactory).create(TermsCondViewModel::class.java)
        Jobs1.await("the terms check") { check.isLoading.value == false }
        home.loadFuelTypes()
        Jobs1.await("the fuel types") { home.getFuelType() != null }
        home.fuelPriceLiveData.value = home.getFuelType()
        home.startMonitoringForFuelPriceData(Location("fused").apply { latitude = -33.874; longitude = 151.206; accuracy = 8f })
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
