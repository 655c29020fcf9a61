package unnamed

import au.com.jalreto.ui.home.HomeViewModel

/**
 * The home screen's derived states. kind 2: the initial load flag to the home state (loading
 * while the load is still pending, then the offers held), or a state of the offers load as it is;
 * kind 3: a home state to the selected
 * tab; kind 1: the selected tab, remembered as the last one shown.
 */
class HomeMapper(private val viewModel: HomeViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> when (value) {
            is ResultWrapper<*> -> value
            true -> SuccessResult(viewModel.offers)
            else -> LoadingResult(viewModel.offers)
        }
        3 -> viewModel.selectedIndex
        else -> {
            viewModel.lastTabIndex = value as Int
            value
        }
    }
}
