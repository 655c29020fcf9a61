package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.enums.InAppAction
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.PaymentMethodViewModel
import unnamed.PumpNumberViewModel

/**
 * Job 16: at a pay-at-pump store (found from the location as the app does), entering the pump
 * number prepares a cart for that store with the backend and moves on to the pre-authorisation.
 */
@RunWith(NativeLibraryTestRunner::class)
class PayAtPumpTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun pumpNumberPreparesACartAtTheStore() {
        val (activity, _) = Jobs2.home(InAppAction.GOTO_MCO)
        val store = Jobs2.call { Jobs2.graph.createPapTransactionRepository().fetchStoreInfo("-33.8731", "151.2065", "5") }
        assertEquals("1001", store.id)

        val pump = Jobs2.viewModel<PumpNumberViewModel>(activity)
        var moved = false
        pump.navigationEvent.observeForever { moved = true }
        Jobs2.await("the cached store") { pump.storeName.value != null }
        // A pump number outside 1..99 is refused before any cart is asked for.
        pump.savePumpNumber("120")
        Jobs2.await("the refusal") { pump.errorEventLive.value != null }
        assertFalse(moved)
        assertFalse(Jobs2.userState().contains("\"carts\""))

        pump.savePumpNumber("3")
        Jobs2.await("the prepared cart") { moved }
        assertTrue(Jobs2.userState().contains("\"carts\":{\"${PaymentMethodViewModel.cachedStoreName}\":\"1001\"}"))
    }
}
