package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object Drawables {
    @JvmStatic
    fun get(context: Context, resId: Int): Drawable? = LiveDataConverter.getDrawable(context, resId)
}
