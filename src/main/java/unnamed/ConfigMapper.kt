package unnamed

import android.view.View
import android.widget.TextView

object ConfigMapper {
    /** The app's view of the server config. */
    @JvmStatic
    fun map(config: au.com.jalreto.data.models.config.SvConfig): au.com.jalreto.domain.models.config.RemoteConfig = config.toRemoteConfig()

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = ObjectEquality.setTextAndroidBind(view, text)

    @JvmStatic
    fun setTextValue(view: TextView, text: CharSequence?) = ObjectEquality.setTextAndroidBind(view, text)

    /**
     * Shows the view only when the result holds true. A missing result or data hides it.
     */
    @JvmStatic
    fun setVisibleWhenTrue(view: View, result: ResultWrapper<*>?) {
        ViewBindingAdapter.setVisible(view, result?.data == true)
    }

    /**
     * Shows the view only when the result holds false. A missing result or data hides it.
     */
    @JvmStatic
    fun setVisibleWhenFalse(view: View, result: ResultWrapper<*>?) {
        ViewBindingAdapter.setVisible(view, result?.data == false)
    }
}
