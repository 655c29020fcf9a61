package unnamed

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

/**
 * The steps of finding the navigation controller set on a view or on one of its parents.
 */
object NavViewLambdas {
    /** The view's parent, when it is a view. */
    @JvmField
    val VIEW_PARENT: (View) -> View? = { it.parent as? View }

    /** The navigation controller set on the view itself, if any. */
    @JvmField
    val VIEW_NAV_CONTROLLER: (View) -> NavController? = {
        when (val tag = it.getTag(androidx.navigation.R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            else -> tag as NavController?
        }
    }
}
