/*
 * Wallet screen view model exposing status, loading and error observables, a title, and liveData
 * sources for the profile, a feature JSON string and velocity data; each liveData block runs only
 * while observed.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

class GoogleWalletViewModel(
    private val googleWalletTokenUseCase: GoogleWalletTokenUseCase,
    private val velocityAPIUseCase: ServiceOwner,
    resourceProvider: SettingsItemStrings,
    userProfileUseCase: CommPreferencesUpdater,
    featureUseCase: FeatureUseCase,
    velocityData: VelocityStateHolder,
    val configLocalDataSource: ConfigLoader,
) : BaseViewModel2() {

    private val _status = LoadingVisibilityObservable<Int>()
    val status = _status
    private val _loading = LoadingVisibilityObservable(8)
    val loading = _loading
    private val _error = LoadingVisibilityObservable(8)
    val error = _error
    val walletTitle = resourceProvider.title
    /**
     * Computed once on first read; consumeFeatureUseCase emits it on the IO dispatcher, so that
     * first computation happens there.
     */
    private val rawJsonString by lazy { DispatchLambda3(this, 22).invoke() }
    private val consumeUserProfileUseCase =
        liveData(Dispatchers.IO) { emit(userProfileUseCase.userProfileRepo.loadUserProfile()) }
    private val consumeFeatureUseCase = liveData(
        Dispatchers.IO
    ) { emit(rawJsonString) }
    /**
     * Emits nothing unless the Velocity flag is on; then it mirrors velocityState's values.
     */
    private val consumeVelocityTransactionData = liveData {
        if (featureUseCase.isEnabled(FeatureFlag.Velocity)) emitSource(velocityData.velocityState)
    }

    /**
     * The Google Wallet token as last fetched (null after a failed fetch).
     */
    val walletStatus = MutableLiveData<Any?>()
}
