/*
 * Binds an Offer to a reward item layout and records what needs redrawing in a bit mask of dirty
 * flags. Setting the offer marks bit 0x1 and schedules a rebind, and invalidating marks 0x2 for a
 * full rebind. executeBindings takes and clears the flags under a lock. On either bit it refreshes
 * the title and description, and only on a full rebind it sets the images and the info button
 * background.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import au.com.jalreto.BR
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.uicomponent.base.SvButton
import au.com.jalreto.uicomponent.base.SvCardView
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView

import unnamed.AppBindings
import unnamed.LiveDataConverter
import unnamed.ViewBackgrounds
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import au.com.jalreto.R

class ViewRewardItemBindingImpl : ViewRewardItemBinding {

    /**
     * Bit 0x1 means the offer changed and 0x2 means everything must be rebound; starting at -1
     * sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Takes the view array built by mapBindings, where indices 5, 6 and 7 come from sViewsWithIds;
     * the 0 passed up means no observable fields are watched, which is why onFieldChange always
     * returns false.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>,
    ) : super(bindingComponent, view, 0,
        bindings[5] as SvCardView,
        bindings[7] as SvButton,
        bindings[0] as LinearLayout,
        bindings[6] as ConstraintLayout,
        bindings[3] as SvTextView,
        bindings[1] as SvImageView,
        bindings[4] as SvImageView,
        bindings[2] as SvTextView) {

        // mapBindings found the views through their layout tags, and the tags are cleared once the
        // views are held; setRootTag then ties the root view to this binding.
        viewRewardItemContainer.tag = null
        viewRewardItemDetail.tag = null
        viewRewardItemImg.tag = null
        viewRewardItemInfoBtn.tag = null
        viewRewardItemTitle.tag = null
        setRootTag(view)

        // Queues a first full bind so the views are filled even before any offer is set.
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds),
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only BR.offer is handled; any other id returns false so the caller knows the variable
     * doesn't belong to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.offer == variableId) {
            setOffer(value as Offer?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setOffer(value: Offer?) {
        this.mOffer = value
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made between those two steps is not lost.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.offer)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and reset happen together, so any change arriving during this bind marks a
        // fresh flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val offer = mOffer
        val fullRebindFlag = dirtyFlags and 0x2L

        // Example: after the first bind, setOffer leaves the flags at 0x1; 0x1 and 0x3 is 1, so
        // title and description update, while 0x1 and 0x2 is 0, so the image block below is
        // skipped.
        if (dirtyFlags and 0x3L != 0L) {
            AppBindings.bindDescription(viewRewardItemDetail, offer)
            AppBindings.bindTitle(viewRewardItemTitle, offer)
        }

        // These bindings don't read the offer, so they run only on a full rebind.
        if (fullRebindFlag != 0L) {
            AppBindings.bindImage(
                this.viewRewardItemImg,
                null,
                null,
                LiveDataConverter.getDrawable(this.viewRewardItemImg.context, R.drawable.image_placeholder_offer)
            )
            AppBindings.bindImage(
                this.viewRewardItemInfoBtn,
                null,
                null,
                LiveDataConverter.getDrawable(this.viewRewardItemInfoBtn.context, R.drawable.image_placeholder_offer)
            )
            val infoBtnView: View = this.viewRewardItemInfoBtn
            if (ViewBackgrounds.shouldApply(null)) {
                infoBtnView.background = infoBtnView.context.getDrawable(R.drawable.image_placeholder_info)
            }
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null

        // Views that only have an id, mapped to their binding index.
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.viewRewardItemCard, 5)
            put(R.id.viewRewardItemContent, 6)
            put(R.id.viewRewardItemClaimBtn, 7)
        }
    }
}
