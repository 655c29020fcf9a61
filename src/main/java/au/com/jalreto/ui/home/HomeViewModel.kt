package au.com.jalreto.ui.home

import android.app.Application
import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.config.TermsCond
import au.com.jalreto.ui.home.models.ActionBarState
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ActionState
import unnamed.ActionUiState
import unnamed.Analytics
import unnamed.AppConfigHolder
import unnamed.AppPreferences
import unnamed.BaseViewModel3
import unnamed.ChannelBuffer
import unnamed.ChannelFactory
import unnamed.CommPreferencesUpdater
import unnamed.ComponentFactory2
import unnamed.ConfigCompleteListener
import unnamed.ContextHolder2
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.ErrorMessageQueue
import unnamed.FeatureFlag
import unnamed.FeatureUseCase
import unnamed.FindBestPriceInteractor
import unnamed.FuelOffersLauncher
import unnamed.FuelPriceLoadingResourceProvider
import unnamed.FuelPriceLockFetcher
import unnamed.FuelTypeLoader
import unnamed.FunctionWrapper
import unnamed.GrabangoNotificationUseCase
import unnamed.HomeInitCoroutine
import unnamed.HomeLiveDataBlock
import unnamed.HomeMapper
import unnamed.HomeResumeCoroutine
import unnamed.HomeStateSelectors
import unnamed.InMobileResourceProvider
import kotlinx.coroutines.Job
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import unnamed.LiveDataBuilders
import unnamed.LiveDataConverter
import unnamed.LiveEvents
import androidx.lifecycle.MediatorLiveData
import unnamed.MediatorValueSetter
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.OfferListUpdater
import unnamed.OfferSyncScope
import unnamed.OffersViewModel
import androidx.lifecycle.OnLifecycleEvent
import unnamed.PapTrxActionUseCase
import unnamed.PaymentMethodsRepository
import unnamed.RemoteConfigClient
import unnamed.RemoteConfigResult
import unnamed.ResultWrapper
import unnamed.RewardTabBadgeFunction
import unnamed.SharedFlows
import unnamed.SharedPrefsStore
import unnamed.SingleLiveEvent
import unnamed.StateFlowWrapper
import unnamed.StateFlows
import unnamed.SvConfigTimeoutHandler
import unnamed.SystemAlertRepository2
import unnamed.TransformHelper
import unnamed.UserProfileRepo
import unnamed.ViewModelScopes

class HomeViewModel(
    val application: Application,
    val payProvider: ComponentFactory2,
    val fetchOffer: OffersViewModel,
    val fuelTypeUseCase: FuelTypeLoader,
    val sharedPrefs: AppPreferences,
    val findBestPriceInteractor: FindBestPriceInteractor,
    val fuelLockUseCase: FuelOffersLauncher,
    val getFuelPriceUseCase: FuelPriceLockFetcher,
    val userProfileUseCase: CommPreferencesUpdater,
    val fuelPriceLoadingResourceProvider: FuelPriceLoadingResourceProvider,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    val rewardTabBadgeUseCase: RewardTabBadgeFunction,
    val activateOfferUseCase: OfferSyncScope,
    ctaActionMessageQueue: ActionState,
    errorMessageQueue: ErrorMessageQueue,
    val featureUseCase: FeatureUseCase,
    val analytics: Analytics,
    val papTrxActionUseCase: PapTrxActionUseCase,
    val grabangoTrxActionUseCase: GrabangoNotificationUseCase,
    val payRepo: PaymentMethodsRepository,
    val inMobileResourceProvider: InMobileResourceProvider,
    val androidUtilsWrapper: ContextHolder2,
    val systemAlertUseCase: SystemAlertRepository2,
    val userProfileRepo: UserProfileRepo
) : BaseViewModel3(sharedPrefs), LifecycleObserver {

    var fplCapReminderActive = false
    var fplCapMaxActive = false
    var loadingJob: Job? = null
    var pendingMessage: String? = null
    var pendingMessageTitle: String? = null
    var hasShownPrompt = false
    var actionJob: Job? = null
    var remoteConfigResult: RemoteConfigResult? = null
    var isSessionStarted = false
    var isLoadingAllowed = false
    var loadingEnabled: Boolean = true
    val initGuard = AtomicBoolean(false)
    val homeLoadEvent = MutableLiveData()
    val eventChannel: MutableSharedFlow = SharedFlows.mutableSharedFlow(0, 0, 0, 6)
    var selectedIndex = -1
    /**
     * The Int is copied at construction, so this starts at -1 and later changes to selectedIndex
     * do not reach it.
     */
    val navigationTriggerEvent = MutableLiveData(selectedIndex)
    val setTopBarEvent = SingleLiveEvent()
    val navigationEvent = SingleLiveEvent()
    var offers: List<Any?> = emptyList()
    var filteredOffers: List<Any?> = emptyList()
    /**
     * Read by updateCapLimit, where a value of zero or less turns the max cap off.
     */
    var maxCapCount: Int = 25
    var isFirstLoad = true
    val refreshGuard = AtomicBoolean(false)
    val progressVisible = MutableLiveData()
    val spinnerVisible = MutableLiveData(true)
    val footerVisible = MutableLiveData(true)
    val contentVisible = MutableLiveData(true)
    val overlayVisible = MutableLiveData(true)
    val dialogVisible = MutableLiveData(false)
    val toastVisible = MutableLiveData(false)
    val bannerVisible = MutableLiveData(true)
    val mutableInAppMessage: MutableStateFlow = StateFlows.mutableStateFlow(false)
    val inAppMessage = StateFlowWrapper(mutableInAppMessage)
    val pendingInitJob: LiveData =
        LiveDataBuilders.liveData(CoroutineDispatchers.IO, HomeLiveDataBlock(this, null), 2)
    val sessionInitializedLiveData = MutableLiveData()
    val mediatorLiveData = MediatorLiveData().apply {
        addSource(pendingInitJob, FunctionWrapper(7, MediatorValueSetter(this, 1)))
        addSource(sessionInitializedLiveData, FunctionWrapper(7, MediatorValueSetter(this, 2)))
    }

    init {
        // Initializers and init blocks run in source order, so the properties declared below this
        // block are still unassigned when this launch call returns.
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), null, HomeInitCoroutine(this, null), 3)
        try {
            val configState = AppConfigHolder.configState
            RemoteConfigClient.getInstance().fetchAndActivate()
                .addOnCompleteListener(ConfigCompleteListener(2))
            RemoteConfigClient.getInstance().fetchAndActivate()
                .addOnCompleteListener(ConfigCompleteListener(1))
            RemoteConfigClient.getInstance().fetchAndActivate()
                .addOnCompleteListener(ConfigCompleteListener(0))
        } catch (e: Exception) {
            // Remote config refresh is best effort.
        }
    }

    val homeState: MediatorLiveData = TransformHelper.map(homeLoadEvent, HomeMapper(this, 2))
    val headerState = TransformHelper.map(homeState, HomeStateSelectors.HEADER)
    val offersState = TransformHelper.map(homeState, HomeStateSelectors.OFFERS)
    val fuelState = TransformHelper.map(homeState, HomeStateSelectors.FUEL)
    val rewardsState = TransformHelper.map(homeState, HomeStateSelectors.REWARDS)
    val bannerState = TransformHelper.map(homeState, HomeStateSelectors.BANNER)
    val tabState: MediatorLiveData = TransformHelper.map(homeState, HomeMapper(this, 3))

    init {
        (sharedPrefs as SharedPrefsStore).getBoolean("is_reward_enabled", false)
        TransformHelper.map(homeState, HomeStateSelectors.PROMO)
    }

    var lastTabIndex = -1
    val tabContent = TransformHelper.map(tabState, HomeMapper(this, 1))

    init {
        TransformHelper.switchMap(tabState, HomeStateSelectors.TAB_BADGE)
    }

    val offerRefresh = MutableLiveData()
    val offerListEvent: SingleLiveEvent
    val offerListState: MediatorLiveData

    init {
        // offerListState and offerListEvent share this one mediator, so both refresh requests and
        // home state changes reach them.
        val mediator = MediatorLiveData()
        mediator.addSource(offerRefresh, FunctionWrapper(7, OfferListUpdater(mediator, this)))
        mediator.addSource(homeState, FunctionWrapper(7, OfferListUpdater(this, mediator, 1)))
        offerListEvent = LiveEvents.toSingleEvent(mediator)
        offerListState = mediator
    }

    var scrollRequest = MutableLiveData()
    val actionState = MediatorLiveData()
    val actionStateLiveData = actionState
    val uiEventChannel: ChannelBuffer = ChannelFactory.create(0, 0, 7)
    val dialogEventChannel: ChannelBuffer = ChannelFactory.create(0, 0, 7)
    val ctaActionMessages: LiveData = LiveDataConverter.asLiveData(ctaActionMessageQueue.messages, null, 3)
    val errorMessages: LiveData = LiveDataConverter.asLiveData(errorMessageQueue.messages, null, 3)
    val selectedTabId = MutableLiveData(2131362411)
    val reselectEvent = SingleLiveEvent()
    val toolbarState = MutableLiveData()
    val linkEvent = SingleLiveEvent()
    val dialogEvent = SingleLiveEvent()

    fun clearInAppAction() {
        val job = actionJob
        // A finished job needs no cancel. The reference is cleared and the action state reset
        // whether or not a job existed.
        if (job != null && !job.isCompleted()) {
            job.cancel(null)
        }
        actionJob = null
        actionState.setValue(ActionUiState(null, 7))
    }

    // Returns a view visibility: visible (0) when any pay feature is enabled, otherwise gone (8).
    suspend fun getPayActionVisibility(): Int {
        // Flags are checked in the order MCO, PAP, Grabango, and checking stops at the first
        // enabled one.
        if (featureUseCase.isAnyEnabled(FeatureFlag.MCO)) {
            return 0
        }
        if (featureUseCase.isAnyEnabled(FeatureFlag.PAP)) {
            return 0
        }
        return if (featureUseCase.isAnyEnabled(FeatureFlag.Grabango)) 0 else 8
    }

    fun setRefreshInProgress(inProgress: Boolean) {
        refreshGuard.set(inProgress)
        // Ending a refresh also tries the one-time initial load. It passes false, so loadingJob is
        // left running.
        if (!inProgress) {
            completeInitialLoad(false)
        }
        refreshGuard.get()
    }

    suspend fun getLoyaltyTermsUrl(): String? {
        val request = SvConfigTimeoutHandler.load(remoteConfigLoadUseCase, null, 2)
        val remoteConfig = (request.result.await() as ResultWrapper).data as RemoteConfig?
        val termsCondList: List<TermsCond>? = remoteConfig?.termsCondList
        // Returns null when the config, its terms list or a "loyalty" entry is missing. If several
        // entries match, the first one's url wins.
        return termsCondList?.firstOrNull { it.feature == "loyalty" }?.url
    }

    fun completeInitialLoad(cancelPending: Boolean) {
        // The guard flips to true once and nothing here resets it, so homeLoadEvent gets at most
        // one value per ViewModel. Every later call does nothing, including the ones made from
        // setRefreshInProgress.
        if (initGuard.compareAndSet(false, true)) {
            if (cancelPending) {
                // This runs only when cancelPending is true, so loadingEnabled becomes true here
                // before the pending loading job is cancelled.
                loadingEnabled = cancelPending
                loadingJob?.cancel(null)
            }
            homeLoadEvent.setValue(loadingEnabled)
        }
    }

    fun setActionBarState(state: ActionBarState) {
        setTopBarEvent.postValue(state)
    }

    fun setContentAndOverlayVisible(visible: Boolean) {
        contentVisible.setValue(visible)
        overlayVisible.setValue(visible)
    }

    fun setContentVisible(visible: Boolean) {
        contentVisible.setValue(visible)
    }

    fun updateCapLimit() {
        fplCapReminderActive = featureUseCase.isEnabled(FeatureFlag.FplCapReminderActive)
        // A zero or negative maxCapCount keeps the max cap off even when its flag is on. With the
        // default of 25 it follows the flag alone.
        fplCapMaxActive = featureUseCase.isEnabled(FeatureFlag.FplCapMaxActive) && maxCapCount > 0
        featureUseCase.isEnabled(FeatureFlag.FplCapMinActive)
    }

    fun setContentAndFooterVisible(visible: Boolean) {
        contentVisible.setValue(visible)
        footerVisible.setValue(visible)
    }

    @OnLifecycleEvent(LifecycleEvent.ON_RESUME)
    fun onResume() {
        // Runs on every resume, not only the first, and is launched in the ViewModel scope.
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), null, HomeResumeCoroutine(this, null), 3)
    }

    /**
     * Companion fields are shared by every HomeViewModel instance and outlive any single one of
     * them.
     */
    companion object {
        @JvmField
        val refreshRequestEvent = SingleLiveEvent()

        @JvmField
        val tabRequestEvent = SingleLiveEvent()
    }
}
