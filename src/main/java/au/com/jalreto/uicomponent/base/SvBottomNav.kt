/*
 * A BottomNavigationView that re-reads Material's BottomNavigationView styleable attributes, using
 * this app's Widget_Design_BottomNavigationView as the default style. It applies item horizontal
 * translation and minimum height from them. Window inset handling is then passed to
 * BottomNavInsetsListener.
 */
package au.com.jalreto.uicomponent.base

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.ThemeEnforcement
import com.google.android.material.internal.ViewUtils
import unnamed.BottomNavInsetsListener

open class SvBottomNav @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                       ) : BottomNavigationView(context, attrs, 0) {
    init {
        ThemeEnforcement.obtainTintedStyledAttributes(
            getContext(),
            attrs,
            R.styleable.BottomNavigationView,
            0,
            au.com.jalreto.R.style.Widget_Design_BottomNavigationView
                                      ).run {
            // Index 2 falls back to true when the attribute is absent.
            setItemHorizontalTranslationEnabled(getBoolean(2, true))
            // minimumHeight changes only when index 0 is present; otherwise the superclass value
            // stays.
            if (hasValue(0)) {
                minimumHeight =
                    getDimensionPixelSize(0, 0)
            }
            getBoolean(1, true)
            // recycle comes after every read from the TypedArray.
            recycle()
        }
        ViewUtils.doOnApplyWindowInsets(this, BottomNavInsetsListener(this))
    }
}
