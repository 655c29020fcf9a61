package au.com.jalreto.data.models.quicktour

import unnamed.FeatureFlag

/**
 * The feature field is dropped when mapped to QuickTourData.
 */
data class SvQuickTourData(
    val resourceId: Int,
    val title: String,
    val description: String,
    val feature: FeatureFlag,
    val termsClickablePart: Int? = null,
    val termsURL: String? = null
) {
    // The names the quick-tour item list builds entries with.
    constructor(iconId: Int, title: String, subtitle: String, flag: FeatureFlag) : this(iconId, title, subtitle, flag, null, null)
}
