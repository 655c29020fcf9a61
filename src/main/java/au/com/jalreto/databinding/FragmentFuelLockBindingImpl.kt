/*
 * Binds a fuel lock screen from three plain values: a FuelType, an expiry Date and a price string.
 * None of these is observed, so onFieldChange always returns false. Each setter stores its value,
 * sets its dirty bit (0x1 grade, 0x2 expiry, 0x4 price) and requests a rebind, while invalidateAll
 * sets 0x8. executeBindings clears the flags under the lock and updates each view whose mask (its
 * own bit or 0x8) matches.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.ui.home.fuels.customviews.PriceBoardView
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import java.util.Date
import unnamed.ConfigMapper
import androidx.databinding.DataBindingComponent
import unnamed.DefaultDispatcher
import unnamed.ImageViewBindingAdapter
import androidx.databinding.ViewDataBinding.IncludedLayouts
import au.com.jalreto.BR
import au.com.jalreto.R

/**
 * Passes 0 observer slots because no value here is a LiveData; the slot order in bindings must
 * agree with these casts and with sViewsWithIds.
 */
class FragmentFuelLockBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View, bindings: Array<Any?>
) :
  FragmentFuelLockBinding(
    bindingComponent,
    root,
    0,
    bindings[13] as View?,
    bindings[5] as ConstraintLayout?,
    bindings[4] as SvTextView?,
    bindings[6] as View?,
    bindings[1] as SvImageView?,
    bindings[2] as SvTextView?,
    bindings[14] as SvTextView?,
    bindings[3] as PriceBoardView?,
    bindings[7] as ConstraintLayout?,
    bindings[9] as SvTextView?,
    bindings[12] as SvTextView?,
    bindings[15] as SvImageView?,
    bindings[16] as SvTextView?,
    bindings[17] as SvTextView?,
    bindings[8] as View?,
    bindings[10] as SvTextView?,
    bindings[11] as SvTextView?
  ) {
  private var mDirtyFlags: Long = -1
  /**
   * The root NestedScrollView from slot 0, held but not bound to any value.
   */
  private val mboundView0: NestedScrollView

  init {
    fuelLockExpiryDate.setTag(null)
    fuelLockFuelTypeImage.setTag(null)
    fuelLockFuelTypeText.setTag(null)
    fuelLockPriceBoard.setTag(null)
    mboundView0 = bindings[0] as NestedScrollView
    mboundView0.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)
  )

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  /**
   * Returns false for an id this layout does not declare, so the caller can tell the variable was
   * not taken.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (BR.fuelGrade == variableId) {
      setFuelGrade(variable as FuelType?)
    } else if (BR.expiryDate == variableId) {
      setExpiryDate(variable as Date?)
    } else if (BR.fuelPrice == variableId) {
      setFuelPrice(variable as String?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun setFuelGrade(FuelGrade: FuelType?) {
    this.mFuelGrade = FuelGrade
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(BR.fuelGrade)
    super.requestRebind()
  }

  override fun setExpiryDate(expiryDate: Date?) {
    this.mExpiryDate = expiryDate
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.expiryDate)
    super.requestRebind()
  }

  override fun setFuelPrice(FuelPrice: String?) {
    this.mFuelPrice = FuelPrice
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.fuelPrice)
    super.requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings() {
    val mDirtyFlags: Long
    // Takes and clears the flags in one locked step, so bits set by a setter during the bind
    // survive into the next pass.
    synchronized(this) {
      mDirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    val mFuelGradeImage: String?
    val mFuelGradeName: String?
    val mExpiryDate = mExpiryDate
    val mFuelGrade = mFuelGrade
    val mFuelPrice = mFuelPrice
    // Grade image and name are read only when the grade bit 0x1 or the full-refresh bit 0x8 is
    // set. Otherwise both stay null and go unused, since the same 0x9 mask guards their use below.
    if (mDirtyFlags and 0x9L != 0L) {
      if (mFuelGrade != null) {
        // read FuelGrade.image
        mFuelGradeImage = mFuelGrade.image
        // read FuelGrade.name
        mFuelGradeName = mFuelGrade.name
      } else {
        mFuelGradeImage = null
        mFuelGradeName = null
      }
    } else {
      mFuelGradeImage = null
      mFuelGradeName = null
    }
    if (mDirtyFlags and 0xAL != 0L) {
      // Example: setExpiryDate alone gives flags 0x2, and 0x2 and 0xA is non-zero, so only the
      // expiry text is rebound; a null date is passed on as is.
      DefaultDispatcher.setDateText(fuelLockExpiryDate, mExpiryDate)
    }
    if (mDirtyFlags and 0x9L != 0L) {
      ImageViewBindingAdapter.setImageUrl(fuelLockFuelTypeImage, mFuelGradeImage)
      ConfigMapper.setText(fuelLockFuelTypeText, mFuelGradeName)
    }
    if (mDirtyFlags and 0xCL != 0L) {
      // a price given as the text "null" is not shown
      if ((mFuelPrice != null) && (mFuelPrice != "null")) {
        // Skipping setPrice for a null or "null" price leaves the board showing whatever price it
        // last had.
        fuelLockPriceBoard.setPrice(mFuelPrice)
      }
    }
  }

  companion object {
    // Included layouts
    private val sIncludes: IncludedLayouts? = null

    /**
     * Binding slots for views reached only by id; executeBindings writes none of them.
     */
    private val sViewsWithIds: SparseIntArray?

    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds!!.put(R.id.fuelLockContainer, 5)
      sViewsWithIds!!.put(R.id.fuelLockFillHeightView, 6)
      sViewsWithIds!!.put(R.id.fuelLockPriceBoardContainer, 7)
      sViewsWithIds!!.put(R.id.fuelLockedTopDivider, 8)
      sViewsWithIds!!.put(R.id.fuelLockPriceBoardSubtitle, 9)
      sViewsWithIds!!.put(R.id.fuelPriceLitresCappedText, 10)
      sViewsWithIds!!.put(R.id.fuelPricePriceCappedText, 11)
      sViewsWithIds!!.put(R.id.fuelLockPriceMeasurementText, 12)
      sViewsWithIds!!.put(R.id.fuelLockBottomDivider, 13)
      sViewsWithIds!!.put(R.id.fuelLockHowToRedeemText, 14)
      sViewsWithIds!!.put(R.id.fuelLockPumpImageBg, 15)
      sViewsWithIds!!.put(R.id.fuelLockRedeemInfoText, 16)
      sViewsWithIds!!.put(R.id.fuelLockTncLink, 17)
    }
  }
}
