package unnamed

import android.view.View

object ViewExtensions {
    @JvmStatic
    fun getString(resId: Int, view: View): String = view.context.getString(resId)

    /**
     * Runs [action] with the clicked view on every click.
     */
    @JvmStatic
    fun setClickAction(view: View, action: (Any?) -> Unit) = view.setOnClickListener { action(it) }
}
