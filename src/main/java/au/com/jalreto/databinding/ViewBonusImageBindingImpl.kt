/*
 * Shows a bonus offer's image inside a card. setBonusOffer stores the offer and sets bit 0x1, and
 * invalidateAll sets 0x2; either bit makes executeBindings set a placeholder background and start
 * loadImage with the offer's image URL. Nothing is observed, so the base gets 0 observable slots
 * and onFieldChange always returns false.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import au.com.jalreto.BR
import au.com.jalreto.R
import au.com.jalreto.domain.models.offers.BonusOffer
import au.com.jalreto.uicomponent.base.SvImageView
import androidx.databinding.DataBindingComponent
import unnamed.loadImage
import unnamed.ImageTransformation
import androidx.databinding.ViewDataBinding.IncludedLayouts

/**
 * The bindings array holds the root CardView in slot 0 and the image view in slot 1.
 */
class ViewBonusImageBindingImpl private constructor(_bindingComponent: DataBindingComponent?, _root: View, bindings: Array<out Any?>) : ViewBonusImageBinding(_bindingComponent, _root, 0) {

    /**
     * -1 marks everything dirty until invalidateAll in init sets it to 0x2.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: CardView
    private val mboundView1: SvImageView

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds))

    init {

        this.mboundView0 = bindings[0] as CardView
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as SvImageView
        this.mboundView1.tag = null
        setRootTag(_root)

        invalidateAll()
    }

    /**
     * Invalidates any flags that cause a binding recalculation.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }

        requestRebind()
    }
    /**
     * @return true if at least one binding property is modified.
     */
    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Only variable id 4 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            4 -> {
                setBonusOffer(variable as BonusOffer?)
                return true
            }
        }
        return false
    }

    override fun setBonusOffer(bonusOffer: BonusOffer?) {
        this.mBonusOffer = bonusOffer
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.bonusOffer)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldID: Int, observable: Any?, field: Int): Boolean  {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }

        val bonusOffer = this.mBonusOffer

        if ((dirtyFlags and 0x3L) != 0L) {
                // An offer must be set before the first pass runs, because the !! throws if
                // mBonusOffer is null, and init already requests that pass.
                val bonusOfferImgUrl = bonusOffer!!.imgUrl

                // The placeholder background is set before the load starts, so the card shows it
                // while the image is fetched.
                this.mboundView1.setBackground(this.mboundView1.getContext().getDrawable(R.drawable.offer_img_placeholder))
                // Each getDrawable call returns its own placeholder drawable from the view's
                // context, and the last argument passed to loadImage is null.
                loadImage(bonusOfferImgUrl, this.mboundView1.getContext().getDrawable(R.drawable.offer_img_placeholder), this.mboundView1.getContext().getDrawable(R.drawable.offer_img_placeholder), this.mboundView1, ImageTransformation(), null)
        }
    }

    companion object {
        @JvmStatic
        private val sIncludes: IncludedLayouts? = null
        /**
         * The map is null because no view needs an id lookup; both views are found through their
         * binding tags.
         */
        @JvmStatic
        private val sViewsWithIds: SparseIntArray? = null
    }

}
