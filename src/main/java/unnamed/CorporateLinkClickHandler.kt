package unnamed

import android.view.View
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * One handler serves three clicks; branch selects which action runs.
 */
class CorporateLinkClickHandler(
    @JvmField val fragment: CorporateLinkFragment,
    @JvmField val branch: Int,
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        when (branch) {
            0 -> {
                CoroutineLauncher.launch(
                    AppHelpers.getOrCreateLifecycleScope(fragment),
                    null,
                    CorporateLinkNavigationAction(fragment, null),
                    3
                )
            }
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
}
