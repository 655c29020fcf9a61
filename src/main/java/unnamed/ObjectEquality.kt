package unnamed

import android.text.Spanned
import android.widget.TextView

/**
 * Sets a view's text only when it differs from the current one, so an unchanged value does not
 * reset the cursor or selection.
 */
object ObjectEquality {
    @JvmStatic
    fun setTextAndroidBind(view: TextView, text: CharSequence?) {
        val oldText = view.text
        if (text === oldText || (text == null && oldText.isEmpty())) {
            return
        }
        if (text is Spanned) {
            if (text == oldText) {
                return
            }
        } else if (text != null && oldText != null && text.toString() == oldText.toString()) {
            return
        }
        view.text = text
    }
}
