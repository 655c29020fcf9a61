/*
 * Loads the user's terms, starts a background refresh and opens the terms screen when conditions
 * exist. Any failure, including a failed cast, is logged and swallowed.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.config.UserTermsCond
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TermsConditionsCheck(private val termsHandler: PaymentFlowController) {
    suspend operator fun invoke()  {
        try {
            val cond = termsHandler.getUserTermsUseCase() as UserTermsCond
            val context = termsHandler.context
            // Launched without waiting, so navigation below can happen before the refresh
            // finishes.
            termsHandler.viewModelScope.launch(Dispatchers.IO) { termsHandler.refreshTerms() }
            if (cond.termsConditions.isNotEmpty())
                termsHandler.navigator.startActivity(context, PublicKeyRepository.createTermsIntent(context, cond))
        } catch (e: Exception) {
            termsHandler.logWriteUseCase(e)
        }
    }
}
