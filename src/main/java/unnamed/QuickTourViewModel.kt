package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import au.com.jalreto.ui.quicktour.models.QuickTourPageViewState
import kotlinx.coroutines.launch

/**
 * Loads the quick-tour pages for the features the user has not seen yet; with nothing to show the
 * tour finishes at once.
 */
class QuickTourViewModel(
    private val quickTourUseCase: QuickTourFeatureChecker
) : ViewModel() {

    var currentPagePosition: Int = 0

    val navigationEvents = SingleLiveEvent<NavDirections>()
    val errorMessages = SingleLiveEvent<Throwable>()
    val finishEvents = SingleLiveEvent<Unit>()

    private val mutablePages = MutableLiveData<List<QuickTourPageViewState>>()
    val pages: LiveData<List<QuickTourPageViewState>> = mutablePages

    /**
     * From a notification every enabled page is shown and nothing is marked; otherwise only unseen
     * pages are shown, and they are marked as seen.
     */
    fun submitRequest(fromNotification: Boolean) {
        viewModelScope.launch {
            try {
                val tours = quickTourUseCase(QuickTourRequest(refresh = !fromNotification, markShown = !fromNotification))
                if (tours.isEmpty()) {
                    finishEvents.value = Unit
                } else {
                    mutablePages.value = tours.map {
                        QuickTourPageViewState(
                            image = it.resourceId,
                            title = it.title,
                            detail = it.description,
                            termsClickablePart = it.termsClickablePart,
                            termsAndConditionsURL = it.termsAndConditionsURL
                        )
                    }
                }
            } catch (e: Exception) {
                errorMessages.value = e
            }
        }
    }
}
