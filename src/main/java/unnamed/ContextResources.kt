package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object ContextResources {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = LiveDataConverter.getDrawable(context, resId)
}
