package au.com.jalreto.jobs

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.MainActivity
import au.com.jalreto.ui.home.HomeFragment
import com.adyen.checkout.card.R as CardR
import com.facebook.react.bridge.JavaOnlyMap
import org.robolectric.shadows.ShadowLooper
import unnamed.InAppDirections

/** Steps of the jobs3 tests: home and its "more" tab. */
internal object Jobs3 : JobSteps() {
    fun home(activity: MainActivity): HomeFragment {
        activity.navController.navigate(InAppDirections(InAppAction.GOTO_FPL))
        ShadowLooper.idleMainLooper()
        return current(activity) as HomeFragment
    }

    /** Home, then the "more" tab of the bottom navigation (settings). */
    fun more(activity: MainActivity): Fragment {
        val home = home(activity)
        activity.findViewById<View>(R.id.homeTabShouldI).performClick()
        ShadowLooper.idleMainLooper()
        return tab(home)!!
    }

    /** The nav controller of the "more" tab (navigation_shouldi, the third tab host). */
    fun moreNav(home: HomeFragment): NavController =
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#2") as NavHostFragment).navController

    /** The fragment shown in the "more" tab of HomeFragment. */
    fun tab(home: HomeFragment): Fragment? = tabFragment(home, 2)

    /** The account screen's payment methods (their React view run), from the "more" tab. */
    fun paymentMethods(activity: MainActivity): HomeFragment {
        more(activity).requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = current(activity) as HomeFragment
        tab(home)!!.requireView().findViewById<View>(R.id.paymentMethodButton).performClick()
        awaitFrames("the React view") { reactProps("PaymentMethods") != null }
        return home
    }

    /** The payment methods' add-card button, as the React view reports its press: the add-card screen, its card form shown. */
    fun addCard(home: HomeFragment): Fragment {
        reactNative.callNativeMethod("ReactNativeEventManager", "sendRNEvent", JavaOnlyMap.of("event", "AddCardButton", "actionType", "onPress"))
        awaitFrames("the card form") { moreNav(home).currentDestination?.id == R.id.addCardFragment && tab(home)!!.requireView().findViewById<View>(CardR.id.editText_cardNumber).isShown }
        return tab(home)!!
    }

    /** Types [text] into the card form's field [id], once focused and scrolled within reach, as the keyboard would, and leaves the field. */
    fun type(form: Fragment, id: Int, text: String) {
        val field = form.requireView().findViewById<EditText>(id)
        field.requestFocus()
        awaitFrames("the field within reach") { withinReach(field) }
        field.setText(text)
        field.clearFocus()
        ShadowLooper.idleMainLooper()
    }

    /** Fills the card form as the user types it (CVC 737): its Save button, once the card is complete. */
    fun fillCard(form: Fragment, number: String, expiry: String, holder: String): View {
        type(form, CardR.id.editText_cardNumber, number)
        type(form, CardR.id.editText_expiryDate, expiry)
        type(form, CardR.id.editText_securityCode, "737")
        type(form, CardR.id.editText_cardHolder, holder)
        val save = form.requireView().findViewById<View>(R.id.saveCardButton)
        await("the card to be complete") { save.isEnabled }
        return save
    }
}
