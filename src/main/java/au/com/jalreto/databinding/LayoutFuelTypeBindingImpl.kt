/*
 * Binds one fuel type row. A LiveData holding a FuelType drives the checkbox state, image, label
 * text, colour and weight. showCheckBox drives the checkbox's visibility, and position with
 * itemCount choose the container background so rows stack as top, middle and bottom. Each setter
 * marks its own bit (0x1 fuelType, 0x2 position, 0x4 showCheckBox, 0x8 itemCount), and
 * invalidateAll marks 0x10, which falls in every mask. executeBindings reads and clears the bits
 * under the lock, computes values for each set group, then applies them. setFuelType also
 * registers the LiveData, so later value changes mark 0x1 through onFieldChange.
 */
package au.com.jalreto.databinding

import android.graphics.Typeface
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import au.com.jalreto.BR
import au.com.jalreto.R
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import com.google.android.material.checkbox.MaterialCheckBox
import java.util.Locale
import unnamed.BindingAdapterHelper
import androidx.databinding.DataBindingComponent
import unnamed.DefaultDispatcher
import unnamed.ImageViewBindingAdapter
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.ViewBindingAdapter

/**
 * The 1 passed up is the single observed slot, used for the fuelType LiveData.
 */
open class LayoutFuelTypeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>
) : LayoutFuelTypeBinding(
    bindingComponent,
    root,
    1,
    bindings[1] as MaterialCheckBox,
    bindings[2] as SvImageView,
    bindings[0] as LinearLayout,
    bindings[3] as SvTextView,
    bindings[4] as View
) {
    private var mDirtyFlags: Long = -1
    /**
     * Captured when the binding is built, before any pass recolours the label, so a named fuel can
     * return to the layout's own colours after a nameless one turned the label black.
     */
    private val defaultLabelTextColors = fuelTypeLabel.textColors

    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    init {
        fuelTypeCheckBox.setTag(null)
        fuelTypeImg.setTag(null)
        fuelTypeItemContainer.setTag(null)
        fuelTypeLabel.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var isChecked: Boolean = false
        var fuelTypeImage: String? = null
        var fuelTypeName: String? = null
        var dirtyFlags: Long = 0
        // Reading and clearing in one locked step lets a setter called during this pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var position: Int? = mPosition
        val fuelTypeData: LiveData<*>? = mFuelType
        var showCheckBox: Boolean? = mShowCheckBox
        var itemCount: Int? = mItemCount
        var positionItemCountInt1: Int = 0
        var itemCountInt0: Int = 0
        // 0x1a is position, itemCount or a full refresh; safeUnbox turns a null into 0.
        if (dirtyFlags and 0x1a != 0L) {
            positionItemCountInt1 = ViewDataBinding.safeUnbox(position)
            itemCountInt0 = ViewDataBinding.safeUnbox(itemCount)
        }
        // 0x11 is fuelType or a full refresh. A null LiveData or a null value leaves isChecked
        // false and both image and name null.
        if (dirtyFlags and 0x11 != 0L) {
            val fuelTypeFuelTypeData: FuelType? =
                if (fuelTypeData != null) fuelTypeData.getValue() as FuelType? else null
            if (fuelTypeFuelTypeData != null) {
                fuelTypeImage = fuelTypeFuelTypeData.image
                fuelTypeName = fuelTypeFuelTypeData.name
                isChecked = fuelTypeFuelTypeData.isChecked
            }
        }
        var showCheckBoxShowCheckBoxBoolean0: Boolean = false
        var showCheckBoxShowCheckBoxBooleanFalseShowCheckBoxBooleanTrue1: Boolean = false
        // A null showCheckBox counts as true, so the checkbox shows unless false is set
        // explicitly.
        if (dirtyFlags and 0x14 != 0L) {
            showCheckBoxShowCheckBoxBoolean0 = showCheckBox == null
            if (showCheckBoxShowCheckBoxBoolean0) {
                showCheckBoxShowCheckBoxBooleanFalseShowCheckBoxBooleanTrue1 = true
            } else {
                showCheckBoxShowCheckBoxBooleanFalseShowCheckBoxBooleanTrue1 = showCheckBox!!
            }
        }
        if (dirtyFlags and 0x14 != 0L) {
            if (showCheckBoxShowCheckBoxBoolean0) {
                dirtyFlags = dirtyFlags or 0x40
            } else {
                dirtyFlags = dirtyFlags or 0x20
            }
        }
        if (dirtyFlags and 0x11 != 0L) {
            BindingAdapterHelper.setChecked(this.fuelTypeCheckBox, isChecked)
            ImageViewBindingAdapter.loadImage(this.fuelTypeImg, fuelTypeImage)
            // Checked rows and rows without a name use weight 500; an unchecked row with a name
            // gets 400.
            val fuelTypeLabelIsCheckedBooleanTrue: Boolean = isChecked || fuelTypeName.isNullOrEmpty()
            val fuelTypeLabelFontWeightInt: Int = if (fuelTypeLabelIsCheckedBooleanTrue) 500 else 400
            val fuelTypeLabelTypeface: Typeface? = Typeface.create("oldschool_grotesk_font", Typeface.NORMAL)
            var fuelTypeLabelTypeface_android_graphics_Typeface_create_fuelTypeLabelTypeface_fuelTypeLabelFontWeightInt_false0: Typeface? = fuelTypeLabelTypeface
            try {
                fuelTypeLabelTypeface_android_graphics_Typeface_create_fuelTypeLabelTypeface_fuelTypeLabelFontWeightInt_false0 =
                    Typeface.create(
                        fuelTypeLabelTypeface, fuelTypeLabelFontWeightInt, false
                    )
            } catch (exception: Exception) {
                // Keeps the base typeface if the weighted one can't be created
            }
            this.fuelTypeLabel.typeface =
                fuelTypeLabelTypeface_android_graphics_Typeface_create_fuelTypeLabelTypeface_fuelTypeLabelFontWeightInt_false0

            // A named fuel is shown upper-cased in the default locale with the captured colours. A
            // null name shows the see-all string in black. An empty name takes the first branch
            // and shows empty text.
            if (fuelTypeName != null) {
                this.fuelTypeLabel.setTextColor(defaultLabelTextColors)
                this.fuelTypeLabel.text = fuelTypeName.uppercase(Locale.getDefault())
            } else {
                this.fuelTypeLabel.setTextColor(this.fuelTypeLabel.context.getColor(R.color.black))
                this.fuelTypeLabel.text =
                    DefaultDispatcher.getString(R.string.see_all_fuels, this.fuelTypeLabel)
            }
        }
        if (dirtyFlags and 0x14 != 0L) {
            ViewBindingAdapter.setVisibleIf(
                this.fuelTypeCheckBox, showCheckBoxShowCheckBoxBooleanFalseShowCheckBoxBooleanTrue1
            )
        }
        // With itemCount 3, position 0 gets the top background, 1 the middle and 2 the bottom;
        // with itemCount 1 the single row gets the bordered one. A null itemCount unboxes to 0, so
        // position 0 then still gets the top background and any other position the middle one.
        if (dirtyFlags and 0x1a != 0L) {
            this.fuelTypeItemContainer.background =
                DefaultDispatcher.getDrawable(if (itemCountInt0 == 1) R.drawable.bg_with_border else if (positionItemCountInt1 == 0) R.drawable.fuel_type_bg_top else if (positionItemCountInt1 == itemCountInt0 - 1) R.drawable.fuel_type_bg_bottom else R.drawable.fuel_type_bg_middle,
                    this.fuelTypeItemContainer)
        }
    }

    /**
     * Replaces all bits with 0x10, which every mask in executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10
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
     * Dispatches by variable id; unknown ids return false so the caller knows the value was not
     * taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (BR.position == variableId) {
            setPosition(variable as Int?)
        } else if (BR.fuelType == variableId) {
            setFuelType(variable as LiveData<*>?)
        } else if (BR.showCheckBox == variableId) {
            setShowCheckBox(variable as Boolean?)
        } else if (BR.itemCount == variableId) {
            setItemCount(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPosition(Position: Int?) {
        mPosition = Position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.position)
        super.requestRebind()
    }

    override fun setFuelType(FuelType: LiveData<*>?) {
        // Registering before storing makes the binding observe the new LiveData from now on, and
        // the previous one stops marking bits.
        updateLiveDataRegistration(0, FuelType)
        mFuelType = FuelType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.fuelType)
        super.requestRebind()
    }

    override fun setShowCheckBox(ShowCheckBox: Boolean?) {
        mShowCheckBox = ShowCheckBox
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.showCheckBox)
        super.requestRebind()
    }

    override fun setItemCount(ItemCount: Int?) {
        mItemCount = ItemCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(BR.itemCount)
        super.requestRebind()
    }

    /**
     * A fieldId of 0 means the LiveData's value changed; marking 0x1 makes the next pass reread
     * the FuelType.
     */
    private fun onChangeFuelType(
        FuelTypeFuelTypeAny: LiveData<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Only slot 0 is observed; any other slot reports no change.
     */
    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeFuelType(
                `object` as LiveData<*>?, fieldId
            )

            else -> {}
        }
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null
        // The spinner area is found by its id, in slot 4.
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.fuelTypeSpinnerLayout, 4)
        }
    }
}
