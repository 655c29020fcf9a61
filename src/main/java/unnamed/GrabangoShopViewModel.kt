package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.data.models.config.SvGrabangoCheckoutConfig
import kotlinx.coroutines.launch

/**
 * State of the Grabango shop screen: the customer and config the React shop starts with, the cart
 * it reports, and the payment requests it makes of the app.
 */
class GrabangoShopViewModel(
    val eventMapper: ReactBridgeViewModel,
    userProfileRepo: UserProfileRepo,
    configRepo: ConfigSyncScope
) : BaseViewModel2() {

    /**
     * A request of the shop, with its argument (a wallet token or card reference).
     */
    class ShopEvent(val argument: String?)

    val appConfig: SvGrabangoCheckoutConfig = configRepo.loadConfig().grabangoCheckOut ?: SvGrabangoCheckoutConfig()

    val oktaId: String? = userProfileRepo.loadUserProfile()?.customerId
    val loyaltyNumber: String? = userProfileRepo.loadUserProfile()?.loyaltyId
    val email: String? = userProfileRepo.loadUserProfile()?.emailAddress

    /**
     * The shopping session's cart, as last reported by the shop.
     */
    var shoppingSessionId: String? = null
    var shoppingCartString: String? = null

    val checkoutCompleteEvent = SingleLiveEvent<Unit>()

    /** What the screen hands to the React shop. */
    val events: ReactBridgeViewModel get() = eventMapper

    /** A back press inside the shop's sub-pages, for the shop to go back a page. */
    val backEvent = SingleLiveEvent<Any?>()
    val walletTokenEvent = SingleLiveEvent<ShopEvent>()
    val addCardEvent = SingleLiveEvent<ShopEvent>()
    val lastTokenEvent = SingleLiveEvent<ShopEvent>()

    /**
     * The wallet state the shop was last told.
     */
    @JvmField var walletState: String = "UNAVAILABLE"

    /**
     * Whether the free-pass token is being waited for.
     */
    var isListeningToFreePassToken = false

    init {
        viewModelScope.launch {
            eventMapper.eventFlow.collect {
                if (it is CartUpdated) {
                    shoppingSessionId = it.cartId
                    shoppingCartString = it.toString()
                }
            }
        }
    }

    /**
     * A 3DS result arrived: the free pass is set up, and its token is waited for again.
     */
    fun setupEvent() {
        listenToShoppingFreePassToken()
    }

    /**
     * The 3DS flow ended without a result: the purchase is complete for the shop.
     */
    fun purchaseEvent() {
        checkoutCompleteEvent.postValue(Unit)
    }

    fun listenToShoppingFreePassToken() {
        isListeningToFreePassToken = true
    }

    fun setWalletState(state: String) {
        walletState = state
    }
}
