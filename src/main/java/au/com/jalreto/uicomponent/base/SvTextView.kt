package au.com.jalreto.uicomponent.base

import android.content.Context
import android.util.AttributeSet
import unnamed.c94

/**
 * Builds c94 with 0 as third argument; adds no behaviour itself.
 */
open class SvTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                           ) : c94(context, attrs, 0)
