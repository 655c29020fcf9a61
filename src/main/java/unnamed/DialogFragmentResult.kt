package unnamed

import androidx.annotation.StringRes

/**
 * What a result dialog shows: the title's string resource and the body text.
 */
data class DialogFragmentResult(
    @StringRes val titleRes: Int,
    val bodyText: String?
)
