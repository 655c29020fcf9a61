/*
 * Binds a fuel price screen from four plain values: a FuelType, a price string, a last-update Date
 * and a store name. Each setter stores its value, sets a dirty bit (0x1 grade, 0x2 price, 0x4 last
 * update, 0x8 store) and requests a rebind. invalidateAll sets 0x10, which every mask in
 * executeBindings includes. executeBindings clears the flags under the lock and rewrites only the
 * views whose bits are set; nothing is observed, so values change only through the setters.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.ui.LoadingOverlayView
import au.com.jalreto.ui.home.fuels.customviews.PriceBoardView
import au.com.jalreto.uicomponent.base.SvButton
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.ConfigMapper
import androidx.databinding.DataBindingComponent
import unnamed.DefaultDispatcher
import unnamed.ImageViewBindingAdapter
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.TextAnnotationUtils
import au.com.jalreto.BR
import au.com.jalreto.R

/**
 * Passes 0 observer slots since no value is a LiveData. Each bindings slot is cast to the view
 * type the base class expects, and slots 7 to 18 must agree with sViewsWithIds.
 */
class FragmentFuelPriceBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View, bindings: Array<Any?>
) :
  FragmentFuelPriceBinding(
    bindingComponent,
    root,
    0,
    bindings[17] as SvButton?,
    bindings[16] as View?,
    bindings[12] as ConstraintLayout?,
    bindings[2] as SvImageView?,
    bindings[3] as SvTextView?,
    bindings[9] as SvImageView?,
    bindings[13] as SvTextView?,
    bindings[7] as ConstraintLayout?,
    bindings[4] as PriceBoardView?,
    bindings[11] as ConstraintLayout?,
    bindings[14] as SvTextView?,
    bindings[6] as SvTextView?,
    bindings[15] as SvTextView?,
    bindings[5] as SvTextView?,
    bindings[1] as SvTextView?,
    bindings[8] as SvTextView?,
    bindings[10] as SvImageView?,
    bindings[18] as LoadingOverlayView?
  ) {
  private var mDirtyFlags: Long = -1
  /**
   * Root scroll view from slot 0, held but not bound to a value.
   */
  private val mboundView0: NestedScrollView

  init {
    fuelPriceFuelTypeImage.setTag(null)
    fuelPriceFuelTypeText.setTag(null)
    fuelPricePriceBoard.setTag(null)
    fuelPricePriceLastUpdateText.setTag(null)
    fuelPriceRedeemInfoText.setTag(null)
    fuelPriceStoreLocation.setTag(null)
    mboundView0 = bindings[0] as NestedScrollView
    mboundView0.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds)
  )

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 16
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
   * Unknown ids return false and leave every field and flag unchanged.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (BR.fuelGrade == variableId) {
      setFuelGrade(variable as FuelType?)
    } else if (BR.fuelPrice == variableId) {
      setFuelPrice(variable as String?)
    } else if (BR.lastUpdate == variableId) {
      setLastUpdate(variable as Date?)
    } else if (BR.storeName == variableId) {
      setStoreName(variable as String?)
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

  override fun setFuelPrice(FuelPrice: String?) {
    this.mFuelPrice = FuelPrice
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.fuelPrice)
    super.requestRebind()
  }

  override fun setLastUpdate(lastUpdate: Date?) {
    this.mLastUpdate = lastUpdate
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.lastUpdate)
    super.requestRebind()
  }

  override fun setStoreName(storeName: String?) {
    this.mStoreName = storeName
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(BR.storeName)
    super.requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings() {
    val mDirtyFlags: Long
    // Flags are read and zeroed under the setters' lock, so a value set mid-bind keeps its bit for
    // the next pass.
    synchronized(this) {
      mDirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    val mFuelGradeImage: String?
    val mFuelPrice = mFuelPrice
    val mFuelGradeName: String?
    val mLastUpdate = mLastUpdate
    val mFuelGrade = mFuelGrade
    val storeName = mStoreName
    // The grade is read only under its own bit or the full-refresh bit. The same 0x11 mask gates
    // the two writes below, so the null defaults here never reach the views.
    if (mDirtyFlags and 0x11L != 0L) {
      if (mFuelGrade != null) {
        // read FuelGrade.image
        mFuelGradeImage = mFuelGrade.image
        mFuelGradeName = mFuelGrade.name
      } else {
        mFuelGradeImage = null
        mFuelGradeName = null
      }
    } else {
      mFuelGradeImage = null
      mFuelGradeName = null
    }
    if (mDirtyFlags and 0x11L != 0L) {
      ImageViewBindingAdapter.setImageUrl(fuelPriceFuelTypeImage, mFuelGradeImage)
      ConfigMapper.setText(fuelPriceFuelTypeText, mFuelGradeName)
    }
    if (mDirtyFlags and 0x12L != 0L) {
      // a price given as the text "null" is not shown
      if ((mFuelPrice != null) && (mFuelPrice != "null")) {
        // Example: setFuelPrice("null") gives flags 0x2 and the 0x12 check passes, yet the board
        // is not touched and keeps its previous price.
        fuelPricePriceBoard.setPrice(mFuelPrice)
      }
    }
    if (mDirtyFlags and 0x14L != 0L) {
      // A null date skips the update, leaving the last-updated text as it was.
      if (mLastUpdate != null) {
        // The pattern gives an unpadded hour, two-digit minutes and an AM/PM marker from the
        // default locale, then day/month/year, in the device time zone. The result fills the
        // last_updated_time string.
        val format: DateFormat = SimpleDateFormat("h:mma dd/MM/yyyy", Locale.getDefault())
        format.timeZone = TimeZone.getDefault()
        fuelPricePriceLastUpdateText.text = DefaultDispatcher.getFormattedString(
          fuelPricePriceLastUpdateText,
          R.string.last_updated_time,
          format.format(mLastUpdate)
        )
      }
    }
    // Only a full refresh reapplies this link action, since no setter sets 0x10.
    if (mDirtyFlags and 0x10L != 0L) {
      TextAnnotationUtils.setLinkAction(fuelPriceRedeemInfoText, R.string.learn_how_to_redeem, false)
    }
    // Example: setStoreName gives 0x8, and 0x8 and 0x18 is non-zero, so only the store text
    // changes; a null name is passed to ConfigMapper.setText as is.
    if (mDirtyFlags and 0x18L != 0L) {
      ConfigMapper.setText(fuelPriceStoreLocation, storeName)
    }
  }

  companion object {
    // Included layouts
    private val sIncludes: IncludedLayouts? = null

    private val sViewsWithIds: SparseIntArray?

    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds!!.put(R.id.fuelPriceLoadingContainer, 7)
      sViewsWithIds!!.put(R.id.fuelPriceTitleText, 8)
      sViewsWithIds!!.put(R.id.fuelPriceInfoImage, 9)
      sViewsWithIds!!.put(R.id.fuelPriceTriangleImage, 10)
      sViewsWithIds!!.put(R.id.fuelPricePriceBoardContainer, 11)
      sViewsWithIds!!.put(R.id.fuelPriceFuelTypeContainer, 12)
      sViewsWithIds!!.put(R.id.fuelPriceLitresCappedText, 13)
      sViewsWithIds!!.put(R.id.fuelPricePriceCappedText, 14)
      sViewsWithIds!!.put(R.id.fuelPricePriceMeasurementText, 15)
      sViewsWithIds!!.put(R.id.fuelPriceExtraView, 16)
      sViewsWithIds!!.put(R.id.fuelPriceButton, 17)
      sViewsWithIds!!.put(R.id.loadingOverlayView, 18)
    }
  }
}
