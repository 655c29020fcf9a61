package au.com.jalreto.ui.start.termsconds

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

object TermsCondLoadingFragmentDirections {
    @JvmStatic
    fun landTermsMainFlow(): NavDirections = ActionOnlyNavDirections(R.id.landTermsMainFlow)
}
