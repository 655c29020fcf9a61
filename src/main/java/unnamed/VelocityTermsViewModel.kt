package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import au.com.jalreto.data.models.velocity.SvVelocityResponse
import au.com.jalreto.domain.models.config.RemoteConfig
import kotlinx.coroutines.launch

class VelocityTermsViewModel(
    resourceProvider: SettingsItemStrings,
    private val velocityAPIUseCase: ServiceOwner,
    private val velocityDelinkAPIUseCase: VelocityDelinkUseCase,
    private val velocityData: VelocityStateHolder,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val svConfigRepo: ConfigSyncScope,
    val deviceInfoUseCase: DeviceInfoProvider,
    val analytics: Analytics,
    private val msalAuthService: MsalAuthManager
) : BaseViewModel2() {
    var isFromPusher = false
    /**
     * The Velocity page the screen opens in the browser: the join page or the terms.
     */
    val termsLiveData = SingleLiveEvent<String>()
    /**
     * The user's id token, handed to the MSAL "velocity-delink" flow.
     */
    val velocityLiveData = SingleLiveEvent<String>()
    /**
     * The user's id token, handed to the MSAL "velocity-link" flow.
     */
    val errorLiveData = SingleLiveEvent<String>()

    /**
     * The screen's rows follow the stored Velocity link; a null state is a delink in progress.
     */
    @JvmField
    val velocityStatus: LiveData<ResultWrapper<*>> = velocityData.velocityState.map { state ->
        if (state == null) LoadingResult<SvVelocityResponse>() else SuccessResult(state.response)
    }
    @JvmField
    val showLoading: LiveData<Boolean> = velocityData.velocityState.map { it == null }
    @JvmField
    val showMembershipNumber: LiveData<Boolean> =
        velocityData.velocityState.map { !it?.response?.velocityId.isNullOrEmpty() }
    /**
     * Linking and joining are offered only while no Velocity id is stored.
     */
    @JvmField
    val showLinkView: LiveData<Boolean> =
        velocityData.velocityState.map { it != null && it.response?.velocityId.isNullOrEmpty() }
    @JvmField
    val showJoinButton: LiveData<Boolean> = showLinkView
    @JvmField
    val membershipNumber: LiveData<String> =
        velocityData.velocityState.map { it?.response?.velocityId.orEmpty() }
    @JvmField
    val description: LiveData<String> = velocityData.velocityState.map {
        resourceProvider.loadString(
            if (it?.response?.velocityId.isNullOrEmpty()) R.string.velocity_description_not_linked
            else R.string.velocity_description
        )
    }
    @JvmField
    val learnHow: LiveData<String> = MutableLiveData(resourceProvider.loadString(R.string.velocity_learn_how))
    @JvmField
    val landingImage: LiveData<Int> = MutableLiveData(R.drawable.velocity_landing)

    /**
     * Opens the join page from the config, or the fixed one when the config has none, and tracks
     * the join.
     */
    fun onJoinClicked() {
        viewModelScope.launch {
            val config = (remoteConfigLoadUseCase.launchWithTimeout().deferred.await() as ResultWrapper<*>?)
                ?.data as RemoteConfig?
            termsLiveData.value = config?.velocityJoin
                ?: "https://join.velocityfrequentflyer.com/?channelname=shopapp&source=shop-app"
            val deviceInfo = deviceInfoUseCase.getDeviceInfo()
            analytics.track(EventJoinVelocity(deviceInfo.contactId.orEmpty(), deviceInfo.loyaltyId.orEmpty()))
        }
    }

    /**
     * Tracks the link and starts the link flow with the user's id token; the stored link is cleared
     * first, so the screen shows what the flow brings back.
     */
    fun onLinkClicked() {
        viewModelScope.launch {
            val deviceInfo = deviceInfoUseCase.getDeviceInfo()
            analytics.track(EventLinkVelocity(deviceInfo.contactId.orEmpty(), deviceInfo.loyaltyId.orEmpty()))
            msalAuthService.getIdToken()?.let { idToken ->
                errorLiveData.value = idToken
                clearVelocity()
            }
        }
    }

    /**
     * Tracks the delink request and starts the delink flow with the user's id token; the flow
     * hands back "DATA_SHOULD_DELINK".
     */
    fun onDelinkClicked() {
        viewModelScope.launch {
            msalAuthService.getIdToken()?.let { idToken -> velocityLiveData.value = idToken }
            val deviceInfo = deviceInfoUseCase.getDeviceInfo()
            analytics.track(ContactLoyaltyEvent(deviceInfo.contactId.orEmpty(), deviceInfo.loyaltyId.orEmpty()))
        }
    }

    /**
     * Delinks the stored Velocity id and tracks whether it went.
     */
    fun unlinkVelocityCard() {
        viewModelScope.launch {
            velocityDelinkAPIUseCase.unlinkVelocityFlow()
            val deviceInfo = deviceInfoUseCase.getDeviceInfo()
            val customerId = deviceInfo.contactId.orEmpty()
            val loyaltyId = deviceInfo.loyaltyId.orEmpty()
            if (velocityData.velocityRepo.getVelocityResponse()?.velocityId.isNullOrEmpty()) {
                analytics.track(EventDelinkVelocitySuccess(customerId, loyaltyId))
            } else {
                analytics.track(EventDelinkVelocityFail(customerId, loyaltyId))
            }
        }
    }

    /**
     * Opens the Velocity terms page when the config names one.
     */
    fun onTermsClicked() {
        viewModelScope.launch { getVelocityTermsUrl()?.let { termsLiveData.value = it } }
    }

    private fun clearVelocity() {
        velocityData.velocityState.value = VelocityStateHolder.emptyState
        velocityData.velocityRepo.prefs.removeValue("velocity_response_json")
        velocityData.velocityRepo.prefs.removeValue("velocity_last_updated_time_in_millis")
    }

    /**
     * The remote config is tried first. If it is missing or has no velocity entry, the stored
     * config JSON is used.
     */
    suspend fun getVelocityTermsUrl(): String? {
        val configRemote =
            (remoteConfigLoadUseCase.launchWithTimeout(LoadMode.NORMAL).deferred.await() as ResultWrapper<*>?)
                ?.data as RemoteConfig?
        if (configRemote != null) {
            findVelocityTermsUrl(configRemote)?.let { return it }
        }
        // Fall back to the config kept by the repository
        val svConfig = svConfigRepo.loadConfig()
        return findVelocityTermsUrl(svConfig.toRemoteConfig())
    }

    private fun findVelocityTermsUrl(config: RemoteConfig): String? {
        // This is the first entry whose feature is "velocity", or null when there is none.
        return config.termsCondList.find { term -> term.feature == "velocity" }?.url
    }

    private fun getVelocityTerms(url: String, isFromPusher: Boolean) {
        velocityAPIUseCase.invokeTncVelocityCpo(url = url, isFromPusher = isFromPusher)
    }
}
