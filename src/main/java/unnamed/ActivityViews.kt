package unnamed

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat

/**
 * Views of an activity.
 */
object ActivityViews {
    /** The activity's view with the given id; throws when there is none. */
    @JvmStatic
    fun requireViewById(activity: Activity, id: Int): View = ActivityCompat.requireViewById(activity, id)
}
