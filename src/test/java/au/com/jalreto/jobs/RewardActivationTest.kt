package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.domain.models.offers.BasicOffer
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.HomeViewModel
import kotlinx.coroutines.channels.toList
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.SuccessResult
import unnamed.UserProfileRepo

/**
 * Job 12: activating an offer from the offers screen (the home view model's activation use case,
 * which the offer details run) stores the activation with the backend for the user's loyalty id;
 * the offers stored again afterwards hold it activated.
 */
@RunWith(NativeLibraryTestRunner::class)
class RewardActivationTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun activatedOfferIsStoredAndComesBackActivated() {
        val (activity, _) = Jobs2.home(InAppAction.GOTO_OFFERS)
        val home = Jobs2.viewModel<HomeViewModel>(activity)
        Jobs2.await("the offers") { home.lastOffersResult?.data.orEmpty().isNotEmpty() }
        // The activation sends the stored profile's loyalty id.
        Jobs2.await("the stored profile") { (Jobs2.graph.userProfileRepoProvider.get() as UserProfileRepo).loadUserProfile() != null }
        val coffee = home.lastOffersResult!!.data!!.filterIsInstance<BasicOffer>().single { it.id == 501L }
        assertFalse(coffee.activated)

        val results = Jobs2.call { home.activateOfferUseCase.activateOffers(arrayOf(coffee)).toList() }
        assertTrue(results.last() is SuccessResult<*>)
        assertTrue(Jobs2.userState().contains("\"activatedOffers\":[\"501\"]"))

        val reloaded = Jobs2.call { home.loadOffers(true) }
        assertTrue(reloaded.data!!.filterIsInstance<BasicOffer>().single { it.id == 501L }.activated)
    }
}
