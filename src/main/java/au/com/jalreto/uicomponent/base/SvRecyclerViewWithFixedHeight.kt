/*
 * A RecyclerView that measures its height unbounded by the parent. It then stores the measured
 * height in its own layout params.
 */
package au.com.jalreto.uicomponent.base

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SvRecyclerViewWithFixedHeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                                                              ) : RecyclerView(context, attrs, 0) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec,
            MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
                       )
        layoutParams.height = measuredHeight
    }
}
