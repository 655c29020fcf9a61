/*
 * A loading overlay like LoadingOverlayView that also shows an optional message. The message comes
 * from the loadingMessage attribute at inflation and can be changed later with setLoadingMessage.
 */
package au.com.jalreto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutLoadingOverlayWithMsgBinding
import au.com.jalreto.uicomponent.base.SvTextView
import unnamed.DataBinderMapperHolder
import unnamed.LogoLoadingDrawable
import au.com.jalreto.R.styleable as Styleable

class LoadingOverlayWithMsgView(context: Context, attributeSet: AttributeSet?)
    : FrameLayout(context, attributeSet) {

    val viewBinding: LayoutLoadingOverlayWithMsgBinding

    val subheadingTextView: SvTextView
        get() = viewBinding.loadingOverlayPreAuthSubheading

    init{
        viewBinding = DataBinderMapperHolder.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_loading_overlay_with_msg,
            this,
            true
        )
        viewBinding.loadingOverlayPreAuthImage
            .setImageDrawable(LogoLoadingDrawable(context))

        // The attributes are read after binding because setLoadingMessage writes to the bound
        // subheading view. recycle returns the TypedArray once the string has been read.
        context.theme.obtainStyledAttributes(attributeSet,
            Styleable.LoadingOverlayWithMsgView, 0,0).run {
            setLoadingMessage(getString(Styleable.LoadingOverlayWithMsgView_loadingMessage))
            recycle()
        }

        isClickable = true
    }

    /**
     * A null message hides the subheading with GONE, so it takes no space. Any non-null text, even
     * an empty one, makes the subheading visible.
     */
    fun setLoadingMessage(loadingMsg: String?) {
        loadingMsg?.let {
            subheadingTextView.text = it
            subheadingTextView.visibility = View.VISIBLE
        } ?: subheadingTextView.run {
            visibility = View.GONE
        }
    }
}
