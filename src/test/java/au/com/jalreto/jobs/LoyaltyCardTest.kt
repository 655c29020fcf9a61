package au.com.jalreto.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.barcode.LoyaltyCardFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.EAN13Reader
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Job 13: from the rewards tab the card link opens the loyalty card, which shows the user's
 * loyalty id (from the backend's profile) under its barcode, an EAN-13 of that id.
 */
@RunWith(NativeLibraryTestRunner::class)
class LoyaltyCardTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loyaltyCardShowsTheUsersLoyaltyId() {
        val (activity, home) = Jobs2.home(InAppAction.GOTO_REWARDS)
        val rewards = Jobs2.tabFragment(home, 4)!!
        Jobs2.tap(rewards.requireView().findViewById(R.id.cloudIcon)) // the binding's infoTermsAndConditions
        Jobs2.await("the loyalty card") { Jobs2.tabFragment(home, 4) is LoyaltyCardFragment }
        val card = Jobs2.tabFragment(home, 4)!!.requireView()
        val shown = card.findViewById<TextView>(R.id.myCardBarcodeText)
        Jobs2.await("the loyalty id") { shown.text.isNotEmpty() }
        // A 13-digit id is shown in groups of 1, 6 and 6.
        val loyaltyId = shown.text.toString().replace(" ", "")
        assertTrue(Jobs2.userState().contains("\"loyaltyId\":\"$loyaltyId\""))
        // The barcode is drawn once the card is laid out, black bars on transparent: read on white.
        val image = card.findViewById<ImageView>(R.id.myCardBarcodeImage)
        Jobs2.awaitFrames("the barcode") { (image.drawable as? BitmapDrawable)?.bitmap != null }
        val barcode = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(barcode.width * barcode.height).also { barcode.getPixels(it, 0, barcode.width, 0, 0, barcode.width, barcode.height) }
        val source = RGBLuminanceSource(barcode.width, barcode.height, pixels.map { if (it == Color.BLACK) it else Color.WHITE }.toIntArray())
        assertEquals(loyaltyId, EAN13Reader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/loyalty-card.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
