package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.ViewUtils

/**
 * Window insets listener of a bottom navigation view: the view keeps its own padding and adds the
 * system bar insets below and at its start and end, so its items dodge the navigation bar.
 */
class BottomNavInsetsListener(val view: BottomNavigationView) : ViewUtils.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        initialPadding.bottom += insets.systemWindowInsetBottom
        val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
        val left = insets.systemWindowInsetLeft
        val right = insets.systemWindowInsetRight
        initialPadding.start += if (isRtl) right else left
        initialPadding.end += if (isRtl) left else right
        initialPadding.applyToView(view)
        return insets
    }
}
