package unnamed

import android.view.View
import android.widget.TextView

/**
 * Binding adapters of the rewards tracker screen.
 */
object TrackerBinder {

    /**
     * The tracker's animations give way to the error icon and texts: hidden while the status is
     * an error, shown otherwise.
     */
    @JvmStatic
    fun bindTrackerStatus(view: View, status: TrackerViewStatus?) {
        view.visibility = if (status != null && status.isError) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun bindText(view: TextView, text: String?, loading: Boolean) = EmptyFactory.bindText(view, text, loading)
}
