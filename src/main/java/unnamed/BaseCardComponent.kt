/*
 * Abstract card component base that stores the card configuration and the AppUtils instance, seeds
 * supportedBrands with BinLookupListener.BCMC, and leaves isValid to subclasses.
 */
package unnamed

import com.adyen.checkout.card.CardConfiguration

abstract class BaseCardComponent(cardConfiguration: CardConfiguration, publicKeyRepository: AppUtils) : ComponentDelegate {

    @JvmField
    val supportedBrands = hashSetOf(BinLookupListener.BCMC)

    abstract fun isValid(): Boolean

    @JvmField
    val cardConfiguration = cardConfiguration

    @JvmField
    val publicKeyRepository = publicKeyRepository

}
