package au.com.jalreto.uicomponent.base

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * Constructs CardView with 0 as third argument; adds no behaviour itself.
 */
open class SvCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                             ) : CardView(context, attrs, 0)
