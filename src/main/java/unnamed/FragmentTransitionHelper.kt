package unnamed

import android.view.View
import java.util.ArrayList
import androidx.fragment.app.FragmentTransitionImpl

object FragmentTransitionHelper {
    @JvmField
    val PLATFORM_IMPL: PlatformTransitionImpl = PlatformTransitionImpl()

    /**
     * Null when the factory cannot be built reflectively or is not a FragmentTransitionImpl, since
     * the cast failure is caught too. Callers must handle null.
     */
    @JvmField
    val IMPL: FragmentTransitionImpl? = try {
        FragmentTransitionImplFactory::class.java.getDeclaredConstructor().newInstance() as FragmentTransitionImpl
    } catch (e: Exception) {
        null
    }

    /**
     * Sets the visibility of the list of views.
     * @param views A list of views to set visibility
     * @param visibility The visibility to set the views to (i.e., [View.VISIBLE],
     * [View.INVISIBLE], [View.GONE]).
     */
    @JvmStatic
    fun setViewsVisibility(visibility: Int, views: ArrayList<View>) {
        views.forEach { it.visibility = visibility }
    }
}
