package au.com.jalreto.ui.start.landing.models

import androidx.annotation.DrawableRes

class LandingGraphicPageViewState (
    @DrawableRes
    val graphic: Int,
    val title: String,
)
