package unnamed

import au.com.jalreto.domain.models.device.UserDeviceInfo

class AccountSettingsViewModel(
  val signOutUseCase: AppStartupTask, 
  val updateTermsCondUseCase: UpdateTermsCondUseCase, 
  val deviceInfoUseCase: DeviceInfoProvider, 
  val analytics: Analytics, 
  quickTourUseCase: QuickTourFeatureChecker, 
  
) : BaseViewModel(quickTourUseCase) {
  val mutableEvents = LoadingVisibilityObservable()

  /**
   * These are the same objects as the mutable fields, so holders of events or state can also
   * change them.
   */
  val events = mutableEvents

  val mutableState = LoadingVisibilityObservable()

  val state = mutableState

  /**
   * Tracks the terms event when isTermsUpdate is true, otherwise the contact event; missing device
   * info or fields are sent as empty strings.
   */
  suspend fun trackContactEvent(isTermsUpdate: Boolean) {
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
