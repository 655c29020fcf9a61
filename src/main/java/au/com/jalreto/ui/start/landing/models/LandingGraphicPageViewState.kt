/*
 * Holds a drawable resource id and a title for one landing graphic page.
 */
package au.com.jalreto.ui.start.landing.models

import androidx.annotation.DrawableRes

class LandingGraphicPageViewState (
    @DrawableRes
    val imgRes: Int,
    val title: String,
)
