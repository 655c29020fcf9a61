/*
 * Fills an offer row's description, image, info text and title from one Offer. setOffer marks bit
 * 0x1 and invalidateAll marks 0x2. executeBindings clears the bits under the lock and, when either
 * is set, redraws all four views together. No fields are observed, so changes inside an Offer
 * reach the views only when setOffer is called again.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import au.com.jalreto.BR
import au.com.jalreto.R
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import unnamed.AppBindings
import unnamed.CameraStateUtils
import androidx.databinding.DataBindingComponent
import unnamed.DateCountdownFormatter
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.ProcessHelper

/**
 * The 0 passed up means no observed fields; the indexes pick the views from ten mapped slots, of
 * which 5 to 9 come from sViewsWithIds.
 */
open class LayoutBasicOfferBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>
) : LayoutBasicOfferBinding(
    bindingComponent, root, 0, bindings[5] as ConstraintLayout, bindings[3] as SvTextView, bindings[7] as Space, bindings[6] as Space, bindings[1] as SvImageView, bindings[4] as SvTextView, bindings[8] as LinearLayout, bindings[9] as SvImageView, bindings[2] as SvTextView
) {
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout

    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    )

    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        offerDescText.setTag(null)
        offerImage.setTag(null)
        offerInfoText.setTag(null)
        offerTitleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Reading and clearing together lets a setOffer made during this pass set a new bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var offer: Offer? = mOffer
        if (
            dirtyFlags and 3L != 0L
        ) {
            AppBindings.bindDescription(this.offerDescText, offer)
            AppBindings.bindImage(this.offerImage, offer, null, null)
            // Highlighting is checked first, so a highlighted GenericOffer gets the midnight
            // background but its info text is not rewritten. An offer that is neither highlighted
            // nor a GenericOffer keeps the background and text an earlier pass set.
            if (CameraStateUtils.isHighlighted(offer)) {
                offerInfoText.background =
                    offerInfoText.context.getDrawable(R.drawable.midnight)
            } else if (offer is GenericOffer) {
                offerInfoText.background = null
                // Reads the formatter's shared list; the value itself is not used
                val formats: List<*> = DateCountdownFormatter.formats
                // The offer's info is treated as HTML and shown as plain text.
                val formattedText = ProcessHelper.fromHtmlToText(offer.info)
                offerInfoText.text = formattedText
            }
            AppBindings.bindTitle(this.offerTitleText, offer)
        }
    }

    /**
     * 0x2 falls inside the mask 3 checked in executeBindings, so the next pass redraws every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only the offer id is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (BR.offer == variableId) {
            setOffer(variable as Offer?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setOffer(Offer: Offer?) {
        mOffer = Offer
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.offer)
        super.requestRebind()
    }

    /**
     * With no observed fields there is nothing to mark, so every change reports false.
     */
    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            // Layout-only views reachable by id, stored in slots 5 to 9 of the bindings array.
            sViewsWithIds.put(R.id.offer_left_fixed_line, 5)
            sViewsWithIds.put(R.id.offer_right_fixed_line, 6)
            sViewsWithIds.put(R.id.offer_left_invisible_line, 7)
            sViewsWithIds.put(R.id.offer_right_bottom_block, 8)
            sViewsWithIds.put(R.id.offer_right_bottom_block_start, 9)
        }
    }
}
