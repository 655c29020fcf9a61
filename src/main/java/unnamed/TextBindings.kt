package unnamed

import android.widget.TextView

object TextBindings {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = ObjectEquality.setTextAndroidBind(view, text)
}
