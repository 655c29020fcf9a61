package unnamed

import android.widget.TextView
import au.com.jalreto.R

/**
 * Text binding adapters that cover a text with the shimmer placeholder while its data loads.
 */
object EmptyFactory {

    /**
     * Sets [text]; while [loading] the view pulses under the shimmer drawable instead.
     */
    @JvmStatic
    fun bindText(view: TextView, text: String?, loading: Boolean) {
        view.text = text
        if (loading) {
            view.foreground = loadDrawable(R.drawable.shimmer, view)
            view.startLoadingAnimation()
        } else {
            view.foreground = null
            view.stopLoadingAnimation()
        }
    }

    /**
     * As [bindText], loading while [result] is absent or a LoadingResult.
     */
    @JvmStatic
    fun bindResultText(view: TextView, result: ResultWrapper<*>?, text: String?) =
        bindText(view, text, result == null || result is LoadingResult<*>)
}
