/*
 * Pairs a feature flag with whether its quick tour was shown.
 */
package unnamed

data class QuickTourUserData(
  val feature: FeatureFlag,
  val isShown: Boolean
) {
  override fun toString(): String {
    return "QuickTourUserData(feature=$feature, isShown=$isShown)"
  }
}
