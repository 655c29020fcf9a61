package unnamed

import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorSearchView
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import au.com.jalreto.ui.start.termsconds.TermsCondFragment

// Cases of ClickHandler that no code of this app constructs: screens of another version (feedback
// and terms dialogs run as coroutine actions, a store locator with search list states and result
// items) whose classes don't exist here. Kept as they were; this file stays out of the build.

// kinds 5, 6 and 7
private fun ClickHandler.case5(view: android.view.View?) {
    when (type) {
            5 -> {
                val fragment = first as FeedbackFragment
                val dialog = second as CustomDialogFragment
                LifecycleScopes.of(fragment).launchWhenActive(FeedbackDialogAction(dialog, fragment, null))
            }
            6 -> {
                val item = first as StoreLocatorItem
                val adapter = second as StoreResultsAdapter
                val placesId = (item as StoreResultItem).store.placesId
                val viewModel = adapter.viewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.of(viewModel),
                    null,
                    SelectPlaceAction(viewModel, placesId, null),
                    3
                )
            }
            7 -> {
                val viewModel = first as StoreLocatorViewModel
                val searchView = second as StoreLocatorSearchView
                val listState = viewModel.listState
                // The list state follows the search mode, and the search text is cleared in both
                // cases.
                if (!viewModel.isSearchMode) {
                    viewModel.currentListState = DefaultListState
                    listState.update(DefaultListState)
                } else {
                    viewModel.currentListState = SearchListState
                    listState.update(SearchListState)
                }
                searchView.binding.storeLocatorSearch.searchTextInput.setText("")
            }
    }
}

// kind 9
private fun ClickHandler.case9(view: android.view.View?) {
    when (type) {
            9 -> {
                val fragment = first as TermsCondFragment
                val dialog = second as CustomDialogFragment
                LifecycleScopes.of(fragment).launchWhenActive(TermsCondDialogAction(dialog, fragment, null))
            }
    }
}
