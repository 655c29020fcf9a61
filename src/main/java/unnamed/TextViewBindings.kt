package unnamed

import android.widget.TextView

object TextViewBindings {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = ObjectEquality.setTextAndroidBind(view, text)
}
