/*
 * Action 1 updates primaryLoading and primaryState and collects jobs with index 0. Action 2 does
 * the same with the secondary fields and index 1, and any other action does nothing.
 */
package unnamed

suspend fun runLoadingFlow(
    action: Int,
    viewModel: FeedbackViewModel
) {
    if (action == 1) {
        viewModel.primaryLoading.l(true)
        viewModel.primaryState.m(false)
        viewModel.jobsUseCase.execute(emptyArray()).a(
            FeedbackJobCollector(action, 0, viewModel)
        )
    } else if (action == 2) {
        viewModel.secondaryLoading.l(true)
        viewModel.secondaryState.m(false)
        viewModel.jobsUseCase.execute(emptyArray()).a(
            FeedbackJobCollector(action, 1, viewModel)
        )
    }
}
