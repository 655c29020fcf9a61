/*
 * Fills the reward item's text views from a GenericOffer. The title and description go straight to
 * their views, while the info text passes through HTML conversion before it reaches the expiry
 * view. setOffer records the offer, sets a dirty bit and asks for a rebind. executeBindings then
 * takes and clears the dirty bits under the lock and rewrites the three texts only when a relevant
 * bit is set. The card, content and two image views are located by id only and get no data.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.jalreto.domain.models.offers.GenericOffer;
import au.com.jalreto.uicomponent.base.SvCardView;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import unnamed.DateCountdownFormatter;
import unnamed.ProcessHelper;
import unnamed.TextViewBindings;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class ViewActivatedRewardItemBindingImpl extends ViewActivatedRewardItemBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Bit 1 marks a changed offer and bit 2 marks a full invalidation; executeBindings acts when
    * either bit is set.
    */
   private long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // These four views carry ids but no bound data, so they fill slots 4 to 7 of the 8-slot
      // bindings array. Slots 0 to 3 hold the root container and the three bound text views.
      ids.put(R.id.viewActivatedRewardItemCard, 4);
      ids.put(R.id.viewActivatedRewardItemContent, 5);
      ids.put(R.id.viewActivatedRewardItemImage, 6);
      ids.put(R.id.viewActivatedRewardItemInfo, 7);
   }

   public ViewActivatedRewardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private ViewActivatedRewardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root LinearLayout, and slots 1, 2 and 3 are title, detail and expiry. Zero
      // local fields are passed because the offer is not observed.
      super(bindingComponent, root, 0, (SvCardView)bindings[4], (LinearLayout)bindings[0], (ConstraintLayout)bindings[5], (SvTextView)bindings[2], (SvTextView)bindings[3], (SvImageView)bindings[6], (SvImageView)bindings[7], (SvTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      // Clears the tags by which mapBindings found the bound views, so the tags are not left on
      // them.
      this.viewActivatedRewardItemContainer.setTag(null);
      this.viewActivatedRewardItemDetail.setTag(null);
      this.viewActivatedRewardItemExpiry.setTag(null);
      this.viewActivatedRewardItemTitle.setTag(null);
      this.setRootTag(root);
      // Sets the invalidation bit and schedules the first bind, so the texts are set even if
      // setOffer is never called.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Copies and clears the flags in one locked step. A setOffer that arrives during binding
      // therefore sets a fresh bit and causes another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      GenericOffer offer = this.mOffer;
      // Masks bits 1 and 2. For example, flags 2 after invalidateAll gives 2 and flags 1 after
      // setOffer gives 1, and either result rebinds all three texts.
      long offerDirty = dirtyFlags & 3L;
      String info = null;
      String detail = null;
      CharSequence expiry = null;
      String title = null;
      if(offerDirty != 0L) {
         // With a null offer, title, detail and info all stay null before being applied to the
         // views.
         if(offer != null) {
            title = offer.getTitle();
            detail = offer.getDesc();
            info = offer.getInfo();
         }

         List items = DateCountdownFormatter.formats;
         // The expiry view shows the info text after HTML conversion rather than the raw string.
         expiry = ProcessHelper.fromHtmlToText(info);
      }

      if(offerDirty != 0L) {
         TextViewBindings.setText(this.viewActivatedRewardItemDetail, detail);
         TextViewBindings.setText(this.viewActivatedRewardItemExpiry, expiry);
         TextViewBindings.setText(this.viewActivatedRewardItemTitle, title);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, including the initial invalidation, counts as pending.
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces the flags instead of ORing into them, so bit 1 may be dropped here. Bit 2 on
         // its own still makes executeBindings refresh everything.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no field change leads to a rebind.
      return false;
   }

   @Override
   public void setOffer(GenericOffer offer) {
      this.mOffer = offer;
      synchronized(this) {
         // The offer is assigned before the bit is set, so a bind that sees the bit reads the new
         // offer.
         this.mDirtyFlags |= 1L;
      }

      // Notifies property observers of the offer before requesting the rebind.
      this.notifyPropertyChanged(BR.offer);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Accepts only the offer id, and any other id returns false. A value that is not a
      // GenericOffer fails the cast.
      if(BR.offer == variableId) {
         this.setOffer((GenericOffer)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
