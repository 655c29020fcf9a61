package unnamed

import android.view.View
import android.widget.AutoCompleteTextView

/**
 * The arrow (indicator) of a text field with a suggestion list: a tap toggles the list, and the
 * arrow points up while the list shows.
 */
class DropdownController(val autoCompleteView: AutoCompleteTextView, val indicator: View) {
    var lastTouchTime = Long.MAX_VALUE
    var isOpen = false
    var popupWasShowing = false

    fun setIconChecked(checked: Boolean) {
        indicator.rotation = if (checked) 180f else 0f
    }

    /**
     * Closes the list when it is open, opens it otherwise; the arrow follows.
     */
    fun updateState() {
        if (isOpen) {
            autoCompleteView.dismissDropDown()
        } else {
            autoCompleteView.showDropDown()
        }
        setIconChecked(!isOpen)
        isOpen = !isOpen
    }
}
