/*
 * Binds a fuel lock instructions screen that has no variables. Its only bound work is calling
 * TextAnnotationUtils.setLinkAction on the lock-in price description with a string resource. The
 * single dirty bit 0x1 comes from the starting value and from invalidateAll, and executeBindings
 * clears it under the lock, so that call runs once per invalidateAll.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import au.com.jalreto.uicomponent.base.SvButton
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.TextAnnotationUtils
import au.com.jalreto.R

/**
 * Passes 0 observer slots. Slots 0 and 1 are not in sViewsWithIds and are found by layout tags;
 * slots 2 to 15 are found by id.
 */
class FragmentFuelLockInstructionsBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View, bindings: Array<Any?>
) :
  FragmentFuelLockInstructionsBinding(
    bindingComponent,
    root,
    0,
    bindings[9] as SvTextView?,
    bindings[7] as SvImageView?,
    bindings[8] as SvTextView?,
    bindings[6] as SvTextView?,
    bindings[4] as SvImageView?,
    bindings[5] as SvTextView?,
    bindings[1] as SvTextView?,
    bindings[10] as SvImageView?,
    bindings[11] as SvTextView?,
    bindings[2] as LinearLayout?,
    bindings[15] as SvButton?,
    bindings[14] as SvTextView?,
    bindings[12] as SvImageView?,
    bindings[13] as SvTextView?,
    bindings[0] as NestedScrollView?,
    bindings[3] as SvTextView?
  ) {
  private var mDirtyFlags: Long = -1

  init {
    // Clears the layout tags on the two views that mapBindings found by tag.
    fuelLockInstructionsLockInPriceDesc.setTag(null)
    fuelLockInstructionsScrollview.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)
  )

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L
    }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    return true
  }

  /**
   * No value is observed, so no field change ever triggers a rebind.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings() {
    var mDirtyFlags: Long
    synchronized(this) {
      mDirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    // Only invalidateAll or the starting value sets this bit, so a rebind requested while the
    // flags are zero does nothing here.
    if (mDirtyFlags and 0x1L != 0L) {
      TextAnnotationUtils.setLinkAction(fuelLockInstructionsLockInPriceDesc, R.string.lock_in_price_desc, false)
    }
  }

  companion object {
    // Included layouts
    private val sIncludes: IncludedLayouts? = null

    /**
     * Id-to-slot map for views 2 to 15; executeBindings touches none of them.
     */
    private val sViewsWithIds: SparseIntArray?

    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds!!.put(R.id.fuelLockInstructionsMainView, 2)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsTitle, 3)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsFuelTypeImg, 4)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsFuelTypeTitle, 5)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsFuelTypeDesc, 6)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsClosestStoreImg, 7)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsClosestStoreTitle, 8)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsClosestStoreDesc, 9)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsLockInPriceImg, 10)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsLockInPriceTitle, 11)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsScanToRedeemImg, 12)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsScanToRedeemTitle, 13)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsScanToRedeemDesc, 14)
      sViewsWithIds!!.put(R.id.fuelLockInstructionsOkayButton, 15)
    }
  }
}
