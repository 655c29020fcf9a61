/*
 * Drives the Velocity terms and link screen. Display LiveData are mapped from the shared
 * VelocityStateHolder state. A set of liveData builder blocks collect flows from the holder, the
 * config sources and the string provider, and turn each emission into terms requests, string
 * updates, program configs or analytics events. Those blocks run only while observed, so the
 * ViewModel observes them forever with a no-op observer from init until onCleared. Terms URLs come
 * from remote config first and from the stored config second, and user actions launch coroutines
 * in viewModelScope.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import au.com.jalreto.data.models.config.SvConfig
import au.com.jalreto.data.models.velocity.SvVelocityResponse
import au.com.jalreto.domain.models.config.RemoteConfig
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch

class VelocityTermsViewModel(
    resourceProvider: SettingsItemStrings,
    private val velocityAPIUseCase: ServiceOwner,
    private val velocityDelinkAPIUseCase: VelocityDelinkUseCase,
    val velocityData: VelocityStateHolder,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val svConfigRepo: ConfigSyncScope,
    val deviceInfoUseCase: DeviceInfoProvider,
    val analytics: Analytics,
    val msalAuthService: MsalAuthManager
) : BaseViewModel2() {
    /**
     * Only fetchTerms passes this on; the Start path and config updates always request terms with
     * false.
     */
    var isFromPusher = false
    val termsLiveData = SingleLiveEvent<TermsContent>()
    val velocityLiveData = SingleLiveEvent<VelocityProgramConfig>()
    val errorLiveData = SingleLiveEvent<ErrorViewData>()

    /**
     * The page the screen opens in the browser (the Velocity join page).
     */
    val pageLiveData = SingleLiveEvent<String>()
    /**
     * The user's id token, handed to the MSAL "velocity-link" flow.
     */
    val linkTokenLiveData = SingleLiveEvent<String>()
    /**
     * The user's id token, handed to the MSAL "velocity-delink" flow.
     */
    val delinkTokenLiveData = SingleLiveEvent<String>()

    /**
     * The Velocity terms page, as fetchTerms last found it ("" while there is none).
     */
    var termsUrl = ""

    /**
     * The screen's rows follow the stored Velocity link; a null state is a delink in progress.
     */
    @JvmField
    val velocityStatus: LiveData<ResultWrapper<*>> = velocityData.velocityState.map { state ->
        if (state == null) LoadingResult<SvVelocityResponse>() else SuccessResult(state.response)
    }
    /**
     * This is true only while the state is null, which fetchInfo never sets, because it falls back
     * to emptyState when nothing is stored.
     */
    @JvmField
    val showLoading: LiveData<Boolean> = velocityData.velocityState.map { it == null }
    /**
     * For a stored velocityId "1234", this and the membership number show, showLinkView is false
     * and description uses velocity_description; an empty or missing id flips all three.
     */
    @JvmField
    val showMembershipNumber: LiveData<Boolean> =
        velocityData.velocityState.map { !it?.response?.velocityId.isNullOrEmpty() }
    /**
     * Linking and joining are offered only while no Velocity id is stored.
     */
    @JvmField
    val showLinkView: LiveData<Boolean> =
        velocityData.velocityState.map { it != null && it.response?.velocityId.isNullOrEmpty() }
    /**
     * This is the same LiveData object as showLinkView, so the join button and the link view
     * always show together.
     */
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
    /**
     * These are fixed values set once at construction, and they do not follow the Velocity state.
     */
    @JvmField
    val learnHow: LiveData<String> = MutableLiveData(resourceProvider.loadString(R.string.velocity_learn_how))
    @JvmField
    val landingImage: LiveData<Int> = MutableLiveData(R.drawable.velocity_landing)

    /**
     * This job is public and left out of privateJobs, so it runs only while something outside
     * observes it; a null config posts an ErrorViewData with shouldFinish set.
     */
    val remoteConfigJob =
        liveData<Status> {
            remoteConfigLoadUseCase.observeRemoteConfig().collect {
                if (it == null) {
                    errorLiveData.postValue(ErrorViewData(shouldFinish = true))
                }
            }
        }
    /**
     * Each config emission that carries a "velocity" terms entry requests the terms again;
     * emissions without one are ignored.
     */
    private val svConfigJob =
        liveData<Unit> {
            svConfigRepo.observeConfig().collect {
                findVelocityTermsUrl(it)?.let { url -> getVelocityTerms(url, false) }
            }
        }

    init {
        liveData<Unit> { emitMsalAccessToken() }
    }
    private val startJob =
        liveData<Unit> {
            // Start resolves the terms URL (remote config, then stored config) and requests it,
            // while CLEAR wipes the holder's data.
            velocityData.getStartEnd().collect {
                when (it) {
                    is StartEnd.Start -> getVelocityTermsUrl()?.let { url ->
                        getVelocityTerms(url = url, isFromPusher = false)
                    }
                    is StartEnd.CLEAR -> velocityData.clearData()
                }
            }
        }

    private val storeIdJob =
        liveData<Unit> {
            // Each store id update resets the header title, program name and partner name from
            // fixed HTML strings, in a separate coroutine so that collection is not held up.
            velocityData.getUpdatedStoreIdFlow().collect {
                viewModelScope.launch {
                    resourceProvider.setHeaderTitle(
                        resourceProvider.getString(R.string.cpo_terms_header_title).fromHtml(),
                    )
                    resourceProvider.setProgramName(
                        resourceProvider.getString(R.string.capone_terms).fromHtml(),
                    )
                    resourceProvider.setPartnerName(
                        resourceProvider.getString(R.string.title_vehicle).fromHtml(),
                    )
                }
            }
        }
    private val termsJob =
        liveData<Unit> {
            // Every string update rebuilds the whole TermsContent, and a missing header subtitle
            // falls back to the cpo_terms_subtitle string.
            resourceProvider.getUpdatedStrings().collect {
                viewModelScope.launch {
                    termsLiveData.postValue(
                        TermsContent(
                            headerTitle = resourceProvider.getHeaderTitle(),
                            headerSubTitle =
                                resourceProvider.getHeaderSubTitle()
                                    ?: resourceProvider.getString(R.string.cpo_terms_subtitle)
                                        .fromHtml(),
                            footerTitle = resourceProvider.getFooterTitle(),
                            mergeTerms = MergeTerms(resourceProvider).getTermsDataList(it),
                        ),
                    )
                }
            }
        }
    private val providerNameJob =
        liveData<Unit> {
            velocityData.getProviderStateFlow().collect {
                viewModelScope.launch {
                    resourceProvider.setProviderName(resourceProvider.getProviderName())
                }
            }
        }
    private val velocityStatusJob =
        liveData<Unit> {
            // Enroll, consent and activate success states each post their program config; a null
            // config posts nothing, and any other state is ignored.
            velocityData.getData().collect {
                when (it) {
                    is VelocityEnrollUIState.EnrollSuccessState -> {
                        it.enrollResponse.toVelocityProgramConfig()?.let { program ->
                            velocityLiveData.postValue(
                                program,
                            )
                        }
                    }

                    is VelocityEnrollUIState.ConsentSuccessState -> {
                        it.togglePublisherResponse.toVelocityProgramConfig()?.let { program ->
                            velocityLiveData.postValue(
                                program,
                            )
                        }
                    }

                    is VelocityActivateState.ActivateSuccessState -> {
                        it.activateResponse.toVelocityProgramConfig()?.let { program ->
                            velocityLiveData.postValue(
                                program,
                            )
                        }
                    }

                    else -> {
                    }
                }
            }
        }

    /**
     * The values these two jobs emit go to the no-op observer; they serve only to keep the
     * holder's user detail and vehicle flows collected.
     */
    private val userDetailJob =
        liveData {
            velocityData.getUserDetailFlow().collect {
                emit(it)
            }
        }
    private val vehicleJob =
        liveData {
            velocityData.getVehicleStateFlow().collect {
                emit(it)
            }
        }

    private val analyticsJob =
        liveData<Unit> {
            velocityData.getState().collect {
                // The terms screen view is logged for each ACTIVE or STARTED session state, so a
                // repeated state is logged again.
                if (it is SessionState.ACTIVE || it is SessionState.STARTED) {
                    viewModelScope.launch {
                        analytics.logEvent(
                            screenName = Analytics.SCR_TERMS_AND_CONDITIONS,
                            pageType = Analytics.PAGE_SCREEN_VIEW,
                            pageSubCategory = Analytics.PAGE_VALUE_TERMS_AND_CONDITIONS,
                            config =
                                SvConfig(
                                    source = "msj~velocity~termsandconditionsscreen",
                                ),
                        )
                    }
                }
            }
        }

    /**
     * This observer does nothing with the values it gets; observing with it forever keeps each
     * builder block active for the ViewModel's life.
     */
    private val jobObserver = Observer<Any?> { }
    /**
     * This list must stay below every job it names and above the init that observes them, because
     * properties and init blocks run in source order and an earlier position would read null.
     */
    private val privateJobs: List<LiveData<*>> = listOf(
        svConfigJob, startJob, storeIdJob, termsJob, providerNameJob,
        velocityStatusJob, userDetailJob, vehicleJob, analyticsJob,
    )

    init {
        privateJobs.forEach { it.observeForever(jobObserver) }
    }

    override fun onCleared() {
        // Removing the observer makes the builders inactive, after which liveData cancels their
        // blocks once its timeout passes; without this, the forever observers would keep
        // collecting after the ViewModel is gone.
        privateJobs.forEach { it.removeObserver(jobObserver) }
        super.onCleared()
    }

    /**
     * Remote config is asked first, with the NORMAL timeout; when it has no data or no velocity
     * entry, the stored config JSON is parsed with Moshi, and a null parse result throws at the
     * !!.
     */
    suspend fun getVelocityTermsUrl(): String? {
        val configRemote =
            remoteConfigLoadUseCase.loadAsync(timeoutType = LoadMode.NORMAL).await().data
        if (configRemote != null) {
            findVelocityTermsUrl(configRemote)?.let { return it }
        }
        // Fall back to the config kept by the repository
        val configStore = svConfigRepo.configStore
        val svConfig =
            configStore.moshi.adapter(SvConfig::class.java)
                .fromJson(configStore.getConfigJson().toString())!!
        return findVelocityTermsUrl(svConfig.toRemoteConfig())
    }

    /**
     * Each successful access token result is added to the device info; other results are skipped,
     * and collection lasts as long as the flow does.
     */
    private suspend fun emitMsalAccessToken() {
        msalAuthService.getAccessTokenResults().collectIndexed { index, result ->
            if (result is CoreResult.Success) {
                deviceInfoUseCase.addMsalAccessToken(result.data)
            }
        }
    }

    /**
     * Refreshes the screen's Velocity link from the one stored.
     */
    fun fetchInfo() {
        // A missing stored response becomes emptyState rather than null, so the screen leaves its
        // loading state.
        velocityData.velocityState.value =
            velocityData.velocityRepo.getVelocityResponse()?.let { VelocityState(it) } ?: VelocityStateHolder.emptyState
    }

    /**
     * Looks the Velocity terms page up again, asks for it and keeps it for the terms screen.
     */
    fun fetchTerms() {
        // termsUrl is set only when a URL is found; otherwise the old value stays and no request
        // is made.
        viewModelScope.launch {
            getVelocityTermsUrl()?.let { url ->
                termsUrl = url
                getVelocityTerms(url = url, isFromPusher = isFromPusher)
            }
        }
    }

    /**
     * Tracks the link and starts the link flow with the user's id token.
     */
    fun onLinkClicked() {
        viewModelScope.launch { VelocityUseCaseLambda(this@VelocityTermsViewModel).run() }
    }

    /**
     * Starts the delink flow with the user's id token and tracks the request; the flow hands back
     * "DATA_SHOULD_DELINK".
     */
    fun onDelinkClicked() {
        viewModelScope.launch { ContactEventLambda(this@VelocityTermsViewModel).invoke(this) }
    }

    /**
     * Delinks the stored Velocity id and tracks whether it went.
     */
    fun unlinkVelocityCard() {
        viewModelScope.launch {
            // Success is judged afterwards by reading the repository: an empty or missing
            // velocityId counts as delinked, and an id still stored counts as a failure.
            velocityDelinkAPIUseCase.unlinkVelocityFlow()
            val deviceInfo = deviceInfoUseCase.getDeviceInfo()
            // Missing contact or loyalty ids are tracked as empty strings.
            val customerId = deviceInfo.contactId.orEmpty()
            val loyaltyId = deviceInfo.loyaltyId.orEmpty()
            if (velocityData.velocityRepo.getVelocityResponse()?.velocityId.isNullOrEmpty()) {
                analytics.track(EventDelinkVelocitySuccess(customerId, loyaltyId))
            } else {
                analytics.track(EventDelinkVelocityFail(customerId, loyaltyId))
            }
        }
    }

    private fun findVelocityTermsUrl(config: RemoteConfig): String? {
        // This returns the url of the first entry whose feature is "velocity", or null when there
        // is none, in which case callers skip the request.
        return config.termsCondList.find { term -> term.feature == "velocity" }?.url
    }

    private fun getVelocityTerms(url: String, isFromPusher: Boolean) {
        velocityAPIUseCase.invokeTncVelocityCpo(url = url, isFromPusher = isFromPusher)
    }

    /**
     * Each mapper returns null when any link on the way to the program config is missing.
     */
    private companion object {
        fun EnrollResponse.toVelocityProgramConfig(): VelocityProgramConfig? {
            return program?.config
        }

        fun TogglePublisherEventResponse.toVelocityProgramConfig(): VelocityProgramConfig? {
            return program?.config
        }

        fun ActivateOfferResponse.toVelocityProgramConfig(): VelocityProgramConfig? {
            return this.offerProgram?.program?.config
        }
    }
}
