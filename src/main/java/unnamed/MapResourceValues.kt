package unnamed

import android.content.Context
import androidx.core.graphics.ColorUtils

/**
 * An integer resource, such as an animation duration or a radius of the map overlays.
 */
fun integerResource(id: Int, context: Context): Int = context.resources.getInteger(id)

/**
 * The colour with its alpha replaced by [alpha] (0 to 255).
 */
fun Int.withAlpha255(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)
