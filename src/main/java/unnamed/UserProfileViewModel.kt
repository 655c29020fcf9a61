package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * One row of the account screen: its label and the user's value.
 */
open class UserProfileViewModel(title: String?, subtitle: String?) {
    @JvmField val title = MutableLiveData(title)
    @JvmField val subtitle = MutableLiveData(subtitle)
}
