package unnamed

import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.models.ActionBarState

// Cases of CorporateLinkClickHandler that no code of this app constructs: a corporate-link screen
// of another version (a link-pending dialog held in a lazy, a terms page that opens in the web view
// from its view model's url and a LiveData action bar; this version's screen opens its terms in the
// browser and confirms a link request with its own dialog). Kept as they were; this file stays out
// of the build.

// invoke, branches 1 and else
private fun CorporateLinkClickHandler.case1() {
        when (branch) {
            // The dialog is shown in the fragment's child manager with no tag.
            1 -> (fragment.lazyCallback.value as CustomDialogFragment).show(
                fragment.childFragmentManager,
                null
            )
            else -> {
                val accountAndSettingsViewModel = fragment.getAccountAndSettingsViewModel()
                val url = accountAndSettingsViewModel.url.value as String?
                if (url != null) {
                    // The copy keeps the first three fields, sets the fourth to false and replaces
                    // the action with Dismiss.
                    val actionBarData = fragment.actionBarState.value as ActionBarState
                    // first three values stay as they are
                    val updatedActionBar = actionBarData.copy(
                        actionBarData.component1(),
                        actionBarData.component2(),
                        actionBarData.component3(),
                        false,
                        ActionBarAction(CtaAction.Dismiss)
                    )
                    fragment.navigate(LoadWebViewArgs(url, updatedActionBar))
                }
            }
        }
}
