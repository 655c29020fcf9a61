package unnamed

class ProfileViewModel(
    val velocityAPIUseCase: ServiceOwner,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    val userDeviceInfoUseCase: DeviceInfoProvider,
    val signOutUseCase: AppStartupTask,
    val featureUseCase: FeatureUseCase,
    val velocityData: VelocityStateHolder,
    val resourceProvider: SettingsItemStrings,
    val userProfileRepo: UserProfileRepo,
    val settingsResourceProvider: ResourceStringProvider,
    val mcoTermsCondRepo: McoTermsCondRepo,
) : BaseViewModel2() {

    val _velocityState = LoadingVisibilityObservable()
    val _loadingState = LoadingVisibilityObservable()
    val _errorState = LoadingVisibilityObservable()

    /**
     * These vals have no initializer and are assigned exactly once in init below.
     */
    val profileState: ObservableState
    val configState: ObservableState
    val deviceInfoState: ObservableState
    val featureState: ObservableState
    val termsState: ObservableState
    val userDetailsState: ObservableState
    val velocityResultState: ObservableState
    val signOutState: ObservableState

    val settingsItems: DerivedState
    val settingsHeader: DerivedState
    val settingsFooter: DerivedState
    val profileSummary: DerivedState

    init {
        // The startup task runs independently of the state builders below; none of them wait for
        // it.
        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(this), null, ProfileStartupTask(this, null), 3)

        // Kept local: settings data is exposed only through the three mapped views.
        val settingsState = LiveDataBuilders.liveData(null, SettingsStateTask(this, null), 3)
        // Each state has its own task holding this view model, so tasks read the use cases
        // directly.
        profileState = LiveDataBuilders.liveData(null, ProfileStateTask(this, null), 3)
        configState = LiveDataBuilders.liveData(null, ConfigStateTask(this, null), 3)
        deviceInfoState = LiveDataBuilders.liveData(null, DeviceInfoStateTask(this, null), 3)
        featureState = LiveDataBuilders.liveData(null, FeatureStateTask(this, null), 3)
        termsState = LiveDataBuilders.liveData(null, TermsStateTask(this, null), 3)
        userDetailsState = LiveDataBuilders.liveData(null, UserDetailsStateTask(this, null), 3)
        velocityResultState = LiveDataBuilders.liveData(null, VelocityResultTask(this, null), 3)
        signOutState = LiveDataBuilders.liveData(null, SignOutStateTask(this, null), 3)

        // Three views derived from the same settings source, one from the profile source
        settingsItems = LiveDataTransforms.map(settingsState, ProfileStateMappers.settingsItems)
        // The mappings must follow the source assignments; profileSummary reads profileState,
        // which must already be set.
        settingsHeader = LiveDataTransforms.map(settingsState, ProfileStateMappers.settingsHeader)
        settingsFooter = LiveDataTransforms.map(settingsState, ProfileStateMappers.settingsFooter)
        profileSummary = LiveDataTransforms.map(profileState, ProfileStateMappers.profileSummary)
    }

    /**
     * Returns true whenever signOut completes; a thrown exception propagates instead of returning
     * false.
     */
    suspend fun signOut(): Boolean {
        signOutUseCase.signOut(arrayOf())
        return true
    }
}
