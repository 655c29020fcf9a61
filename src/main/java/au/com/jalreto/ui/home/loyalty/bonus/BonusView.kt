/*
 * A LinearLayout that inflates the bonus layout into itself and sets up its view pager once a size
 * is known. setListener connects the data binding to a BonusOfferViewModel and a lifecycle owner.
 * onSizeChanged runs on every resize: it sets paging options and the transformer each time, but
 * adds the item decoration only once.
 */
package au.com.jalreto.ui.home.loyalty.bonus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import au.com.jalreto.R
import au.com.jalreto.databinding.ViewBonusBinding
import unnamed.BonusOfferViewModel
import unnamed.OffsetPageTransformer
import unnamed.PagerItemDecoration

class BonusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0){
    /**
     * attachToRoot is true, so the inflated children become children of this layout.
     */
    private val binding = ViewBonusBinding.inflate(LayoutInflater.from(context), this, true)
    private var pageDecoration: PagerItemDecoration? = null

    /**
     * Binds the bonus view to [viewModel], following its data while [owner] is alive.
     */
    fun setListener(owner: LifecycleOwner, viewModel: BonusOfferViewModel) {
        // The binding needs a lifecycle owner before LiveData in its expressions will update the
        // views.
        binding.lifecycleOwner = owner
        binding.viewModel = viewModel
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        binding.viewPager.apply {
            val pageMarginPx = resources.getDimension(R.dimen.pageMargin)
            val offsetPx = resources.getDimension(R.dimen.offset)
            offscreenPageLimit = 1
            // The transformer receives the sum of the offset and page margin dimensions, in
            // pixels.
            setPageTransformer(OffsetPageTransformer(offsetPx + pageMarginPx))
            // onSizeChanged can run many times, so this null check stops each resize from adding
            // another decoration.
            if (pageDecoration == null) {
                pageDecoration = PagerItemDecoration(context).also { addItemDecoration(it) }
            }
        }
    }
}
