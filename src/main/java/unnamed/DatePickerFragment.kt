/*
 * Shows a date picker limited to a recent window ending now, and reports the chosen day as text to
 * the target fragment. onCreateDialog makes this object the dialog's listener, so the choice
 * arrives in onDateSet, which writes it into the calendar field and sends it back through
 * onActivityResult.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import au.com.jalreto.R
import au.com.jalreto.ui.base.BaseDialogFragment

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.os.Bundle
import android.widget.DatePicker

import java.util.Locale

class DatePickerFragment : BaseDialogFragment<ViewDataBinding>(), DatePickerDialog.OnDateSetListener {

  // A plain picker dialog, with no layout of its own.
  override val layoutId: Int = 0


  /**
   * Created with the fragment. onDateSet sets only year, month and day, so the time of day stays
   * from when the fragment was created.
   */
  val calendar: Calendar = Calendar.getInstance()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val today = Calendar.getInstance()
    val year = today[Calendar.YEAR]
    val month = today[Calendar.MONTH]
    val day = today.get(Calendar.DAY_OF_MONTH)
    val datePickerDialog = DatePickerDialog(requireActivity(), R.style.Theme_Navigation_Dialog, this, year, month, day)
    val datePicker: DatePicker = datePickerDialog.datePicker
    // Both bounds are read from the clock when the dialog is built, so the window is counted in
    // milliseconds from that instant, not from midnight.
    datePicker.maxDate = System.currentTimeMillis()
    // Only the last 30 days can be picked
    datePicker.minDate = System.currentTimeMillis() - 2592000000L
    return datePickerDialog
  }

  override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
    calendar[Calendar.YEAR] = year
    // Both the picker and Calendar number months from zero, so the value passes through unchanged,
    // and the M pattern prints month 0 as 1.
    calendar[Calendar.MONTH] = month
    calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

    val sdf = SimpleDateFormat("d/M/yyyy", Locale.getDefault())
    val strDate = sdf.format(calendar.time)
    // If no target fragment is set, the result is dropped.
    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("selectedDate", strDate))
  }
}
