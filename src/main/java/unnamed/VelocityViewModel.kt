package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

/**
 * The settings screens' view model as their layouts bind it: the velocity and store-locator rows
 * of the settings menu, the profile rows of the account screen and the web pages of help and
 * support. Subclasses feed these values.
 */
open class VelocityViewModel : ViewModel() {
    @JvmField val velocityVisibility = MediatorLiveData<Boolean>()
    @JvmField val velocityStatus = MediatorLiveData<String>()
    @JvmField val showVelocityStatus = MediatorLiveData<Boolean>()
    @JvmField val showVelocityLoading = MediatorLiveData<Boolean>()
    @JvmField val storeLocatorVisibility = MediatorLiveData<Boolean>()

    @JvmField val name = LoadingVisibilityObservable<UserProfileState>()
    @JvmField val dateOfBirth = LoadingVisibilityObservable<UserProfileState>()
    @JvmField val email = LoadingVisibilityObservable<UserProfileState>()
    @JvmField val isEnrolled = MediatorLiveData<Boolean>()
    @JvmField val accountsSettingsVisibility = MediatorLiveData<Boolean>()

    @JvmField val faqDerived = MediatorLiveData<SettingsWebItemViewState>()
    @JvmField val termsDerived = MediatorLiveData<SettingsWebItemViewState>()
    @JvmField val loadingDerived = MediatorLiveData<SettingsWebItemViewState>()
    @JvmField val errorDerived = MediatorLiveData<SettingsWebItemViewState>()
}
