package unnamed

import android.view.View

object ViewStrings {
    @JvmStatic
    fun getString(view: View, resId: Int, vararg formatArgs: Any?): String = view.context.getString(resId, *formatArgs)
}
