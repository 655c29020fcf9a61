/*
 * Binds three LiveData values, a saving-label string resource, a button-label string resource and
 * a fuel-save notification, onto the fuel-saving layout. Each setter registers its LiveData under
 * a local field id, ORs a bit into mDirtyFlags and requests a rebind. A later LiveData change
 * comes back through onFieldChange and sets the same bit. executeBindings takes and clears those
 * bits under a lock. It then reads only the values the set bits touch and writes the formatted
 * savings message and the button text. The secondary constructor maps the inflated tree into a
 * nine-slot array, and the primary constructor casts those slots into the base class's view
 * fields.
 */
package au.com.jalreto.databinding

import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import au.com.jalreto.BR
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import au.com.jalreto.uicomponent.base.SvButton
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.ViewExtensions
import au.com.jalreto.R

/**
 * The 3 passed to the base class is the number of observed LiveData fields, matching local field
 * ids 0 to 2 used by the setters and onFieldChange. Slots 4 to 8 come from the ids registered in
 * sViewsWithIds; slot 0 is the root.
 */
class FragmentFuelSavingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentFuelSavingBinding(
    bindingComponent, view, 3,
    bindings[1] as RelativeLayout?,
    bindings[5] as Guideline?,
    bindings[0] as ConstraintLayout?,
    bindings[7] as SvTextView?,
    bindings[2] as SvTextView?,
    bindings[3] as SvButton?,
    bindings[6] as SvImageView?,
    bindings[4] as View?,
    bindings[8] as SvImageView?
) {

    // Dirty flag bits: 0x1 savingLabelResId, 0x2 buttonLabelResId, 0x4 fuelSave, 0x8 all
    private var mDirtyFlags: Long = -1

    /**
     * Clearing the tags on the bound views and calling setRootTag ties the root view to this
     * binding. invalidateAll then schedules the first full bind.
     */
    init {
        fuelSaveBoardContainer.tag = null
        fuelSaveContainerLayout.tag = null
        fuelSaveMsgText.tag = null
        fuelSaveOkBtn.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The 9 is the slot count mapBindings fills; it must cover every index cast in the primary
     * constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds)
    )

    /**
     * Only bit 0x8 is set, but both masks in executeBindings (0xd and 0xa) include it, so every
     * bound view is rewritten on the next pass; this also replaces the initial -1.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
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
     * Dispatches on the generated BR id and returns false for ids this layout does not declare. A
     * value that is not a LiveData fails the cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.savingLabelResId == variableId) {
            setSavingLabelResId(variable as LiveData<Int>?)
        } else if (BR.buttonLabelResId == variableId) {
            setButtonLabelResId(variable as LiveData<Int>?)
        } else if (BR.fuelSave == variableId) {
            setFuelSave(variable as LiveData<FuelPriceLockNotification>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setSavingLabelResId(SavingLabelResId: LiveData<Int>?) {
        // Local field id 0 swaps the observer from the previous LiveData to this one, or drops it
        // on null; the id must match branch 0 of onFieldChange.
        updateLiveDataRegistration(0, SavingLabelResId)

        this.mSavingLabelResId = SavingLabelResId
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.savingLabelResId)
        super.requestRebind()
    }

    override fun setButtonLabelResId(ButtonLabelResId: LiveData<Int>?) {
        updateLiveDataRegistration(1, ButtonLabelResId)

        this.mButtonLabelResId = ButtonLabelResId
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.buttonLabelResId)
        super.requestRebind()
    }

    override fun setFuelSave(FuelSave: LiveData<FuelPriceLockNotification>?) {
        updateLiveDataRegistration(2, FuelSave)

        this.mFuelSave = FuelSave
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.fuelSave)
        super.requestRebind()
    }

    /**
     * A true result tells the base class that a dirty bit was set and a rebind is needed; unknown
     * ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSavingLabelResId(`object` as LiveData<Int>?, fieldId)
            1 -> return onChangeButtonLabelResId(`object` as LiveData<Int>?, fieldId)
            2 -> return onChangeFuelSave(`object` as LiveData<FuelPriceLockNotification>?, fieldId)
        }
        return false
    }

    /**
     * Only a BR._all notification, which is how a LiveData value change is reported, marks the
     * saving label dirty.
     */
    private fun onChangeSavingLabelResId(SavingLabelResId: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeButtonLabelResId(ButtonLabelResId: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeFuelSave(FuelSave: LiveData<FuelPriceLockNotification>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {

        var savingLabelResIdGet: Int? = null
        var buttonLabelResIdGet: Int? = null
        var fuelSaveGet: FuelPriceLockNotification? = null

        var flags: Long
        // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits and
        // triggers another pass, so it is not lost.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }

        // 0xd is 0x1 or 0x4 or 0x8; both values are read together because the message needs both
        // the label and the savings.
        if (flags and 0xdL != 0L) {

            if (mSavingLabelResId != null) {
                savingLabelResIdGet = mSavingLabelResId!!.value
            }
            if (mFuelSave != null) {
                fuelSaveGet = mFuelSave!!.value
            }
        }
        // 0xa is the button label bit 0x2 or the full-invalidate bit 0x8.
        if (flags and 0xaL != 0L) {

            if (mButtonLabelResId != null) {
                buttonLabelResIdGet = mButtonLabelResId!!.value
            }
        }

        if (flags and 0xdL != 0L) {
            // If either value is null the message view keeps its previous text.
            if (savingLabelResIdGet != null && fuelSaveGet != null) {
                // The resource string is formatted with an empty string and the savings as a float
                // divided by 100, so fplSavings 250 becomes 2.5.
                val msg = String.format(
                    ViewExtensions.getString(savingLabelResIdGet, fuelSaveMsgText),
                    "", fuelSaveGet.fplSavings / 100f
                )
                // Html.FROM_HTML_MODE_LEGACY needs API level 24 or higher.
                fuelSaveMsgText.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
            }
        }
        if (flags and 0xaL != 0L) {
            if (buttonLabelResIdGet != null) {
                // The Int is taken as a string resource id; an id that does not resolve throws
                // Resources.NotFoundException.
                fuelSaveOkBtn.setText(buttonLabelResIdGet)
            }
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null

        /**
         * Gives slots 4 to 8 to views that have ids but no binding expressions, so mapBindings can
         * place them for the base class fields.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fuelSaveWordBoard, 4)
            sViewsWithIds.put(R.id.fuelSaveCenterGuideline, 5)
            sViewsWithIds.put(R.id.fuelSavePumpImage, 6)
            sViewsWithIds.put(R.id.fuelSaveLockTitleText, 7)
            sViewsWithIds.put(au.com.jalreto.R.id.fuelSaveBg, 8)
        }
    }
}
