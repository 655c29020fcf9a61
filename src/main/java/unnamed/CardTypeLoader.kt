/*
 * Looks up card types for the BIN and optional country code through the component's repository,
 * then posts them to its results from any thread.
 */
package unnamed

internal class CardTypeLoader(
    private val component: PaymentMethodComponent,
    private val binNumber: String,
    private val countryCode: String?
) {
    suspend fun load() {
        val detectedCardTypes = component.binLookupRepository.lookupCardTypes(
            component.paymentMethod,
            binNumber,
            countryCode
        )

        logger.log(TAG, "Emitting new detectedCardTypes")
        component.mutableResults.postValue(detectedCardTypes)
    }
}
