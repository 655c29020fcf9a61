package unnamed

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.data.models.config.SvConfig
import au.com.jalreto.domain.models.config.RemoteConfig
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch

class VelocityTermsViewModel(
    resourceProvider: SettingsItemStrings,
    private val velocityAPIUseCase: ServiceOwner,
    private val velocityDelinkAPIUseCase: VelocityDelinkUseCase,
    private val velocityData: VelocityStateHolder,
    private val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val svConfigRepo: ConfigSyncScope,
    private val deviceInfoUseCase: DeviceInfoProvider,
    private val analytics: Analytics,
    private val msalAuthService: MsalAuthManager
) : BaseViewModel2() {
    var isFromPusher = false
    val termsLiveData = SingleLiveEvent<TermsContent>()
    val velocityLiveData = SingleLiveEvent<VelocityProgramConfig>()
    val errorLiveData = SingleLiveEvent<ErrorViewData>()
    private val remoteConfigJob =
        liveData<Unit> {
            remoteConfigLoadUseCase.observeRemoteConfig().collect {
                // A null remote config posts an error that asks the screen to finish.
                if (it == null) {
                    errorLiveData.postValue(ErrorViewData(shouldFinish = true))
                }
            }
        }
    private val svConfigJob =
        liveData<Unit> {
            svConfigRepo.observeConfig().collect {
                // Each config emission that has a velocity terms entry triggers a terms request.
                findVelocityTermsUrl(it)?.let { url -> getVelocityTerms(url, false) }
            }
        }

    init {
        liveData<Unit> { emitMsalAccessToken() }
    }
    private val startJob =
        liveData<Unit> {
            velocityData.getStartEnd().collect {
                when (it) {
                    is StartEnd.Start -> getVelocityTermsUrl()?.let { url ->
                        getVelocityTerms(url = url, isFromPusher = false)
                    }
                    is StartEnd.CLEAR -> velocityData.clearData()
                }
            }
        }

    private val resourceJob1 =
        liveData<Unit> {
            velocityData.getUpdatedStoreIdFlow().collect {
                // The setters run in separate coroutines, so collection continues without waiting
                // for them.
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
    private val resourceJob2 =
        liveData<Unit> {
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
    private val resourceJob3 =
        liveData<Unit> {
            velocityData.getProviderStateFlow().collect {
                viewModelScope.launch {
                    resourceProvider.setProviderName(resourceProvider.getProviderName())
                }
            }
        }
    private val velocityStatusJob =
        liveData<Unit> {
            velocityData.getData().collect {
                // Only the three success states post a program config, and a null config is
                // skipped. Other states are ignored.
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
                // A screen view is logged for every ACTIVE or STARTED session state that is
                // collected.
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
     * The remote config is tried first. If it is missing or has no velocity entry, the stored
     * config JSON is used.
     */
    suspend fun getVelocityTermsUrl(): String? {
        val configRemote =
            remoteConfigLoadUseCase.loadAsync(timeoutType = LoadMode.NORMAL).await().data
        if (configRemote != null) {
            findVelocityTermsUrl(configRemote)?.let { return it }
        }
        // Fall back to the config kept by the repository
        val configStore = svConfigRepo.configStore
        // The !! throws if the stored JSON parses to null.
        val svConfig =
            configStore.moshi.adapter(SvConfig::class.java)
                .fromJson(configStore.getConfigJson().toString())!!
        return findVelocityTermsUrl(svConfig.toRemoteConfig())
    }

    private suspend fun emitMsalAccessToken() {
        // Only Success results are stored, and each one adds a token.
        msalAuthService.getAccessToken().collectIndexed { index, result ->
            if (result is CoreResult.Success) {
                deviceInfoUseCase.addMsalAccessToken(result.data)
            }
        }
    }

    private fun findVelocityTermsUrl(config: RemoteConfig): String? {
        // This is the first entry whose feature is "velocity", or null when there is none.
        return config.termsCondList.find { term -> term.feature == "velocity" }?.url
    }

    private fun getVelocityTerms(url: String, isFromPusher: Boolean) {
        velocityAPIUseCase.invokeTncVelocityCpo(url = url, isFromPusher = isFromPusher)
    }

    private companion object {
        /**
         * Each of these returns null if any link in its chain is null.
         */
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
