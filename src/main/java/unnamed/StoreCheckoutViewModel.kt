package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.jalreto.domain.models.mco.CartDetails

/**
 * The store checkout's side of the React checkout events (ResultDispatcher case 3): loading,
 * actions, challenges and the closing of the checkout are handed to the screen through these
 * LiveData.
 */
class StoreCheckoutViewModel(private val eventMapper: ReactBridgeViewModel) : ViewModel() {

    companion object {
        /**
         * The last challenge action handed on, shared by all instances so a repeat is skipped.
         */
        var terminal: String? = null
    }

    val loadingEvent = MutableLiveData<Boolean>()
    internal val gotoQrDetails = MutableLiveData<CartDetails>()
    val separateList = MutableLiveData<Any?>()
    val checkoutCart = MutableLiveData<String>()
    val successfulKey = MutableLiveData<DismissEvent>()

    /**
     * The cart total the action details carry.
     */
    var cardStack: Int = 0

    /**
     * Loads the store checkout again: the checkout is told to start over.
     */
    suspend fun captureStoreCheckout() {
        eventMapper.postSwiftRN(Start)
    }
}
