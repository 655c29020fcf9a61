package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The landing screen's view model: what the landing binding shows besides the carousel.
 */
class PaymentFlowController @Inject constructor() : ViewModel() {

    /** Whether the loading overlay covers the landing screen; hidden until work is started. */
    val isLoadingVisible = MutableLiveData(false)

    /** The url of the landing's top image; null keeps the placeholder drawable. */
    val imgUrl = MutableLiveData<String?>()
}
