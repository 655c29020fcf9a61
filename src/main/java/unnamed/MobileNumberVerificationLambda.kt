/*
 * Runs the verification screen's callback for the chosen variant. Only variant 3 is handled here:
 * it joins the received value with the phone prefix and the normalized entered number, then
 * navigates.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import au.com.jalreto.ui.home.verification.MobileNumberVerificationFragment
import au.com.jalreto.uicomponent.base.SvProgressBar
import kotlin.jvm.internal.Lambda
import au.com.jalreto.R

/**
 * Callback shared by the mobile number verification screen; [variant] selects which handler runs.
 */
class MobileNumberVerificationLambda(
    val fragment: MobileNumberVerificationFragment,
    val variant: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            3 -> {
                // For value V, prefix P and normalized number N the text is "V,PN,true". The
                // prefix and number are joined with no comma between them.
                val text = (value as String) + "," + fragment.getString(R.string.pin_phone_prefix) +
                    SharedHelpers.normalizeNumber(fragment.viewBinding.mobileNumberEntryField.text.toString()) +
                    ",true"
                // Mode 2 picks the alternate route, and every other mode picks the standard one.
                // Both routes get the same name and text.
                val direction: NavDirection = when (VerificationConfig.current.mode) {
                    2 -> AlternateRouteDirection("verify-mobile-number", text, null)
                    else -> VerificationRouteDirection("verify-mobile-number", text, null)
                }
                fragment.navigate(direction)
            }
            // The other variants are kept in MobileNumberVerificationLambdaUnbuilt.kt.
            else -> throw IllegalArgumentException("No MobileNumberVerificationLambda variant $variant")
        }
    }

}
