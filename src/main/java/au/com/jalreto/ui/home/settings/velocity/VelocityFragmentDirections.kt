package au.com.jalreto.ui.home.settings.velocity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * The feature under which the config lists the Velocity terms.
 */
const val TERM_TYPE_VELOCITY = "velocity"

/**
 * Where the Velocity screen goes: its terms and the Velocity page, both in the app's web view, and
 * the link screen.
 */
object VelocityFragmentDirections {
    // The Velocity page, also where joining starts.
    private const val VELOCITY_INFO_URL =
        "https://join.velocityfrequentflyer.com/?channelname=shopapp&source=shop-app"

    fun actionVelocityFragmentToTermsAndConditionsDetailsFragment() = TermsAndConditionsDetails()

    fun actionVelocityFragmentToVelocityInfoFragment(): NavDirections =
        TermsAndConditionsDetails().apply { url = VELOCITY_INFO_URL }

    /**
     * The Velocity link screen: this version has no VelocityLinkFragment, so the graph's action
     * opens the sign-in screen with the "velocity-link" flow.
     */
    fun actionVelocityFragmentToVelocityLinkFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_velocityFragment_to_velocityLinkFragment)

    /**
     * The terms of [type] (a config feature), shown from [url].
     */
    class TermsAndConditionsDetails : NavDirections {
        var type: String = ""
        var url: String = ""

        override val actionId: Int
            get() = R.id.action_loadWebView

        override val arguments: Bundle
            get() = bundleOf("url" to url, "type" to type)
    }
}
