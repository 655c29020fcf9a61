/*
 * Creates the tooltip binding for a view tree. The constructor maps the root and six id-bearing
 * views into slots 0 to 6 and passes slots 1 to 6 to the base class. There are no variables or
 * observed fields, so executeBindings only clears mDirtyFlags, setVariable returns true for any
 * id, and onFieldChange reports no change. The flag handling still lets hasPendingBindings and
 * invalidateAll follow the usual rebind cycle.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class PayngoTooltipViewBindingImpl extends PayngoTooltipViewBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Slot 0 is the root, and every other view is found by its id through this table.
    */
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout mboundView0;
   private long mDirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.payngoTooltipMainView, 1);
      viewsWithIds.put(R.id.payngoTooltipClose, 2);
      viewsWithIds.put(R.id.payngoTooltipTitle, 3);
      viewsWithIds.put(R.id.payngoTooltipDescription, 4);
      viewsWithIds.put(R.id.payngoTooltupCtaBtn, 5);
      viewsWithIds.put(R.id.payngoTooltipTriangleView, 6);
   }

   public PayngoTooltipViewBindingImpl(DataBindingComponent bindingComponent, View root) {
      // There are 7 slots: the root plus six views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private PayngoTooltipViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 0 because no observable fields are registered.
      super(bindingComponent, root, 0, (SvImageView)bindings[2], (SvTextView)bindings[4], (RelativeLayout)bindings[1], (SvTextView)bindings[3], (LinearLayout)bindings[6], (SvButton)bindings[5]);
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag(null);
      this.setRootTag(root);
      // Lowers the all-ones start value to bit 1 and schedules a pass, which only clears it.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id and stores nothing.
      return true;
   }
}
