package unnamed

import au.com.jalreto.domain.models.offers.BonusOffer

internal suspend fun BonusOfferViewModel.bonusOfferUpdate(
    state: ResultWrapper<*, *>, offer: BonusOffer
) {
    // The state is recorded first, whatever its type, and other result types emit nothing.
    errorState.update(state)
    when (state) {
        is SuccessResult -> {
            clickEvents.emit(offer)
            dismissEvents.emit(Unit)
        }
        is ErrorResult -> {
            bonusEvents.emit(state.error)
        }
        else -> {}
    }
}
