/*
 * Holds one quick-tour page's image resource, texts and optional terms link.
 */
package unnamed

data class QuickTourData(
  val resourceId       : Int,
  val title            : String,
  val description      : String,
  val termsClickablePart  : Int?,
  val termsAndConditionsURL : String?
)
