package unnamed

import androidx.annotation.DrawableRes

/**
 *
 * @property drawableAnchor anchor of the marker drawable on the x and y axes
 */
data class MapMarker(
    val latitude : Double,
    val longitude : Double,
    @DrawableRes val drawableRes : Int,
    val drawableAnchor : Pair<*,*>,
)
