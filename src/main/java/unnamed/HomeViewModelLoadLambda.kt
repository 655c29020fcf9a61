/*
 * Collects the home state flow into a HomeStateCollector until the flow completes.
 */
package unnamed

import au.com.jalreto.ui.home.HomeViewModel

private suspend fun HomeViewModelLoadLambda(viewModel: HomeViewModel) {
    viewModel.homeStateUseCase.invoke().collect(HomeStateCollector(viewModel, 0))
}
