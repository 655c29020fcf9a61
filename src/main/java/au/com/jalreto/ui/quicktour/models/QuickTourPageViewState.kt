/*
 * Describes one tour page's content. Both buttons default to hidden, and both terms fields default
 * to null.
 */
package au.com.jalreto.ui.quicktour.models

data class QuickTourPageViewState(
    val image: Int,
    val title: String,
    val detail: String,
    val showSkipButton: Boolean = false,
    val showConfirmButton: Boolean = false,
    val termsClickablePart: Int? = null,
    val termsAndConditionsURL: String? = null
)
