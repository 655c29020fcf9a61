/*
 * Concrete header binding that locates the header views and tracks whether the offers LiveData has
 * reported a change. Local field slot 0 is reserved for that LiveData, and a change reported on it
 * through onFieldChange sets dirty bit 1. executeBindings only clears the dirty bits and writes
 * nothing to the views. setOffers just stores the LiveData reference.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;

import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class ViewActivatedRewardsHeaderBindingImpl extends ViewActivatedRewardsHeaderBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Bit 1 is set by an offers change and bit 2 by invalidateAll.
    */
   private long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // All five header children are found by id in slots 1 to 5 of the 6-slot array; slot 0 is
      // the root container.
      ids.put(R.id.activatedRewardsHeaderTitle, 1);
      ids.put(R.id.activatedRewardsCounter, 2);
      ids.put(R.id.activatedRewardsHeaderTitleLoader, 3);
      ids.put(R.id.loadingGroup, 4);
      ids.put(R.id.nonLoadingGroup, 5);
   }

   public ViewActivatedRewardsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private ViewActivatedRewardsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes one local field, the offers LiveData. The counter comes from slot 2 and the title
      // from slot 1, following the id table above.
      super(bindingComponent, root, 1, (SvTextView)bindings[2], (ConstraintLayout)bindings[0], (SvTextView)bindings[1], (View)bindings[3], (Group)bindings[4], (Group)bindings[5]);
      // Overwritten by invalidateAll at the end of the constructor.
      this.mDirtyFlags = -1L;
      // Clears the tag by which mapBindings found the root container.
      this.activatedRewardsHeaderContainer.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeOffers(LiveData offers, int fieldId) {
      boolean changed;
      // fieldId 0 means the LiveData's value changed; any other property id counts as no change.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   @Override
   public void executeBindings() {
      // Takes no action beyond clearing the flags, so the header views keep the state they already
      // have.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      // True while any dirty bit remains set.
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Sets the flags to 2 regardless of the bits set before.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Local field 0 is the offers LiveData, and other ids are not tracked.
      switch(localFieldId) {
      case 0:
         changed = this.onChangeOffers((LiveData)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public void setOffers(LiveData offers) {
      // Stores the reference only; no dirty bit is set and no rebind is requested here.
      this.mOffers = offers;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Accepts only the offers id, and other ids return false. A value that is not a LiveData
      // fails the cast.
      if(BR.offers == variableId) {
         this.setOffers((LiveData)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
