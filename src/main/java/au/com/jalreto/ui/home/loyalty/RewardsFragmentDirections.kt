package au.com.jalreto.ui.home.loyalty

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * Not instantiable; navigation actions come from the companion.
 */
class RewardsFragmentDirections private constructor() {

    /**
     * To the in-app terms of the rewards, by title.
     */
    data class ActionNavigationRewardToTermsAndConditions(val title: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_navigation_reward_to_terms_and_conditions

        override val arguments: Bundle
            get() = Bundle().apply { putString("title", title) }
    }

    /**
     * To the web page of the rewards terms.
     */
    data class ActionNavigateToWebTermsAndConditions(val title: String, val url: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_navigate_to_web_terms_and_conditions

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", title)
                putString("url", url)
            }
    }

    companion object {
        fun actionNavigationRewardToLoyalty(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_reward_to_loyalty)

        fun actionNavigationRewardToTermsAndConditions(title: String): NavDirections =
            ActionNavigationRewardToTermsAndConditions(title)

        fun actionNavigateToWebTermsAndConditions(title: String, url: String): NavDirections =
            ActionNavigateToWebTermsAndConditions(title, url)
    }
}
