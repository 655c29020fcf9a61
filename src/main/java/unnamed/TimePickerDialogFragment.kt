/*
 * Shows a time picker that starts at the current time. When the user sets a time, it formats that
 * time as 12-hour text and passes it to the target fragment's onActivityResult as RESULT_OK under
 * the extra selectedTime.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import au.com.jalreto.R
import au.com.jalreto.ui.base.BaseDialogFragment

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import java.util.Locale

class TimePickerDialogFragment : BaseDialogFragment<ViewDataBinding>(), TimePickerDialog.OnTimeSetListener {

    // A plain picker dialog, with no layout of its own.
    override val layoutId: Int = 0


    /**
     * Created once with the fragment, so fields other than hour and minute, such as date and
     * seconds, keep their values from creation time.
     */
    private val calendar = Calendar.getInstance()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val currentTime = Calendar.getInstance()
        val hour = currentTime.get(Calendar.HOUR_OF_DAY)
        val minute = currentTime.get(Calendar.MINUTE)

        // Create and return a dialog pre-filled with the current time.
        return TimePickerDialog(requireActivity(), R.style.TimePicker, this, hour, minute, DateFormat.is24HourFormat(context))
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        // "h:mm aa" gives 12-hour text even when the picker showed 24-hour time; for example,
        // 14:05 becomes 2:05 PM in an English locale.
        val format = SimpleDateFormat("h:mm aa", Locale.getDefault())
        val formattedTime = format.format(calendar.time)
        // With no target fragment, the selected time is not delivered anywhere.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("selectedTime", formattedTime))
    }
}
