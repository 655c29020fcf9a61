package unnamed

import android.view.View

object ViewExtensions {
    @JvmStatic
    fun getString(resId: Int, view: View): String = view.context.getString(resId)
}
