package au.com.jalreto.ui.home.fuels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.com.jalreto.R
import au.com.jalreto.databinding.ViewFplLoadingStateBinding
import unnamed.DataBinderMapperHolder

/**
 * Placeholder shapes shown while the fuel price lock screen loads.
 */
class FPLLoadingStateView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    val viewBinding: ViewFplLoadingStateBinding = DataBinderMapperHolder.inflate(
        LayoutInflater.from(context),
        R.layout.view_fpl_loading_state,
        this,
        true
    )

    /**
     * The placeholders show while the lock loads and go once it has loaded.
     */
    fun setLoading(loading: Boolean) {
        visibility = if (loading) VISIBLE else GONE
    }
}
