package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.QuickTourViewModel
import unnamed.ViewModelFactory

/**
 * Job 5: no route of the current shell opens the tour, so its view model is taken from the app's
 * graph: the first tour shows the pages of the features the config enables and marks them shown
 * (Room), so the next tour has nothing left and finishes at once.
 */
@RunWith(NativeLibraryTestRunner::class)
class QuickTourTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun firstTourShowsTheEnabledFeaturesAndTheNextOneFinishesAtOnce() {
        Jobs1.launch()
        val factory = Jobs1.app.component.value.viewModelFactoryProvider.get() as ViewModelFactory

        val first = factory.create(QuickTourViewModel::class.java)
        first.submitRequest(fromNotification = false)
        Jobs1.await("the tour pages") { first.pages.value != null }
        // Velocity is on in the config: the six-page list, every feature of it enabled and unseen.
        assertEquals(6, first.pages.value!!.size)
        assertEquals(Jobs1.app.getString(R.string.quick_tour_voucher_title), first.pages.value!![3].title)
        assertNull(first.finishEvents.value)

        val second = factory.create(QuickTourViewModel::class.java)
        second.submitRequest(fromNotification = false)
        Jobs1.await("the tour to finish") { second.finishEvents.value != null }
        assertNull(second.pages.value)
    }
}
