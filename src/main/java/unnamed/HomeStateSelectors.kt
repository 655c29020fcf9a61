package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.com.jalreto.domain.models.offers.Offer

/**
 * The parts of the home screen and the home state each one follows. Every part shows the load
 * state of the home screen (loading, the offers, or the error).
 */
object HomeStateSelectors {
    @JvmField
    val HEADER: (Any?) -> Any? = { it }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val OFFERS: (Any?) -> ResultWrapper<List<Offer>> = { it as ResultWrapper<List<Offer>> }

    @JvmField
    val FUEL: (Any?) -> Any? = { it }

    @JvmField
    val REWARDS: (Any?) -> Any? = { it }

    @JvmField
    val BANNER: (Any?) -> Any? = { it }

    @JvmField
    val PROMO: (Any?) -> Any? = { it }

    /**
     * The badge of the selected tab: the tab index it belongs to.
     */
    @JvmField
    val TAB_BADGE: (Any?) -> LiveData<Any?> = { MutableLiveData(it) }
}
