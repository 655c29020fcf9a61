/*
 * Pushes one fragment's top layout below the system window top inset whenever insets are
 * dispatched. Error and home screens set their toolbar container's top margin. The transaction
 * detail screen sets its root's top margin.
 */
package unnamed

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import au.com.jalreto.R
import au.com.jalreto.ui.error.ErrorFragment
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.pap.PapTrxDetailFragment

// flags selects the screen: 0 error, 1 home, anything else the pay-at-pump transaction detail
class InsetsListener(
    private val target: AbstractNavFragment<*>,
    private val flags: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (flags) {
            0 -> {
                // Precondition: flags must match the target's real type, or the cast throws
                // ClassCastException.
                val f = target as ErrorFragment

                val top = insets.systemWindowInsetTop
                val lp =
                    f.viewBinding.errorToolbarContainer.layoutParams as Toolbar.LayoutParams
                // Example: a top inset of 63 px gives a 63 px margin. An inset of 0 falls back to
                // the size_20 dimension in pixels.
                lp.topMargin =
                    if (top > 0) top
                    else f.resources.getDimensionPixelSize(R.dimen.size_20)
            }
            1 -> {
                val f = target as HomeFragment

                val top = insets.systemWindowInsetTop
                val lp =
                    f.viewBinding.homeToolbarContainer.layoutParams as Toolbar.LayoutParams
                lp.topMargin =
                    if (top > 0) top
                    else f.resources.getDimensionPixelSize(R.dimen.size_20)
            }
            else -> {
                // The safe cast leaves the root untouched if its params are not FrameLayout
                // params. Here an inset of 0 is applied as is, with no fallback.
                val f = target as PapTrxDetailFragment
                (f.viewBinding.papTransactionDetailRoot.layoutParams as? FrameLayout.LayoutParams)?.setMargins(
                    0, insets.systemWindowInsetTop, 0, 0
                )
            }
        }
        // Insets are returned unconsumed, so the views below still receive them.
        return insets
    }
}
