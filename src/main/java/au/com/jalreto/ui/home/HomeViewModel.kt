package au.com.jalreto.ui.home

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.content.Intent
import android.location.Location
import au.com.jalreto.domain.models.fuels.FindBestPriceRequest
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import au.com.jalreto.domain.models.fuels.FuelPriceLock
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.domain.models.fuels.FuelPriceOffer
import au.com.jalreto.domain.models.offers.BasicOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.domain.models.offers.PromotionOffer
import au.com.jalreto.domain.models.offers.ReadyOffer
import au.com.jalreto.domain.models.systemalert.SystemAlert
import au.com.jalreto.domain.models.payment.GooglePayActivityResult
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
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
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
import kotlinx.coroutines.CancellationException
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import unnamed.LiveDataBuilders
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.lifecycle.map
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
import unnamed.SharedPrefsStore
import unnamed.SingleLiveEvent
import unnamed.SuccessResult
import unnamed.ErrorResult
import unnamed.EmptyResult
import unnamed.LoadingResult
import unnamed.OffersRefreshCollector
import unnamed.SvConfigTimeoutHandler
import unnamed.SystemAlertRepository2
import unnamed.TransformHelper
import unnamed.UserProfileRepo
import unnamed.ViewModelScopes
import au.com.jalreto.R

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
    val homeLoadEvent = MutableLiveData<Any?>()
    val eventChannel: MutableSharedFlow<Any?> = MutableSharedFlow()
    var selectedIndex = -1
    /**
     * The Int is copied at construction, so this starts at -1 and later changes to selectedIndex
     * do not reach it.
     */
    val navigationTriggerEvent = MutableLiveData(selectedIndex)
    val setTopBarEvent = SingleLiveEvent<ActionBarState>()
    val navigationEvent = SingleLiveEvent<Any?>()
    var offers: List<Any?> = emptyList()
    var filteredOffers: List<Any?> = emptyList()
    /**
     * Read by updateCapLimit, where a value of zero or less turns the max cap off.
     */
    var maxCapCount: Int = 25
    var isFirstLoad = true
    val refreshGuard = AtomicBoolean(false)
    val progressVisible = MutableLiveData<Boolean>()
    val spinnerVisible = MutableLiveData(true)
    val footerVisible = MutableLiveData(true)
    val contentVisible = MutableLiveData(true)
    val overlayVisible = MutableLiveData(true)
    val dialogVisible = MutableLiveData(false)
    val toastVisible = MutableLiveData(false)
    val bannerVisible = MutableLiveData(true)
    val mutableInAppMessage: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val inAppMessage = mutableInAppMessage.asStateFlow()
    val pendingInitJob: LiveData<Any?> =
        LiveDataBuilders.liveData(CoroutineDispatchers.IO, HomeLiveDataBlock(this, null), 2)
    val sessionInitializedLiveData = MutableLiveData<Any?>()
    val mediatorLiveData = MediatorLiveData<Any?>().apply {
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

    val homeState: LiveData<Any?> = TransformHelper.map(homeLoadEvent, HomeMapper(this, 2))
    val headerState = TransformHelper.map(homeState, HomeStateSelectors.HEADER)
    val offersState = TransformHelper.map(homeState, HomeStateSelectors.OFFERS)
    val fuelState = TransformHelper.map(homeState, HomeStateSelectors.FUEL)
    val rewardsState = TransformHelper.map(homeState, HomeStateSelectors.REWARDS)
    val bannerState = TransformHelper.map(homeState, HomeStateSelectors.BANNER)
    val tabState: LiveData<Any?> = TransformHelper.map(homeState, HomeMapper(this, 3))

    init {
        (sharedPrefs as SharedPrefsStore).getBoolean("is_reward_enabled", false)
        TransformHelper.map(homeState, HomeStateSelectors.PROMO)
    }

    var lastTabIndex = -1
    val tabContent = TransformHelper.map(tabState, HomeMapper(this, 1))

    init {
        TransformHelper.switchMap(tabState, HomeStateSelectors.TAB_BADGE)
    }

    val offerRefresh = MutableLiveData<Any?>()
    val offerListEvent: SingleLiveEvent<Any?>
    val offerListState: MediatorLiveData<Any?>

    init {
        // offerListState and offerListEvent share this one mediator, so both refresh requests and
        // home state changes reach them.
        val mediator = MediatorLiveData<Any?>()
        mediator.addSource(offerRefresh, FunctionWrapper(7, OfferListUpdater(mediator, this)))
        mediator.addSource(homeState, FunctionWrapper(7, OfferListUpdater(this, mediator, 1)))
        offerListEvent = LiveEvents.toSingleEvent(mediator)
        offerListState = mediator
    }

    var scrollRequest = MutableLiveData<Any?>()
    val actionState = MediatorLiveData<ActionUiState>()
    val actionStateLiveData = actionState
    val uiEventChannel: Channel<Any?> = Channel()
    val dialogEventChannel: Channel<Any?> = Channel()
    val ctaActionMessages: LiveData<*> = ctaActionMessageQueue.actions.asLiveData()
    val errorMessages: LiveData<*> = errorMessageQueue.messages.asLiveData()
    val selectedTabId = MutableLiveData(R.id.tab_home)
    val reselectEvent = SingleLiveEvent<Any?>()
    val toolbarState = MutableLiveData<Any?>()
    val linkEvent = SingleLiveEvent<Any?>()
    val dialogEvent = SingleLiveEvent<Any?>()

    fun clearInAppAction() {
        val job = actionJob
        // A finished job needs no cancel. The reference is cleared and the action state reset
        // whether or not a job existed.
        if (job != null && !job.isCompleted) {
            job.cancel(null)
        }
        actionJob = null
        actionState.setValue(ActionUiState())
    }

    // Returns a view visibility: visible (0) when any pay feature is enabled, otherwise gone (8).
    suspend fun getPayActionVisibility(): Int {
        // Flags are checked in the order MCO, PAP, Grabango, and checking stops at the first
        // enabled one.
        if (featureUseCase.isAnyEnabled(FeatureFlag.MCO)) {
            return View.VISIBLE
        }
        if (featureUseCase.isAnyEnabled(FeatureFlag.PAP)) {
            return View.VISIBLE
        }
        return if (featureUseCase.isAnyEnabled(FeatureFlag.Grabango)) View.VISIBLE else View.GONE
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
        val request = SvConfigTimeoutHandler.launchWithTimeout(remoteConfigLoadUseCase)
        val remoteConfig = (request.deferred.await() as ResultWrapper<*>).data as RemoteConfig?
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

    fun updateActionBarState(state: ActionBarState) = setActionBarState(state)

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

    // ---- What the activity and the screens read and set on the shared home view model ----

    /** Google Pay results the activity receives (request code 555). */
    val googlePayResult = SingleLiveEvent<GooglePayActivityResult>()

    /**
     * The last intent the activity received other than the terms ones (a link, a notification's
     * action), kept until the home screen has acted on it and cleared it.
     */
    val intentEvent = MutableLiveData<Intent?>()

    /**
     * Whether the bottom navigation shows the tab last asked for: an in-app action clears it when it
     * switches tabs, and waits on bottomNavFlow until the home screen has shown the tab.
     */
    val bottomNavFlag = ObservableBoolean(true)
    val bottomNavFlow: Flow<Boolean> = callbackFlow {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                trySend(bottomNavFlag.get())
            }
        }
        bottomNavFlag.addOnPropertyChangedCallback(callback)
        send(bottomNavFlag.get())
        awaitClose { bottomNavFlag.removeOnPropertyChangedCallback(callback) }
    }

    /** Events for the activity itself. */
    val activityEvent = SingleLiveEvent<Any?>()

    // The home screen's tabs and bars.
    val tabChangeEvents = SingleLiveEvent<Int>()
    val resetEvents = SingleLiveEvent<Any?>()
    val pendingNavigation = MutableLiveData<Any?>()
    val authEvents = SingleLiveEvent<Any?>()
    val navigationEvents = SingleLiveEvent<Any?>()
    val isBadgeVisible = MutableLiveData<Boolean>()
    val isTopNavVisible = MutableLiveData(true)
    val isBottomNavVisible = MutableLiveData(true)
    val isTitleVisible = MutableLiveData(true)
    val isCancelButtonEnabled = MutableLiveData(false)
    val isCancelButtonVisible = MutableLiveData(false)

    /** Whether the feature is on in the config. */
    fun isFeatureEnabled(flag: FeatureFlag): Boolean = featureUseCase.isEnabled(flag)

    /** Whether back navigation goes through; screens turn it off while they must not be left. */
    var isBackEnabled = true

    /** Events the screens handle, such as back presses. */
    val events = SingleLiveEvent<Any?>()
    val backEvent = SingleLiveEvent<Any?>()

    /** The menu item the account screens point the home screen at. */
    val iconType = MutableLiveData<Int>()
    val selectedMenuItemId = MutableLiveData<Int>()
    val selectedNavItemId = MutableLiveData<Int>()
    var pendingAction: Any? = null

    /** Offer cards: the card to select and the one waiting to be selected (-1 for none). */
    val selectedCardIndex = MutableLiveData<Int>()
    var pendingCardIndex = -1
    var selectedPosition = -1
    val selectedPositionState = MutableStateFlow(-1)

    // Action bar, navigation bar, drawer and loading state of the screens. The top bar and the
    // bottom navigation are the ones home's binding reads (isTopNavVisible, isBottomNavVisible).
    val toolbarVisibility = isTopNavVisible
    val bottomBarVisible = isBottomNavVisible
    val navigationBarVisible = MutableLiveData<Boolean>()
    val tabBarHidden = MutableLiveData<Boolean>()
    val headerVisible = MutableLiveData<Boolean>()
    val backVisible = MutableLiveData<Boolean>()
    val drawerEnabled = MutableLiveData<Boolean>()
    val drawerOpen = MutableLiveData<Boolean>()
    val keyboardVisible = MutableLiveData<Boolean>()
    val loadingVisible = MutableLiveData<Boolean>()
    val ratingVisible = MutableLiveData<Boolean>()
    val fuelOverlayActive = MutableLiveData<Boolean>()
    val showSavings = MutableLiveData<Boolean>()
    val screenReady = MutableLiveData<Boolean>()
    val flowsExpanded = MutableLiveData<Boolean>()
    @JvmField var loading = false
    @JvmField var isResumed = false
    @JvmField var isLoggedIn = false
    @JvmField var isFromSettings = false
    var isPreAuthFlow = false
    var visitCounterEnabled = false
    val showBusinessSelectButton = ObservableBoolean(false)
    val papLoading = ObservableBoolean(false)
    val accountLoading = ObservableBoolean(false)

    /** The action bar state the home screen shows, as the screens set it. */
    val mutableState: LiveData<ActionBarState>
        get() = setTopBarEvent

    /** Whether the home screen's card area is collapsed (editing) or expanded. */
    val liveState = MutableLiveData<Boolean>()

    /** Whether the home map is ready. */
    val mapReady = MutableLiveData<Boolean>()

    fun onMapCreated() = mapReady.postValue(true)

    /** The feedback photo shown full screen, and whether a full-screen preview has been shown. */
    var currentPhotoInSlotVisible = -1
    val _fullScreenPhotoReviewed = MutableLiveData<Boolean>()

    fun setActionBarVisible(visible: Boolean) = toolbarVisibility.postValue(visible)

    fun showActionBar(visible: Boolean) = setActionBarVisible(visible)

    fun showActionBar(state: ActionBarState) {
        setActionBarVisible(true)
        setActionBarState(state)
    }

    fun setBottomNavigationVisible(visible: Boolean) = bottomBarVisible.postValue(visible)

    fun setNavigationBarVisible(visible: Boolean) = navigationBarVisible.postValue(visible)

    fun setTabBarHidden(hidden: Boolean) = tabBarHidden.postValue(hidden)

    fun setHeaderVisible(visible: Boolean) = headerVisible.postValue(visible)

    fun setBackVisible(visible: Boolean) = backVisible.postValue(visible)

    fun setDrawerEnabled(enabled: Boolean) = drawerEnabled.postValue(enabled)

    fun openNavigationDrawer(open: Boolean) = drawerOpen.postValue(open)

    fun notifyKeyboard(visible: Boolean) = keyboardVisible.postValue(visible)

    fun setLoadingVisible(visible: Boolean) = loadingVisible.postValue(visible)

    fun setLoading(loading: Boolean) {
        this.loading = loading
        loadingVisible.postValue(loading)
    }

    fun resetAccountLoading(loading: Boolean) = accountLoading.set(loading)

    fun setRatingVisible(visible: Boolean) = ratingVisible.postValue(visible)

    fun setFuelOverlayActive(active: Boolean) = fuelOverlayActive.postValue(active)

    fun setShowSavings(show: Boolean) = showSavings.postValue(show)

    fun setScreenReady(ready: Boolean) = screenReady.postValue(ready)

    fun onShouldFlowsExpandLiveData(expand: Boolean) = flowsExpanded.postValue(expand)

    fun setResumed(resumed: Boolean) {
        isResumed = resumed
    }

    fun setLoggedIn(loggedIn: Boolean) {
        isLoggedIn = loggedIn
    }

    fun setFromSettings(fromSettings: Boolean) {
        isFromSettings = fromSettings
    }

    fun setIsPreAuthFlow(preAuthFlow: Boolean) {
        isPreAuthFlow = preAuthFlow
    }

    fun setVisitCounter(enabled: Boolean) {
        visitCounterEnabled = enabled
    }

    /**
     * Looks again for a pending pay-at-pump or Grabango transaction while [fragment]'s view is shown
     * (the Pay & Go options screen); one found becomes the in-app action, as at the home screen's start.
     */
    fun launchForFragment(fragment: Fragment) {
        actionJob?.cancel(null)
        actionJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            val action = papTrxActionUseCase.processPapTrx() ?: grabangoTrxActionUseCase.findMatchingAction()
            if (action != null) {
                actionState.postValue(ActionUiState(action))
            }
        }
    }

    /**
     * Fetches the stored payment methods again while [fragment]'s view is shown (the Pay & Go
     * options refresh them before a service starts); a failed fetch keeps the stored ones.
     */
    fun getPaymentMethod(fragment: Fragment) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            runCatching { payRepo.fetchStoredPaymentMethods() }
        }
    }

    // Pay & Go and pay at pump.
    /** The Mco shop screen: whether leaving it asks first, and whether its basket was submitted. */
    var closeGuardEnabled = true
    val shopSubmitted = MutableLiveData<Boolean>()

    /** The Grabango shop: whether it shows its main page; null until it reported a page. */
    val isShopMainPage = MutableLiveData<Boolean>()

    /** The Grabango shop runs its own pages once it reported one. */
    val isShopActive: Boolean
        get() = isShopMainPage.value != null
    val selectedOrderType = MutableLiveData<Any?>()
    val paymentSelectedEvent = SingleLiveEvent<Boolean>()
    val startBeaconScanEvent = SingleLiveEvent<Any?>()
    val stopBeaconScanEvent = SingleLiveEvent<Any?>()
    val pulsePaySuccessFlow = SingleLiveEvent<Any?>()
    val optionsScreenShown = MutableLiveData<Boolean>()
    val shouldBlinkList = MutableLiveData<Boolean>()
    val fillingCompleted = MutableLiveData<Boolean>()
    var fillingState: Any? = null
    var amountState: Any? = null

    // Rewards and offers.
    /** The basic, promotion and ready-to-redeem (rewards) offers of the offers loaded. */
    val basicOffers: LiveData<ResultWrapper<List<Offer>>> = offersState.map { it.select { offer -> offer is BasicOffer } }
    val promotionOffers: LiveData<ResultWrapper<List<Offer>>> = offersState.map { it.select { offer -> offer is PromotionOffer } }
    val promoOffersState: LiveData<ResultWrapper<List<Offer>>> = promotionOffers
    val rewardsResult: LiveData<ResultWrapper<List<Offer>>> = offersState.map { it.select { offer -> offer is ReadyOffer } }

    /** The activated rewards. */
    val offersLD: LiveData<ResultWrapper<List<Offer>>> = offersState.map { it.select { offer -> offer is ReadyOffer && offer.activated } }
    val activatedOffers: LiveData<ResultWrapper<List<Offer>>>
        get() = offersLD

    /** The rewards to choose from (ready rewards not activated yet). */
    val rewards = MutableLiveData<ResultWrapper<List<Offer>>>()
    val selectedRewardId = MutableLiveData<Long>()

    /** Rewards ready to redeem, and the visits counted towards the next one (loyalty offers, 0..6). */
    var rewardOffers: List<Offer> = emptyList()
    var rewardCounter: List<Offer> = emptyList()
    val rewardCounterClicked = SingleLiveEvent<Unit>()

    /** The system alert the offers screen shows (null until loaded). */
    val systemAlertState = MutableLiveData<SystemAlert?>()
    val offersVisible = MutableLiveData<Boolean>()
    val loadingOverlay = MutableLiveData<Boolean>()
    var lastOffersResult: ResultWrapper<List<Offer>>? = null

    fun setOffersVisible(visible: Boolean) = offersVisible.postValue(visible)

    fun setLoadingOverlay(visible: Boolean) = loadingOverlay.postValue(visible)

    fun setProgressVisible(visible: Boolean) = progressVisible.postValue(visible)
    val selectedNewReward = MutableSharedFlow<Any?>()
    val dialogText = MutableLiveData<String?>()
    val bonusBannerClickEvent = SingleLiveEvent<Any?>()
    val rewardSelectionState = MutableLiveData<Any?>()
    var proposedRewards: List<Any?> = emptyList()
    var activeRewards: List<Any?> = emptyList()

    fun updateSelectedReward(rewardId: Long) = selectedRewardId.postValue(rewardId)

    fun dismissDialog(visible: Boolean) = dialogVisible.postValue(visible)

    /** Puts the rewards not activated yet as the rewards to choose from; force reloads the offers first. */
    fun loadRewards(force: Boolean) {
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), null, {
            val result = lastOffersResult.takeUnless { force } ?: loadOffers(force)
            rewards.postValue(result.select { it is ReadyOffer && !it.activated })
        })
    }

    /**
     * Loads the offers through the offers refresh (OffersRefreshCollector): each state of the load
     * becomes the home state, which offersState follows; the last one is returned. The offers
     * collector then hands over to onOffersLoaded.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadOffers(force: Boolean = false): ResultWrapper<List<Offer>> {
        flow<Any?> { OffersRefreshCollector(this@HomeViewModel, force).collect(this) }.collect { state ->
            // The collector follows each state with an EmptyResult; the home state keeps the state.
            if (state !is EmptyResult) {
                lastOffersResult = state as ResultWrapper<List<Offer>>
                homeLoadEvent.postValue(state)
            }
        }
        val result = lastOffersResult ?: EmptyResult()
        offers = result.data.orEmpty()
        proposedRewards = rewardOffers.filter { !(it as ReadyOffer).activated }
        activeRewards = rewardOffers.filter { (it as ReadyOffer).activated }
        return result
    }

    /** Whether the last offers load ended with no offers. */
    var offersEmpty = false

    /** The job that loads the offers again once the refresh interval has passed. */
    var refreshJob: Job? = null

    /** After the offers: the system alert the offers screen shows. */
    suspend fun onOffersLoaded() {
        try {
            val alert = systemAlertUseCase.fetchSystemAlert()
            systemAlertState.postValue(SystemAlert(alert.title, alert.message, alert.enabled))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // The alert keeps its last state.
        }
    }

    /** The same result, with only the offers [keep] accepts. */
    private fun ResultWrapper<List<Offer>>.select(keep: (Offer) -> Boolean): ResultWrapper<List<Offer>> = when (this) {
        is LoadingResult -> LoadingResult(data?.filter(keep))
        is SuccessResult -> SuccessResult(data?.filter(keep))
        is ErrorResult -> ErrorResult(data?.filter(keep), exception)
        is EmptyResult -> this
    }

    // Fuel.
    val fuelTypeLiveData = MutableLiveData<FuelType?>()
    val fuelLockLiveData = MutableLiveData<ResultWrapper<*>?>()
    val navigationLiveData = SingleLiveEvent<NavigationAction>()
    val singleEventLiveData = SingleLiveEvent<SingleEventAction>()
    var hasFuelCapData = false
    var areLocationAvailable = false

    fun getFuelType(): FuelType? = fuelTypeLiveData.value

    fun isFuelLockLoaded(): Boolean = fuelLockLiveData.value != null

    /** The fuel types of the config, the one picked in the fuel type list, and the fuel lock screen's state. */
    var fuelTypes: List<FuelType> = emptyList()
    val mutableSelectedFuelType = MutableStateFlow<FuelType?>(null)
    val selectedFuelType = mutableSelectedFuelType.asStateFlow()

    init {
        // The fuel type picked in the list is the one the fuel tab shows and Find searches for.
        ViewModelScopes.getViewModelScope(this).launch { selectedFuelType.collect { picked -> picked?.let { fuelTypeLiveData.value = it } } }
    }
    var fuelLockOrigin: String? = null
    var fuelLockStoreId: String? = null
    val fuelLockState = MutableStateFlow<Any?>(null)
    var fuelLockOffers: List<Any?> = emptyList()
    var activeFuelLocks: List<Any?> = emptyList()
    val payAtPumpActive = MutableLiveData<Boolean>()

    fun openFuelTypeList() = navigationLiveData.postValue(NavigationAction.OpenDropDown)

    fun openFuelLockHelp() = navigationLiveData.postValue(NavigationAction.OpenWebView)

    fun openLink(url: String) = linkEvent.postValue(url)

    /**
     * Loads the fuel types from the config; when none is selected yet, selects the one saved as the
     * default ("default_fuel_type"), else the first.
     */
    fun loadFuelTypes() {
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), CoroutineDispatchers.IO, {
            val types = fuelTypeUseCase.loadFuelTypes()
            fuelTypes = types
            if (fuelTypeLiveData.value == null) {
                val saved = sharedPrefs.getString("default_fuel_type")
                fuelTypeLiveData.postValue(types.firstOrNull { it.key == saved } ?: types.firstOrNull())
            }
        })
    }

    /**
     * Loads the locked fuel price held on the device: the result (SuccessResult with the lock,
     * EmptyResult without one, or ErrorResult) goes to fuelLockLiveData.
     */
    fun loadFuelLock() {
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), CoroutineDispatchers.IO, {
            val result = getFuelPriceUseCase.fetchPriceLock() as ResultWrapper<*>
            hasFuelCapData = (result as? SuccessResult<*>)?.data is FuelPriceLock
            fuelLockLiveData.postValue(result)
        })
    }

    /**
     * Locks the price of [offer]: each state of the lock (loading, then the lock or the error) goes to
     * fuelLockLiveData, an error also to errorLiveData.
     */
    suspend fun fuelOffer(offer: FuelPriceOffer) {
        fuelLockUseCase.run(offer).collect { result ->
            hasFuelCapData = hasFuelCapData || result is SuccessResult
            fuelLockLiveData.postValue(result)
            if (result is ErrorResult) {
                errorLiveData.postValue(result.exception)
            }
        }
    }

    /** Forgets when the fuel price lock savings were last checked. */
    fun clearFplCheckDate() = sharedPrefs.removeValue("fpl_check_date")

    /** The fuel prep image captured for the savings dialog; none is kept, so the dialog keeps its own background. */
    suspend fun getCapturedFuelPrepImage(): Bitmap? = null

    /** The cap reminder is due while it is on and a locked price is held. */
    fun getIsFuelCapReminderDue(): Boolean = fplCapReminderActive && hasFuelCapData

    /** Whether a locked fuel price can be redeemed, and how many cents it takes off. */
    var canRedeem = false
    var redeemableCent = 0

    /** The fuel type the best price is looked for, and the search's results. */
    val fuelPriceLiveData = MutableLiveData<FuelType?>()
    val fuelPriceResultLiveData = MutableLiveData<ErrorResult<*>?>()
    var fuelPriceJob: Job? = null

    /** An error the fuel screens show; a critical one ends the fuel flow. */
    val errorLiveData = MutableLiveData<Throwable?>()
    @JvmField var isCriticalError = false

    fun setCriticalError(critical: Boolean) {
        isCriticalError = critical
    }

    fun onErrorHandled() {
        errorLiveData.value = null
    }

    /**
     * Looks for the best price of the chosen fuel around the location; each fix replaces the search
     * before it. The best price found goes to navigationLiveData (OpenBestPrice), an error answer to
     * fuelPriceResultLiveData, a failed search to errorLiveData.
     */
    fun startMonitoringForFuelPriceData(location: Location) {
        val fuel = fuelPriceLiveData.value ?: return
        fuelPriceJob?.cancel(null)
        fuelPriceJob = CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), CoroutineDispatchers.IO, {
            try {
                val request = FindBestPriceRequest(fuel.key, location.latitude, location.longitude)
                for (result in findBestPriceInteractor.findBestPrice(request)) {
                    when (result) {
                        is SuccessResult -> navigationLiveData.postValue(NavigationAction.OpenBestPrice(fuel, result.data))
                        is ErrorResult -> fuelPriceResultLiveData.postValue(result)
                        else -> Unit
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                errorLiveData.postValue(e)
            }
        })
    }

    fun clearFuelPriceSearch() {
        fuelPriceJob?.cancel(null)
        fuelPriceJob = null
        fuelPriceResultLiveData.value = null
    }

    /**
     * The navigation actions of the fuel screens.
     */
    sealed class NavigationAction {
        object OpenWebView : NavigationAction()
        object OpenDropDown : NavigationAction()

        /** The best price found for the fuel type. */
        data class OpenBestPrice(val fuelType: FuelType, val bestPrice: Any?) : NavigationAction()
    }

    /**
     * The one-off actions of the fuel screens.
     */
    sealed class SingleEventAction {
        object OnDropDown : SingleEventAction()
        data class NavigateGooglePlayPage(val url: String) : SingleEventAction()
    }

    /**
     * A one-off event shared by all screens, with the names its senders use.
     */
    open class SharedEvent : SingleLiveEvent<Any?>() {
        fun post(value: Any?) = postValue(value)

        fun postEvent(value: Any?) = postValue(value)
    }

    /** The 3DS result of a pay-at-pump or Pay & Go pre-auth (the stripped result, or null). */
    object ThreeDSResultEvent : SharedEvent()

    /** A 3DS flow that ended without a result. */
    object ThreeDSNoResultEvent : SharedEvent()

    /**
     * Companion fields are shared by every HomeViewModel instance and outlive any single one of
     * them.
     */
    companion object {
        @JvmField
        val refreshRequestEvent = SingleLiveEvent<Any?>()

        @JvmField
        val tabRequestEvent = SingleLiveEvent<Any?>()
    }
}
