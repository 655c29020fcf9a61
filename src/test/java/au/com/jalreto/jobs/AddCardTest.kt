package au.com.jalreto.jobs

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AlertDialog
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.MainActivity
import com.adyen.checkout.card.R as CardR
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 20: the add-card screen's card form (Adyen's card fields) takes a card as the user types
 * it; a wrong card number gets the form's own error, and a card the backend refuses (one the user
 * has saved already) shows the backend's message and stays on the form; once closed, the message
 * does not come back when the device turns.
 */
@RunWith(NativeLibraryTestRunner::class)
class AddCardTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs3.stopServer()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cardFormTakesATypedCardAndShowsItsRefusal() {
        val home = Jobs3.paymentMethods(Jobs3.signIn())
        val form = Jobs3.addCard(home)
        val root = form.requireActivity().window.decorView
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            .let { picture -> File("target/add-card-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        Jobs3.type(form, CardR.id.editText_cardNumber, "4111 1111 1111 1112")
        assertEquals("Invalid card number", form.requireView().findViewById<TextInputLayout>(CardR.id.textInputLayout_cardNumber).error)

        // The card data.json stores for every user (Visa ending 1111, 03/30).
        val save = Jobs3.fillCard(form, "4111 1111 1111 1111", "03/30", "Alex Citizen")
        Jobs3.tap(save)
        Jobs3.awaitFrames("the refusal") {
            ShadowDialog.getShownDialogs().any { Jobs3.texts(it.window!!.decorView).contains("This card is already one of your payment methods.") }
        }
        assertEquals(R.id.addCardFragment, Jobs3.moreNav(home).currentDestination?.id)
        // Closed with OK, the message does not come back when the device turns (the activity is recreated).
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        val turned = Jobs3.turn(form.requireActivity() as MainActivity)
        Jobs3.awaitFrames("the recreated activity's screen") { turned.navController.currentDestination != null }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(0, JSONObject(Jobs3.server.stateOf(Jobs3.server.accountIdOf("new.user@example.com"))).optJSONArray("cards")?.length() ?: 0)
    }
}
