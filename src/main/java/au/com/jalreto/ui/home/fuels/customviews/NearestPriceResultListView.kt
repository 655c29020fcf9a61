package au.com.jalreto.ui.home.fuels.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import au.com.jalreto.domain.models.fuels.StoreInfo

/**
 * The nearest sites found by a price search, one row per store. Setting data replaces the rows.
 */
class NearestPriceResultListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    var data: List<StoreInfo> = emptyList()
        set(value) {
            field = value
            removeAllViews()
            value.forEach { store ->
                addView(TextView(context).apply { text = store.name })
            }
        }
}
