package au.com.jalreto.uicomponent.base

import android.content.Context
import android.util.AttributeSet
import unnamed.q84

/**
 * Constructs q84 with 0 as third argument; adds no behaviour itself.
 */
open class SvCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                             ) : q84(context, attrs, 0)
