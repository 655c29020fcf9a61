package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin
import au.com.jalreto.data.models.users.SvUserProfile
import au.com.jalreto.domain.models.users.UserProfile
import timber.log.Timber

class SettingsViewModel(
    private val userProfileUseCase: CommPreferencesUpdater,
    val deleteAccountUseCase: ResponseRepository,
    private val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    val settingsResourceProvider: ResourceStringProvider,
    val configLocalDataSource: ConfigLoader,
    val msalAuthService: MsalAuthManager,
) : BaseViewModel2() {

    private var hasLoaded: Boolean = false

    val navigationEvents = SingleLiveEvent<ResultWrapper<NavDirections>>()
    val isLoading = LoadingVisibilityObservable(false)

    /** The loading state, as the account screen's handlers name it. */
    val loading: LoadingVisibilityObservable<Boolean> get() = isLoading

    /**
     * Set when a sign-in flow that changes the profile starts, so that its result fetches the
     * profile again.
     */
    var shouldRefreshProfile = false
    val signOutEvents = SingleLiveEvent<Unit>()

    private val errorEvents = SingleLiveEvent<Unit>()

    // The user's id token as the account screen asked for it; the screen clears it on each view.
    val tokenRequest = LoadingVisibilityObservable<String>()

    // The user's profile as the account screens show it: the stored one, then each one fetched.
    val userProfileResult = MediatorLiveData<ResultWrapper<UserProfile>>().apply {
        addSource(userProfileUseCase.userProfileRepo.fetchedProfile) { value = SuccessResult(it.toUserProfile()) }
    }

    /** The profile's state, as the account screen's handlers name it. */
    val profileState: MutableLiveData<ResultWrapper<UserProfile>> get() = userProfileResult

    val userProfileRepo: UserProfileRepo
        get() = userProfileUseCase.userProfileRepo

    val user: UserProfile?
        get() = userProfileResult.value?.data

    val displayName: LiveData<String>

    private val avatarUrl: LiveData<String>

    val email: LiveData<String>

    init {
        // All three profile fields come from one mediator over tokenRequest, so they update
        // together.
        val tokenMediator: LiveData<String> = TransformHelper.b(
            tokenRequest,
            ProfileEmailMapper
        )

        displayName = TransformHelper.a(tokenMediator) {
                 UserProfileMapper2.state3Mapper(it)
        }

        avatarUrl = TransformHelper.a(tokenMediator) {
                 UserProfileMapper2.state2Mapper(it)
        }

        email = TransformHelper.a(tokenMediator) {
                 UserProfileMapper2.state1Mapper(it)
        }
    }

    val settingsLazy = lazy { observeUserProfile("SettingsViewModel", null, null) }

    // Raised when an account has just been linked, so the link screen confirms it.
    val accountDeletedEvents = SingleLiveEvent<Boolean>()
    private val pendingRequests = LoadingVisibilityObservable<Unit>()
    private val pendingRequestsView: LiveData<Unit>

    val showAccountDeleted: MutableLiveData<Boolean>
        get() = accountDeletedEvents
    val showTokenRequest = MutableLiveData(false)

    // Raised when the server reports the account as deleted for lack of use.
    val accountDeletedUnusedEvents = SingleLiveEvent<Unit>()

    val pendingRequestsLiveData: LiveData<Unit>
        get() = pendingRequestsView

    val linkedEmail: LiveData<ResultWrapper<String>> =
        TransformHelper.a(userProfileResult, ProfileEmailMapper(this, 1)) as LiveData<ResultWrapper<String>>
    val mobilePhone: LiveData<ResultWrapper<String>> =
        TransformHelper.a(userProfileResult, UserProfileMapper2.MOBILE_PHONE_RESULT) as LiveData<ResultWrapper<String>>
    @JvmField
    val isCorporateAccountLinked: LiveData<ResultWrapper<Boolean>> =
        TransformHelper.a(userProfileResult, UserProfileMapper2.STAFF_DISCOUNT_RESULT) as LiveData<ResultWrapper<Boolean>>

    // The terms that cover linked accounts: the app's global terms.
    val termsConditionLinkedSeven7accounts: String
        get() = configLocalDataSource.loadConfig(false).termsCondList.firstOrNull { it.feature == "global" }?.url.orEmpty()

    /**
     * This block must stay below pendingRequests, because property initializers and init blocks
     * run from top to bottom.
     */
    init {
        pendingRequestsView = pendingRequests
        // Loading starts as soon as the view model is constructed, inside its own scope.
        CoroutineLauncher.launch(ViewModelScopes.scopeFor(this), null, SettingsInitLambda(this), 3)
    }


    /**
     * A null token posts an ErrorResult that still carries the same directions, so observers can
     * see the intended destination.
     */
    fun postNavigation(navDirections: NavDirections, token: String?) {
        token?.let {
            navigationEvents.postValue(SuccessResult(navDirections))
        } ?: run {
            navigationEvents.postValue(ErrorResult(navDirections, Exception("Failed fetching token")))
        }
    }

    /**
     * Returns the id token, followed by the encoded message and ",false" when a message is present.
     */
    internal suspend fun buildTokenString(
        message: String?,
    ): String {
        var newIdToken: String = msalAuthService.getIdToken().orEmpty()

        // A null or empty message returns the bare id token with no suffix.
        if (!message.isNullOrEmpty()) {
            val encodedMessage = ThrowableFormatter.format(message)
            // For example, token "abc" and message "hi" give "abc," followed by the encoded
            // message, then ",false".
            newIdToken = "$newIdToken,$encodedMessage,false"
        }

        return newIdToken
    }

    /**
     * Whether linking a corporate account is offered: only to users without a linked staff
     * account. [profile] defaults to the stored profile and [staffDiscountEnabled] to its flag;
     * [caller] tags the log line.
     */
    fun observeUserProfile(caller: String, profile: SvUserProfile?, staffDiscountEnabled: Boolean?): Boolean {
        val linked = staffDiscountEnabled
            ?: (profile ?: userProfileUseCase.userProfileRepo.loadUserProfile())?.staffDiscountEnabled
        Timber.tag(caller).d("corporate account linked: %s", linked)
        return linked != true
    }

    fun hasPendingRequests(): Boolean = pendingRequests.value != null

    fun postPendingRequests() {
        pendingRequests.value = Unit
    }

    fun openAddPAymentMethod() {
        navigationEvents.value = SuccessResult(PaymentMethodsDirection(PaymentMethodsOrigin.SETTINGS))
    }

}
