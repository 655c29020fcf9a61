package au.com.jalreto.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.loyalty.RewardsFragment
import au.com.jalreto.ui.home.offers.BasicOffersFragment
import au.com.jalreto.ui.home.offers.OffersFragment
import au.com.jalreto.ui.home.offers.PromotionOffersFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 11: the rewards tab (GOTO_REWARDS) greets the user and shows the tracker at the visits the backend counted. */
@RunWith(NativeLibraryTestRunner::class)
class RewardsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun rewardsTabTrackerShowsTheVisits() {
        val (_, home) = Jobs2.home(InAppAction.GOTO_REWARDS)
        val rewards = Jobs2.tabFragment(home, 4) as RewardsFragment
        assertTrue(rewards.isVisible)
        val tracker = rewards.requireView().findViewById<View>(R.id.rewardTrackerView)
        Jobs2.await("the tracker") { tracker.contentDescription == "3visits" }
        // The greeting names the user, and no error shows.
        Jobs2.await("the greeting") { Jobs2.texts(rewards.view).let { "Hi Alex" in it && "Rewards unavailable" !in it } }
        // The home tab, tapped, goes back to home.
        assertEquals(R.id.tab_rewards, home.viewBinding.homeBottomNav.selectedItemId)
        home.viewBinding.homeBottomNav.selectedItemId = R.id.tab_home
        val hosts = home.childFragmentManager
        Jobs2.await("the home tab") { !hosts.findFragmentByTag("bottomNavigation#0")!!.isHidden && hosts.findFragmentByTag("bottomNavigation#4")!!.isHidden }
    }
}
