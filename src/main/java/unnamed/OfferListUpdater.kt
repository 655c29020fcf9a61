package unnamed

import androidx.lifecycle.MediatorLiveData
import au.com.jalreto.ui.home.HomeViewModel

/**
 * Feeds the home screen's offer list. source 0: a refresh request puts the offers held again; source
 * 1: a home state with offers replaces the offers held and puts them.
 */
class OfferListUpdater(
    private val viewModel: HomeViewModel,
    private val mediator: MediatorLiveData<Any?>,
    private val source: Int,
) : (Any?) -> Unit {

    constructor(mediator: MediatorLiveData<Any?>, viewModel: HomeViewModel) : this(viewModel, mediator, 0)

    override fun invoke(value: Any?) {
        if (source == 1) {
            // Only a successful load carries offers; loading and error states keep the ones held.
            val offers = (value as? SuccessResult<*>)?.data as? List<*> ?: return
            viewModel.offers = offers
        }
        mediator.value = viewModel.offers
    }
}
