package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment
import kotlin.jvm.internal.Lambda

/**
 * One handler serves three clicks; branch selects which action runs. Branch 0, the link button,
 * starts the MSAL "syviria-account-linking" flow; the two that nothing constructs are in
 * CorporateLinkClickHandlerUnbuilt.kt.
 */
class CorporateLinkClickHandler(
    @JvmField val fragment: CorporateLinkFragment,
    @JvmField val branch: Int,
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        when (branch) {
            0 -> {
                CoroutineLauncher.launch(
                    fragment.lifecycleScope,
                    null,
                    CorporateLinkNavigationAction(fragment, null),
                    3
                )
            }
        }
    }
}
