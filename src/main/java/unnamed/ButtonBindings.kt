package unnamed

import android.graphics.Color
import au.com.jalreto.uicomponent.base.SvButton
import com.google.android.material.button.MaterialButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

object ButtonBindings {
    /**
     * While loading, the button is disabled and shows a spinner (white when lightSpinner is true,
     * black otherwise) instead of its text; the text is kept in originalText and put back after.
     */
    @JvmStatic
    fun setLoading(button: SvButton, isLoading: Boolean?, lightSpinner: Boolean?) {
        if (isLoading == true) {
            if (button.originalText == null) {
                button.originalText = button.text
            }
            button.text = ""
            button.isEnabled = false
            val spinner = CircularProgressDrawable(button.context)
            spinner.setColorSchemeColors(if (lightSpinner == true) Color.WHITE else Color.BLACK)
            spinner.setStyle(CircularProgressDrawable.DEFAULT)
            button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            button.icon = spinner
            spinner.start()
        } else {
            (button.icon as? CircularProgressDrawable)?.stop()
            button.icon = null
            button.originalText?.let { button.text = it }
            button.originalText = null
            button.isEnabled = true
        }
    }
}
