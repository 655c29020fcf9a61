/*
 * A click handler opens either the date picker (pickerKind 0) or the time picker (any other value)
 * owned by a feedback fragment. The picker is shown only when it is not already added, with the
 * fragment as target and its request code, so the choice returns there.
 */
package unnamed

import android.view.View
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment

class PickerClickListener(
    @JvmField val fragment: FeedbackFragment,
    @JvmField val pickerKind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (pickerKind) {
            0 -> {
                // Skipping an already-added picker stops a quick second tap from showing the same
                // dialog fragment twice.
                if (!fragment.datePicker.isAdded) {
                    val datePicker = fragment.datePicker
                    try {
                        // Setting the target with the request code lets the picker hand its result
                        // back to this fragment.
                        datePicker.setTargetFragment(fragment, fragment.requestCodeDate)
                        datePicker.show(fragment.parentFragmentManager, "datePicker")
                    } catch (dateException: Exception) {
                        // The picker could not be shown; the click is ignored
                    }
                }
            }
            else -> {
                // Same guard as the date branch, so repeated taps open at most one time picker.
                if (!fragment.timePicker.isAdded) {
                    val timePicker = fragment.timePicker
                    try {
                        timePicker.setTargetFragment(fragment, fragment.requestCodeTime)
                        timePicker.show(fragment.parentFragmentManager, "timePicker")
                    } catch (timeException: Exception) {
                        // The picker could not be shown; the click is ignored
                    }
                }
            }
        }
    }
}
