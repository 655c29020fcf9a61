package au.com.jalreto.uicomponent.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Builds AppCompatTextView with 0 as third argument; adds no behaviour itself.
 */
open class SvTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                           ) : AppCompatTextView(context, attrs, 0)
