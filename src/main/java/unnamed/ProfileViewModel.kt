/*
 * Backs the profile and settings screens by loading the stored user profile into profileData and
 * exposing LiveData states that background tasks build once the view model exists. The first init
 * block starts a startup task and builds each state plus four mapped views. The second init block
 * wires the remaining observables to those states with addSource. Kotlin runs init blocks in
 * declaration order, so every state is assigned before the second block reads it. Sign-out
 * progress is tracked through signingOut around the use case call.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.users.UserProfile
import kotlinx.coroutines.launch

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
) : VelocityViewModel() {

    val _velocityState = LoadingVisibilityObservable<Any?>()
    val _loadingState = LoadingVisibilityObservable<Any?>()
    val _errorState = LoadingVisibilityObservable<Any?>()

    // The user's profile as last loaded from the stored copy.
    val profileData = MutableLiveData<UserProfile?>()

    /**
     * True only while signOut is running, and reset in its finally block.
     */
    val signingOut = MutableLiveData(false)

    /**
     * Declared without initializers, so each must be assigned exactly once in the first init
     * block.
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
        // Launches ProfileStartupTask in this view model's scope, so it is cancelled when the view
        // model is cleared.
        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(this), null, ProfileStartupTask(this, null), 3)

        // Kept local because its only use is as the source of the three settings maps below.
        val settingsState = LiveDataBuilders.liveData(null, SettingsStateTask(this, null), 3)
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
        settingsHeader = LiveDataTransforms.map(settingsState, ProfileStateMappers.settingsHeader)
        settingsFooter = LiveDataTransforms.map(settingsState, ProfileStateMappers.settingsFooter)
        profileSummary = LiveDataTransforms.map(profileState, ProfileStateMappers.profileSummary)
    }

    /**
     * The rows the settings layouts bind, derived from the states above.
     */
    init {
        // The feature state is read as a list; a null list makes the == true check false, which
        // hides the item.
        velocityVisibility.addSource(featureState) { velocityVisibility.value = (it as List<*>?)?.contains(FeatureFlag.Velocity) == true }
        storeLocatorVisibility.addSource(featureState) { storeLocatorVisibility.value = (it as List<*>?)?.contains(FeatureFlag.StoreLocator) == true }
        accountsSettingsVisibility.addSource(featureState) {
            // Account settings show when either MCO or PAP is in the list.
            accountsSettingsVisibility.value = (it as List<*>?)?.let { flags -> FeatureFlag.MCO in flags || FeatureFlag.PAP in flags } == true
        }
        // Loading and status are opposites: loading shows while no velocity result has arrived,
        // and status shows once one has.
        showVelocityLoading.addSource(velocityResultState) { showVelocityLoading.value = it == null }
        showVelocityStatus.addSource(velocityResultState) { showVelocityStatus.value = it != null }
        velocityStatus.addSource(velocityResultState) {
            // The text comes from the repository's stored response, not from the emitted value; a
            // missing or empty velocityId counts as not linked.
            velocityStatus.value = if (velocityData.velocityRepo.getVelocityResponse()?.velocityId.isNullOrEmpty()) {
                settingsResourceProvider.velocityStatusNotLinked
            } else {
                settingsResourceProvider.velocityStatusLinked
            }
        }
        name.addSource(profileState) {
            // Joins the non-null name parts with a space, so "Ann" and null give "Ann"; a null
            // profile gives a null value.
            val profile = it as UserProfile?
            name.value = UserProfileState(settingsResourceProvider.nameLabel, profile?.run { listOfNotNull(firstName, lastName).joinToString(" ") })
        }
        dateOfBirth.addSource(profileState) { dateOfBirth.value = UserProfileState(settingsResourceProvider.dateOfBirthLabel, (it as UserProfile?)?.birthDate) }
        email.addSource(profileState) { email.value = UserProfileState(settingsResourceProvider.emailLabel, (it as UserProfile?)?.emailAddress) }
        // Only a state that is exactly true counts as enrolled; null or any other value gives
        // false.
        isEnrolled.addSource(termsState) { isEnrolled.value = it == true }
        // Each mapper result is cast, so a value of another type throws ClassCastException.
        faqDerived.addSource(configState) { faqDerived.value = ConfigUrlMapper.FAQ.invoke(it) as SettingsWebItemViewState }
        termsDerived.addSource(configState) { termsDerived.value = ConfigUrlMapper.TERMS.invoke(it) as SettingsWebItemViewState }
        loadingDerived.addSource(configState) { loadingDerived.value = ConfigUrlMapper.PRIVACY.invoke(it) as SettingsWebItemViewState }
        errorDerived.addSource(deviceInfoState) { errorDerived.value = ConfigUrlMapper.USER_INFO.invoke(it) as SettingsWebItemViewState }
    }

    /**
     * Loads the stored profile again, so the screens show its latest values.
     */
    fun load() {
        // A missing stored profile sets profileData to null.
        profileData.value = userProfileRepo.loadUserProfile()?.toUserProfile()
    }

    /**
     * Fetches the profile from the server, then shows it; a failed fetch keeps the stored one.
     */
    fun retrieveProfile() {
        viewModelScope.launch {
            try {
                userProfileRepo.fetchUserProfile()
            } catch (e: Exception) {
                // the stored profile stays
            }
            // Runs whether or not the fetch succeeded, reloading from storage.
            load()
        }
    }

    /**
     * Must run on the main thread because signingOut is set through value. Returns true when the
     * use case finishes; otherwise its exception propagates after the flag is cleared.
     */
    suspend fun signOut(): Boolean {
        signingOut.value = true
        try {
            signOutUseCase.signOut(arrayOf())
        } finally {
            signingOut.value = false
        }
        return true
    }
}
