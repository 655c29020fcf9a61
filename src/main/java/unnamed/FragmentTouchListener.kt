package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import au.com.jalreto.ui.home.barcode.LoyaltyCardFragment
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment

/**
 * Handles touches in one of three ways chosen by option, casting instance to the matching type
 * each time. Option 0 passes the event to a loyalty card screen's gesture detector and consumes
 * it. Option 1 performs a click and hides the soft keyboard for a feedback screen. Any other
 * option drives a dropdown controller's open state.
 */
class FragmentTouchListener(val instance: Any?, val option: Int) : View.OnTouchListener {
    private fun touch(instance: Any, view: View, event: MotionEvent): Boolean {
        when(option) {
            0 -> {
                val id = LoyaltyCardFragment.defaultValue
                (instance as LoyaltyCardFragment).gestureDetector.onTouchEvent(event)
                return true
            }

            1 -> {

                val id = FeedbackFragment.storagePermissions
                view.performClick()
                val fragment = (instance as FeedbackFragment)
                // The keyboard is hidden only while the screen has both a view and an activity.
                if(fragment.view!=null && fragment.activity!=null){
                    val imm = fragment.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(fragment.view!!.windowToken, 0)
                }
            }
            else -> {
                val controller = (instance as DropdownController)
                if (event.action == MotionEvent.ACTION_UP) {
                    // More than 300 ms since the last release, or a negative gap, closes the
                    // controller before updateState; a release within 300 ms leaves isOpen true
                    // from the previous release.
                    if (System.currentTimeMillis() - controller.lastTouchTime !in 0..300) controller.isOpen = false
                    controller.updateState()
                    controller.isOpen = true
                    controller.lastTouchTime = System.currentTimeMillis()
                }
            }
        }
        // Options 1 and other values return false, so the view also handles the event.
        return false;
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return touch(instance!!, v, event)
    }

}
