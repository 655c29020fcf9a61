package unnamed

/**
 *  Coroutine body launched for an error result of the bonus offers.
 */
class SuspendCheckJob(private val viewModel: BonusOfferViewModel) : suspend (Any?) -> Unit {

    /**
     *  Pass whether the viewModel's scope currently holds a value on to the welcome message check.
     */
    override suspend fun invoke(scope: Any?) {
        // Any value in scope counts; its content is not inspected.
        val isWelcomeRequired = viewModel.scope.value != null
        viewModel.showWelcomeMessage(isWelcomeRequired)
    }
}
