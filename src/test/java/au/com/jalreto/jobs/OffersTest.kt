package au.com.jalreto.jobs

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.offers.BasicLoadingOffer
import au.com.jalreto.domain.models.offers.PromotionOffer
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.loyalty.RewardsFragment
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment
import au.com.jalreto.ui.home.offers.AppExclusiveView
import au.com.jalreto.ui.home.offers.BasicOffersFragment
import au.com.jalreto.ui.home.offers.OffersFragment
import au.com.jalreto.ui.home.offers.PromotionOffersFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 10: the offers tab (GOTO_OFFERS) lists the backend's basic and promotion offers; a basic offer's row opens its details. */
@RunWith(NativeLibraryTestRunner::class)
class OffersTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun offersTabListsBasicAndPromotionOffers() {
        val (activity, home) = Jobs2.home(InAppAction.GOTO_OFFERS)
        val offers = Jobs2.tabFragment(home, 3) as OffersFragment
        assertTrue(offers.isVisible)
        val basic = offers.childFragmentManager.fragments.filterIsInstance<BasicOffersFragment>().single()
        val promo = offers.childFragmentManager.fragments.filterIsInstance<PromotionOffersFragment>().single()
        val basicList = basic.requireView().findViewById<RecyclerView>(R.id.basicOfferList)
        val promoPager = promo.requireView().findViewById<ViewPager2>(R.id.promotionOfferPager)
        Jobs2.await("the offers") { basicList.adapter!!.itemCount > 0 && (promoPager.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, basicList.adapter!!.itemCount)
        assertEquals(1, promoPager.adapter!!.itemCount)

        // The basic offer's row is laid out with its title, and a tap on it opens the offer's details.
        Jobs2.awaitFrames("the basic offer's row") { basicList.childCount == 1 && Jobs2.texts(basicList).contains("\$2 coffee") }
        // With offers, the tab shows no empty state.
        assertFalse(offers.requireView().findViewById<View>(R.id.offerEmptyTitleText).isShown)
        // The featured offer shown after its placeholder leaves the screen's other pending work
        // alone, and the placeholder's delayed pulse doesn't start after it.
        val exclusive = basic.requireView().findViewById<AppExclusiveView>(R.id.basicOfferAppExclusive)
        var posted = false
        exclusive.update(BasicLoadingOffer(1L))
        basicList.postDelayed({ posted = true }, 100)
        exclusive.update(basic.offersAdapter.asyncListDiffer.currentList.first())
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(posted)
        assertNull(exclusive.viewBinding.appExclusiveDetailTextView.animation)
        // With two offers the carousel moves on by itself after five seconds, on the main thread.
        val promoOffer = promo.offersAdapter.asyncListDiffer.currentList.single() as PromotionOffer
        promo.offersAdapter.submitList(listOf(promoOffer, promoOffer.copy(id = promoOffer.id + 1))) { promo.onOffersSubmitted() }
        Jobs2.await("the two offers") { promo.offersAdapter.actualSize == 2 }
        var selectedOn: Thread? = null
        promoPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { selectedOn = Thread.currentThread() }
        })
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        Jobs2.awaitFrames("the next offer") { selectedOn != null }
        assertSame(Looper.getMainLooper().thread, selectedOn)
        val card = basicList.getChildAt(0).findViewById<View>(R.id.offer_left_fixed_line)
        assertTrue(Jobs2.tappable(card))
        card.performClick()
        Jobs2.awaitFrames("the offer's details") {
            (activity.supportFragmentManager.findFragmentByTag("OfferRewardDetailsFragment") as NavHostFragment?)
                ?.childFragmentManager?.primaryNavigationFragment is OfferRewardDetailsFragment
        }
    }
}
