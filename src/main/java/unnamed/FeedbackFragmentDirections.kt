package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

object FeedbackFragmentDirections {
    @JvmStatic
    fun actionFeedbackFormToSelfieCamera(): NavDirections = ActionOnlyNavDirections(R.id.action_feedbackForm_to_selfieCamera)
}
