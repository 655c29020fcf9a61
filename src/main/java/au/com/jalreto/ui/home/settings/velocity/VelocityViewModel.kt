/*
 * Drives the Velocity settings screen from the velocity result flow. Each exposed LiveData
 * collects velocityData.getVelocity() on its own and maps every Resource state to one view value:
 * loading flag, status text, description, membership number, or link and join visibility. onCreate
 * starts the velocity load and also collects the same flow to log analytics for errors.
 * getTermsAndConditionsUrl looks up the terms link in remote config first and then in the locally
 * stored SvConfig. refreshTokensIfNeeded refreshes the stored auth state and flips refreshing
 * around the refresh.
 */
package au.com.jalreto.ui.home.settings.velocity

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import au.com.jalreto.data.models.config.SvConfig
import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.device.UserDeviceInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import unnamed.AnalyticsEvent
import unnamed.AnalyticsManager
import unnamed.AppMutableLiveData
import unnamed.AuthStateRepo
import unnamed.BaseViewModel
import unnamed.DeviceInfoUseCase
import unnamed.RemoteConfigLoadUseCase
import unnamed.Resource
import unnamed.ResourceProvider
import unnamed.SvAuthenticator
import unnamed.SvConfigRepo
import unnamed.VelocityAPIUseCase
import unnamed.VelocityData
import unnamed.VelocityDelinkAPIUseCase
import unnamed.isVelocityLinked
import unnamed.toRemoteConfig

class VelocityViewModel(
    resourceProvider: ResourceProvider,
    val velocityAPIUseCase: VelocityAPIUseCase,
    val velocityDelinkAPIUseCase: VelocityDelinkAPIUseCase,
    val velocityData: VelocityData,
    val remoteConfigLoadUseCase: RemoteConfigLoadUseCase,
    val svConfigRepo: SvConfigRepo,
    val svAuthenticator: SvAuthenticator,
    val deviceInfoUseCase: DeviceInfoUseCase,
    val authStateRepo: AuthStateRepo
) : BaseViewModel(), LifecycleObserver {

    /**
     * The block runs when the LiveData is first observed and emits a single value from
     * deviceInfoUseCase.
     */
    val deviceInfo: LiveData<UserDeviceInfo?> = liveData {
        emit(deviceInfoUseCase())
    }

    val velocityStatusValue: MutableLiveData<String> = AppMutableLiveData()
    val descriptionValue: MutableLiveData<String> = AppMutableLiveData()
    val membershipNumberValue: MutableLiveData<String> = AppMutableLiveData()

    // True while the auth tokens are being refreshed
    val refreshing: MutableLiveData<Boolean> = AppMutableLiveData()

    /**
     * True only for Loading, and showStatus emits the opposite, so each emission shows either the
     * loading view or the status view.
     */
    val showLoading: LiveData<Boolean?> = liveData {
        velocityData.getVelocity().collect {
            emit(it is Resource.Loading)
        }
    }

    val showStatus: LiveData<Boolean?> = liveData {
        velocityData.getVelocity().collect { result ->
            emit(result !is Resource.Loading)
        }
    }

    /**
     * A Success with a non-empty velocityId gives the linked text. A Success with a null or "" id
     * gives the not-linked text. Every other state, Loading included, gives the unavailable text.
     */
    val velocityStatus: LiveData<String?> = liveData {
        velocityData.getVelocity().collect { result ->
            val message = when (result) {
                is Resource.Success -> {
                    if (result.data
                            ?.velocityId
                            ?.isNotEmpty() == true) {
                        resourceProvider.velocityStatusLinked
                    } else {
                        resourceProvider.velocityStatusNotLinked
                    }
                }
                else -> resourceProvider.velocityStatusUnavailable
            }
            emit(message)
        }
    }

    /**
     * Only a Success that is not linked gets the not-linked text. Linked results, loading and
     * errors all keep the default description.
     */
    val description: LiveData<String?> = liveData {
        velocityData.getVelocity().collect { result ->
            val desc = when (result) {
                is Resource.Success -> {
                    if (!result.isVelocityLinked()) {
                        resourceProvider.velocityDescriptionNotLinked
                    } else {
                        resourceProvider.velocityDescription
                    }
                }
                else -> resourceProvider.velocityDescription
            }
            emit(desc)
        }
    }

    /**
     * Emits for every state, not only Success, so the result depends entirely on what
     * isVelocityLinked returns for each Resource.
     */
    val showMembershipNumber: LiveData<Boolean?> = liveData {
        velocityData.getVelocity().collect { result ->
            emit(result.isVelocityLinked())
        }
    }

    /**
     * True only for a Success whose id is null or empty. Loading and error states hide the link
     * view.
     */
    val showLinkView: LiveData<Boolean?> = liveData {
        velocityData.getVelocity().collect { result ->
            emit(
                result is Resource.Success &&
                    result.data?.velocityId.isNullOrEmpty()
            )
        }
    }

    /**
     * Emits nothing for non-Success or unlinked results, so the last number shown stays in place.
     * Each linked Success also calls sendLinkVelocitySuccessAnalytics.
     */
    val membershipNumber: LiveData<String?> = liveData {
        velocityData.getVelocity().collect { result ->
            if (result is Resource.Success) {
                val velocityId = result.data?.velocityId
                if (!velocityId.isNullOrEmpty()) {
                    emit(resourceProvider.getString(R.string.velocity_membership_linked, velocityId))
                    sendLinkVelocitySuccessAnalytics()
                }
            }
        }
    }

    val showJoinButton: LiveData<Boolean?> = liveData {
        velocityData.getVelocity().collect { result ->
            emit(
                result is Resource.Success &&
                    result.data?.velocityId.isNullOrEmpty()
            )
        }
    }

    suspend fun getTermsAndConditionsUrl(): String? {
        // Uses the data of the first result received. If that data is null, or no entry matches
        // "velocity", the lookup falls through to the local config below.
        val config = remoteConfigLoadUseCase.load(false).receive().data
        val url = config?.let {
            findTermsUrl(it)
        }

        // Fall back to the locally stored SvConfig
        return url ?: findTermsUrl(
            svConfigRepo.moshi
                .adapter(SvConfig::class.java)
                .fromJson(svConfigRepo.getRawConfig().toString())!!
                .toRemoteConfig()
        )
    }

    /**
     * Returns the url of the first entry whose feature is "velocity". It is null when no entry
     * matches or when that entry's url is null.
     */
    fun findTermsUrl(config: RemoteConfig): String? {
        return config.termsCondList.firstOrNull {
            it.feature == "velocity"
        }?.url
    }

    /**
     * Returns null when no auth state is stored. Otherwise it returns either the stored state or
     * the refreshed one. It uses postValue, so refreshing can be set off the main thread.
     */
    suspend fun refreshTokensIfNeeded(): AuthState? {
        return authStateRepo.getAuthState()?.let { token ->
            if (token.needsTokenRefresh) {
                refreshing.postValue(true)
                val newToken = svAuthenticator.refreshTokenUseCase(token)
                refreshing.postValue(false)
                newToken
            } else {
                token
            }
        }
    }

    suspend fun sendLinkVelocitySuccessAnalytics() {
        // Nothing is logged while membershipNumberValue holds no value. The contact id falls back
        // to "" when device info or its contactId is null.
        membershipNumberValue.value ?: return

        AnalyticsManager.instance.logEvent(
            AnalyticsEvent.LinkVelocitySuccess(
                deviceInfoUseCase()?.contactId ?: ""
            )
        )
    }

    /**
     * Runs when this ViewModel is registered as an observer of a lifecycle that reaches ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The load and the error collector are launched as separate coroutines, so collecting
        // results does not wait for the load call to return.
        viewModelScope.launch {
            velocityAPIUseCase.load(false, true)
        }

        viewModelScope.launch {
            // Every Error or Failure emission logs one VelocityError event. Collection runs until
            // viewModelScope is cancelled.
            velocityData.getVelocity().collect { result ->
                if (result is Resource.Error || result is Resource.Failure) {
                    AnalyticsManager.instance.logEvent(
                        AnalyticsEvent.VelocityError(
                            deviceInfoUseCase()?.contactId ?: ""
                        )
                    )
                }
            }
        }
    }
}
