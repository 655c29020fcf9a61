/*
 * An AppCompatImageView built with 0 as the default style attribute, adding no behaviour.
 */
package au.com.jalreto.uicomponent.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SvImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                               ) : AppCompatImageView(context, attrs, 0)
