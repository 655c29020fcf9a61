/*
 * A full-size overlay that inflates its layout into itself and shows a LogoLoadingDrawable in its
 * image.
 */
package au.com.jalreto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutLoadingOverlayBinding
import unnamed.DataBinderMapperHolder
import unnamed.LogoLoadingDrawable

class LoadingOverlayView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    val viewBinding: LayoutLoadingOverlayBinding

    init{
        viewBinding = DataBinderMapperHolder.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_loading_overlay,
            this,
            true
        )
        viewBinding.loadingOverlayImage.setImageDrawable(LogoLoadingDrawable(context))
        // Because the overlay is clickable, it takes touches, so views beneath it don't receive
        // them while it is shown.
        isClickable = true
    }
}
