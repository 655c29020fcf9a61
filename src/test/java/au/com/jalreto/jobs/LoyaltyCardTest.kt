package au.com.jalreto.jobs

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.barcode.LoyaltyCardFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Job 13: from the rewards tab the card link opens the loyalty card, which shows the user's
 * loyalty id (from the backend's profile) under its barcode.
 */
@RunWith(NativeLibraryTestRunner::class)
class LoyaltyCardTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun loyaltyCardShowsTheUsersLoyaltyId() {
        val (_, home) = Jobs2.home(InAppAction.GOTO_REWARDS)
        val rewards = Jobs2.tabFragment(home, 4)!!
        rewards.requireView().findViewById<android.view.View>(R.id.cloudIcon).performClick() // the binding's infoTermsAndConditions
        Jobs2.await("the loyalty card") { Jobs2.tabFragment(home, 4) is LoyaltyCardFragment }
        val card = Jobs2.tabFragment(home, 4)!!.requireView()
        val shown = card.findViewById<TextView>(R.id.myCardBarcodeText)
        Jobs2.await("the loyalty id") { shown.text.isNotEmpty() }
        assertTrue(Jobs2.userState().contains("\"loyaltyId\":\"${shown.text}\""))
        assertTrue(card.findViewById<ImageView>(R.id.myCardBarcodeImage).drawable is BitmapDrawable)
    }
}
