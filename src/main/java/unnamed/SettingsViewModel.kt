package unnamed

import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections

class SettingsViewModel(
    private val userProfileUseCase: CommPreferencesUpdater,
    private val deleteAccountUseCase: ResponseRepository,
    private val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val settingsResourceProvider: ResourceStringProvider,
    private val configLocalDataSource: ConfigLoader,
    private val msalAuthService: MsalAuthManager,
) : BaseViewModel2() {

    private var hasLoaded: Boolean = false

    val navigationEvents = SingleLiveEvent<ResultWrapper<NavDirections>>()
    val isLoading = LoadingVisibilityObservable(false)
    val signOutEvents = SingleLiveEvent<Unit>()

    private val errorEvents = SingleLiveEvent<Unit>()

    private val tokenRequest = LoadingVisibilityObservable<String>()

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

    private val settingsLazy = lazy { observeUserProfile("SettingsViewModel", null, null) }

    private val accountDeletedEvents = SingleLiveEvent<Unit>()
    private val pendingRequests = LoadingVisibilityObservable<Unit>()
    private val pendingRequestsView: LiveData<Unit>

    /**
     * This block must stay below pendingRequests, because property initializers and init blocks
     * run from top to bottom.
     */
    init {
        pendingRequestsView = pendingRequests
        // Loading starts as soon as the view model is constructed, inside its own scope.
        launch(ViewModelScopes.scopeFor(this), null, SettingsInitLambda(this), 3)
    }


    /**
     * A null token posts an ErrorResult that still carries the same directions, so observers can
     * see the intended destination.
     */
    fun postNavigation(navDirections: NavDirections, token: String?) {
        token?.let {
            navigationEvents.post(SuccessResult(navDirections))
        } ?: run {
            navigationEvents.post(ErrorResult(navDirections, Exception("Failed fetching token")))
        }
    }

    /**
     * Returns the id token, followed by the encoded message and ",false" when a message is present.
     */
    internal suspend fun buildTokenString(
        message: String?,
    ): String {
        var newIdToken: String = msalAuthService.getIdToken()

        // A null or empty message returns the bare id token with no suffix.
        if (!message.isNullOrEmpty()) {
            val encodedMessage = ThrowableFormatter.format(message)
            // For example, token "abc" and message "hi" give "abc," followed by the encoded
            // message, then ",false".
            newIdToken = "$newIdToken,$encodedMessage,false"
        }

        return newIdToken
    }

}
