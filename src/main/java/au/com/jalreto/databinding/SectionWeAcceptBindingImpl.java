/*
 * Builds the section binding by mapping the root to slot 0 and the two id-bearing views to slots 1
 * and 2, then passing them to the base class. It observes nothing and declares no variables. As a
 * result executeBindings only clears the dirty flag that invalidateAll sets, and setVariable
 * returns true for any id.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class SectionWeAcceptBindingImpl extends SectionWeAcceptBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * textWeAccept is slot 1 and containerCards is slot 2. The constructor passes them to the base
    * in reverse order, to match its parameters.
    */
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout mboundView0;
   private long mDirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.textWeAccept, 1);
      viewsWithIds.put(R.id.containerCards, 2);
   }

   public SectionWeAcceptBindingImpl(DataBindingComponent bindingComponent, View root) {
      // There are 3 slots: the root plus two views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private SectionWeAcceptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (GridLayout)bindings[2], (SvTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag(null);
      this.setRootTag(root);
      // Sets bit 1 and schedules a pass, so hasPendingBindings is true until that pass runs.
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
      // Nothing is observed, so no field change ever requests a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
