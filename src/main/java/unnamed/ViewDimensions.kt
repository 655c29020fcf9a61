package unnamed

import android.view.View

/**
 * The dimension resource in pixels, read through the view's resources.
 */
fun getDimension(resId: Int, view: View): Float = view.resources.getDimension(resId)
