/*
 * Loads the country list for the shopper locale from the address repository and keeps the first
 * non-empty result in an LRU cache under one fixed key. An empty result is not cached, so the next
 * call asks the repository again. The state flow starts as an empty list and is not written here.
 */
package unnamed

import android.util.LruCache
import kotlinx.coroutines.flow.MutableStateFlow
import com.adyen.checkout.card.CardConfiguration

class CountryCache(val addressRepository: AddressRepository) {

    val countriesFlow: MutableStateFlow<List<*>> = StateFlowHelper.mutableStateFlow(emptyList<Any>())
    val countries: MutableStateFlow<List<*>> = countriesFlow

    val cache = LruCache<String, List<*>>(cacheSize)

    /**
     * The key ignores locale and environment, so once a list is cached every later call returns
     * it, whatever configuration it receives.
     */
    suspend fun fetchCountries(configuration: CardConfiguration): List<*> {
        val cached = cache[cacheKey]
        if (cached != null) {
            return cached
        }

        val environment = configuration.environment
        val listType = CountryListType.COUNTRY
        val languageTag = configuration.shopperLocale.toLanguageTag()
        val list = addressRepository.loadCountries(environment, listType, languageTag, null) as List<*>
        if (!list.isEmpty()) {
            cache.put(cacheKey, list)
        }

        return list
    }

    companion object {
        val supportedCountries =
            listOf(AddressFlow.BR, AddressFlow.CA, AddressFlow.US)
        /**
         * Three supported address countries plus one gives a capacity of 4 entries.
         */
        val cacheSize = supportedCountries.size + 1

        private const val cacheKey = "countries"
    }
}
