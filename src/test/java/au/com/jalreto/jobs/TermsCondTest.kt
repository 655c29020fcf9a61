package au.com.jalreto.jobs

import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AppUtils
import unnamed.TermsCondViewModel
import unnamed.ViewModelFactory

/**
 * Job 4: the app's terms check finds the backend's unaccepted global terms and sends them in the
 * SHOW_TERMS_COND intent (AppUtils.createTermsIntent, as the check and the push do); the terms
 * screen opens, Agree stores the acceptance at the backend and leads home, and the next check
 * finds nothing left to accept.
 */
@RunWith(NativeLibraryTestRunner::class)
class TermsCondTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    private fun termsCheck(): TermsCondViewModel {
        val factory = Jobs1.app.component.value.viewModelFactoryProvider.get() as ViewModelFactory
        val check = factory.create(TermsCondViewModel::class.java)
        Jobs1.await("the terms check") { check.isLoading.value == false }
        return check
    }

    @Test
    fun agreeingToPendingTermsStoresThemAndOpensHome() {
        Jobs1.launch()
        val pending = termsCheck().userTermsCond.value!!.data!!
        assertEquals(listOf("global"), pending.termsConditions.map { it.feature })

        val activity = Jobs1.launch(AppUtils.createTermsIntent(Jobs1.app, pending))
        Jobs1.await("the terms screen") { activity.navController.currentDestination?.id == R.id.termsCondFragment }
        activity.findViewById<View>(R.id.termsAgreeButton).performClick()
        Jobs1.await("home") { activity.navController.currentDestination?.id == R.id.home_fragment }

        assertNull(termsCheck().userTermsCond.value)
    }
}
