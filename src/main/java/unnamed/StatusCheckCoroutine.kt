/*
 * Refreshes the bonus offer, passing whether the view model's scope holds a value.
 */
package unnamed

class StatusCheckCoroutine(
    private val viewModel:BonusOfferViewModel
)  : suspend (Any?) -> Unit {
    override suspend fun invoke(coroutineScope: Any?) {
        viewModel.refreshOffer(viewModel.scope.value != null)
    }
}
