package unnamed

import android.widget.TextView

object TextBindingAdapters {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = ObjectEquality.setTextAndroidBind(view, text)
}
