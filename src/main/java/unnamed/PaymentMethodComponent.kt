/*
 * Card payment component that reports its validity and payment type. It feeds the address
 * delegate's countries flow with a country list for the chosen card brand, taken from the
 * delegate's cache or fetched on the caller's scope.
 */
package unnamed

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.card.repository.BinLookupRepository

/**
 * Component for Card.
 */
class PaymentMethodComponent(
    val paymentMethod: PaymentMethod,
    cardConfiguration: CardConfiguration,
    val binLookupRepository: BinLookupRepository,
    publicKeyRepository: PublicKeyRepository,
    val addressDelegate: CountryCache,
    val cardValidationMapper: PublicKeyRepository,
) :
    BaseCardComponent(cardConfiguration, publicKeyRepository) {
    val mutableResults: EventFlow = ViewBindingAdapter.createEventFlow(0, 1, 2)
    /**
     * Same object as mutableResults, exposed under a second name.
     */
    val resultsFlow: EventFlow = mutableResults
    val addressFlow: StateHolder = addressDelegate.addressFormUIState
    /**
     * Valid only when the configuration's validation mode equals 1.
     */
    override fun isValid(): Boolean = configuration.validationMode == 1
    override fun getPaymentMethodType(): String = paymentMethod.type ?: "unknown"
    fun loadBrandList(brand: String?, coroutineScope: CoroutineScope) {
        val countryFlow = addressDelegate.countriesFlow
        // Null or unmatched brand names fall back to CardBrand.DEFAULT before the support check.
        val supportBrand = CardBrand.values().find { it.name == brand } ?: CardBrand.DEFAULT
        val shouldLoadBrand = CountryCache.supportedCountries.contains(supportBrand)
        if (!brand.isNullOrEmpty() && shouldLoadBrand) {
            // The cache is keyed by the raw brand string, not by the enum value.
            val countries = addressDelegate.cache[brand]
            if (countries == null) {
                // The fetch runs asynchronously and this branch does not set the flow itself.
                coroutineScope.launch { addressDelegate.fetchCountries(configuration, brand) }
            } else {
                countryFlow.setValue(countries)
            }
        } else {
            // A null, empty or unsupported brand clears the list.
            countryFlow.setValue(emptyList())
        }
    }
}
