/*
 * Exposes terms-and-conditions acceptance and sign-out to the UI as observable results.
 * acceptTerms and saveMarketingConsent both pass a copied UserTermsCond to updateTerms, which
 * posts a loading result to mutableEvents, sends the accepted terms through updateTermsCondUseCase
 * and then posts the returned result. Only on a SuccessResult does it fetch device info and log
 * one of two analytics events. deleteAccount reports through mutableState instead, posting loading
 * and then success or error around signOut.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.domain.models.device.UserDeviceInfo
import java.util.Date
import kotlinx.coroutines.launch

class AccountSettingsViewModel(
  val signOutUseCase: AppStartupTask, 
  val updateTermsCondUseCase: UpdateTermsCondUseCase, 
  val deviceInfoUseCase: DeviceInfoProvider, 
  val analytics: Analytics, 
  quickTourUseCase: QuickTourFeatureChecker, 
  
) : BaseViewModel(quickTourUseCase) {
  val mutableEvents = LoadingVisibilityObservable<ResultWrapper<*>>()

  /**
   * Holds the same object as mutableEvents, so a value set through either name is seen through
   * both.
   */
  val events = mutableEvents

  val mutableState = LoadingVisibilityObservable<ResultWrapper<*>>()

  val state = mutableState

  /**
   * Accepts the pending terms of [termsCond] under the given version; events carries the progress.
   */
  fun acceptTerms(termsCondId: Long, termsCond: UserTermsCond) {
    updateTerms(termsCond.copy(concurrencyId = termsCondId))
  }

  /**
   * On first login the marketing consent shown with the terms is sent along with them.
   */
  fun saveMarketingConsent(termsCondId: Long, termsCond: UserTermsCond) {
    // A null marketingConsent is sent as false rather than left unset.
    updateTerms(termsCond.copy(marketingConsent = termsCond.marketingConsent ?: false, concurrencyId = termsCondId))
  }

  private fun updateTerms(termsCond: UserTermsCond) {
    viewModelScope.launch {
      mutableEvents.value = LoadingResult<Unit>()
      // Every term in the copy is marked accepted with the current time, while the caller's
      // termsCond keeps its original list.
      val accepted = termsCond.copy(termsConditions = termsCond.termsConditions.map { it.copy(isAccepted = true, timestamp = Date()) })
      val result = updateTermsCondUseCase.updateTerms(arrayOf(accepted)) as ResultWrapper<*>
      mutableEvents.value = result
      // The event choice reads the terms as they were before this update, so isAnyAccepted
      // reflects the earlier state.
      if (result is SuccessResult) trackContactEvent(termsCond.termsConditions.any { it.isAnyAccepted == true })
    }
  }

  /**
   * Declining the terms ends the session; state carries the progress.
   */
  fun deleteAccount() {
    viewModelScope.launch {
      mutableState.value = LoadingResult<Unit>()
      // Any Exception from signOut becomes an ErrorResult, so the coroutine does not fail.
      mutableState.value = try {
        signOutUseCase.signOut()
        SuccessResult(Unit)
      } catch (e: Exception) {
        ErrorResult(Unit, e)
      }
    }
  }

  suspend fun trackContactEvent(isTermsUpdate: Boolean) {
    // A null device info or null field yields empty ids, and the event is still tracked.
    var deviceInfo: UserDeviceInfo? = deviceInfoUseCase.getDeviceInfo()
    var existingCustomerId = deviceInfo?.contactId.orEmpty().orEmpty()
    val loyaltyId = deviceInfo?.loyaltyId.orEmpty().orEmpty()
    val emailHash = deviceInfo?.emailHash.orEmpty().orEmpty()
    if (isTermsUpdate) {
      analytics.track(EventUpdateRegistrationTermsScreen(existingCustomerId, loyaltyId, emailHash))
    } else {
      analytics.track(EventContactUpdatedScreen(existingCustomerId, loyaltyId, emailHash))
    }
  }
}
