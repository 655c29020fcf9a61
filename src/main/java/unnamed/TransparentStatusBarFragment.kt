/*
 * Base fragment that, while attached, makes the host activity's status bar transparent and hides a
 * visible action bar. onAttach records the old status bar color and action bar visibility in
 * fields that onDetach reads back, so overrides of the two hooks must keep the save-then-restore
 * pairing.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import android.content.Context
import android.view.Window
import android.view.WindowManager

abstract class TransparentStatusBarFragment(
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: AndroidInjector2,
) : BaseInjectedFragment<ViewDataBinding>(
    errorManager,
    fragmentFactory,
    androidInjector,
) {

    /**
     * Stays null until makeStatusBarTransparent runs; while it is null, restoreStatusBar does
     * nothing.
     */
    private var savedStatusBarColor: Int? = null
    private var actionBarWasShowing = false
    private val transparentStatusBar = true

    /**
     * Reapplies the saved color and reverses the flags: it clears system bar background drawing
     * and adds the translucent status flag.
     */
    open fun restoreStatusBar(window : Window) {
        savedStatusBarColor?.let {
            window.apply {
                statusBarColor = it
                clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    open fun makeStatusBarTransparent(window : Window, context : Context) {
        // Saved before it is overwritten, so that restoreStatusBar can bring it back.
        savedStatusBarColor = window.statusBarColor
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (transparentStatusBar) {
            activity?.window?.let {
                makeStatusBarTransparent(it, context)
            }
            activity?.actionBar?.let {
                // Recorded so that onDetach shows the action bar again only if it was showing
                // before.
                actionBarWasShowing = it.isShowing
                if (actionBarWasShowing) {
                    it.hide()
                }
            }
        }
    }

    final override fun onDetach() {
        if (transparentStatusBar) {
            activity?.window?.let {
                restoreStatusBar(it)
            }

            if (actionBarWasShowing) {
                activity?.actionBar?.let {
                    if (actionBarWasShowing) {
                        it.show()
                    }
                }
            }
        }
        super.onDetach()
    }
}
