package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import java.util.Date

object DefaultDispatcher {
    @JvmStatic
    fun getString(resId: Int, view: View): String = view.context.getString(resId)

    @JvmStatic
    fun getFormattedString(view: View, resId: Int, vararg formatArgs: Any?): String =
        view.context.getString(resId, *formatArgs)

    @JvmStatic
    fun getDrawable(resId: Int, view: View): Drawable? = LiveDataConverter.getDrawable(view.context, resId)

    /**
     * Stops a running spin of the view.
     */
    @JvmStatic
    fun resetAnimation(view: View) {
        view.clearAnimation()
    }

    /**
     * Spins the view around its centre, one turn a second, after startOffset milliseconds.
     */
    @JvmStatic
    fun startAnimation(view: View, startOffset: Int) {
        val rotation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotation.duration = 1000L
        rotation.startOffset = startOffset.toLong()
        rotation.repeatCount = Animation.INFINITE
        rotation.interpolator = LinearInterpolator()
        view.startAnimation(rotation)
    }

    @JvmStatic
    fun setDateText(view: TextView, date: Date?) {
        view.text = date?.let { DateCountdownFormatter.formatEndDate(it) }
    }

    @JvmStatic
    fun setExpiry(view: TextView, endDate: Date?) {
        view.text = endDate?.let { DateCountdownFormatter.formatEndDate(it) }
    }

    /**
     * Shows the digit at position index of the price (digits only, the decimal point skipped);
     * a missing digit shows nothing.
     */
    @JvmStatic
    fun setPriceDigit(view: TextView, index: Int, price: String?) {
        view.text = price?.filter { it.isDigit() }?.getOrNull(index)?.toString() ?: ""
    }
}
