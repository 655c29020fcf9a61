package unnamed

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import au.com.jalreto.domain.models.users.UserProfile

/**
 * The loyalty card's data: the user's profile, whose loyalty id the barcode shows, and whether it
 * is still loading.
 */
class LoyaltyCardViewModel(private val userProfileUseCase: UserProfileUseCase) : ViewModel() {

    val userProfile: LiveData<ResultWrapper<UserProfile>> = liveData {
        emit(LoadingResult(null))
        emit(userProfileUseCase.run(false).await())
    }

    val loadingVisibility: LiveData<Int> = userProfile.map {
        if (it is LoadingResult) View.VISIBLE else View.GONE
    }

    /**
     * Hidden (GONE) when the location request fails.
     */
    val locationVisibility = ObservableInt(View.VISIBLE)
}
