/*
 * Publishes a bonus-offer activation result: the state always goes to activateBonusOfferState,
 * success also emits the offer id and then a dismiss event, and an error emits its error.
 */
package unnamed

import au.com.jalreto.domain.models.offers.BonusOffer

internal suspend fun BonusOfferViewModel.bonusOfferUpdate(
    state: ResultWrapper<*>, offer: BonusOffer
) {
    activateBonusOfferState.postValue(state)
    when (state) {
        is SuccessResult<*> -> {
            clickEvents.postValue(offer.id)
            dismissEvents.postValue(Unit)
        }
        is ErrorResult<*> -> {
            bonusEvents.postValue(state.error)
        }
        else -> {}
    }
}
