/*
 * Provides a ConstraintLayout that inflates the store locator details loading layout into itself.
 * At run time it gives each direct child of the loading container a loading placeholder. Its
 * collapsed height is its current height.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsLoadingBinding

class StoreLocatorDetailsLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), ViewContract {
    /**
     * Reads the live height, so this is 0 before the view is laid out.
     */
    override val collapsedHeight: Int
        get() = this.getHeight()

    init {
        // Attaching to this view makes the inflated layout a child of it.
        val vb =
            DataBindingUtil.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                R.layout.layout_store_locator_details_loading,
                this,
                true
            ) as LayoutStoreLocatorDetailsLoadingBinding
        // In the layout editor's preview, the children are shown without the placeholder.
        if (!isInEditMode()) {
            val container = vb.storeLocatorDetailsLoadingContainer
            val views = container.children.iterator()
            while (views.hasNext()) {
                val view = views.next()
                view.applyLoadingPlaceholder()
            }
        }
    }
}
