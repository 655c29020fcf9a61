/*
 * Connects the payment-methods views to McoRegistrationPaymentMethodsViewModel. Three click
 * listeners post Unit to the model's close, add-card and googlePay events. The model's
 * googlePayButtonVisibility LiveData drives the visibility of androidPayButton and one unnamed
 * view. setViewModel, invalidateAll and changes to the observed LiveData each set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then snapshots and clears those bits and
 * applies only the parts they mark, attaching the listeners only on a full rebind.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import kotlin.Unit;

import unnamed.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import unnamed.OnClickCallback;
import unnamed.ClickCallbackHandler;
import unnamed.McoRegistrationPaymentMethodsViewModel;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class McoRegistrationPaymentMethodsFragmentBindingImpl extends McoRegistrationPaymentMethodsFragmentBinding implements ClickCallbackHandler {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slots of the bindings array for views that have ids but no expressions.
    * Slots 0 to 4 are absent here because the library finds those views from their tags.
    */
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout mboundView0;
   /**
    * Slot 3 has no field in the base class. Its visibility follows googlePayButtonVisibility
    * together with androidPayButton.
    */
   private final View mboundView3;
   /**
    * The listeners are created once in the constructor and reused on every full rebind.
    */
   private final View.OnClickListener mCallback3;
   private final View.OnClickListener mCallback4;
   private final View.OnClickListener mCallback2;
   // Bit 1: visibility data changed, bit 2: view model replaced, bit 4: full rebind.
   private long mDirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.progress_bar, 5);
      viewsWithIds.put(R.id.title, 6);
      viewsWithIds.put(R.id.detail, 7);
      viewsWithIds.put(R.id.image, 8);
      viewsWithIds.put(R.id.buttonsContainer, 9);
      viewsWithIds.put(R.id.doItLater, 10);
   }

   public McoRegistrationPaymentMethodsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // There are 11 slots: the root at 0, bound views at 1 to 4, and id-only views at 5 to 10.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
   }

   private McoRegistrationPaymentMethodsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 1 because one LiveData is observed, as local field 0. The slot indexes
      // must match the table above and the layout tags: for example, slot 2 is addCardButton and
      // slot 4 is androidPayButton.
      super(bindingComponent, root, 1, (SvButton)bindings[2], (SvImageView)bindings[4], (LinearLayout)bindings[9], (SvImageView)bindings[1], (SvTextView)bindings[7], (SvTextView)bindings[10], (SvImageView)bindings[8], (SvProgressBar)bindings[5], (SvTextView)bindings[6]);
      this.mDirtyFlags = -1L;
      // Clears the tags that were used to locate these views during mapping.
      this.addCardButton.setTag(null);
      this.androidPayButton.setTag(null);
      this.closeButton.setTag(null);
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag(null);
      View boundView3 = (View)bindings[3];
      this.mboundView3 = boundView3;
      boundView3.setTag(null);
      // Stores this binding on the root so that a later bind on the same view can find it.
      this.setRootTag(root);
      // Each listener gets this binding as its handler and a first argument of 2, 3 or 1.
      // _internalCallbackOnClick switches on these values: 2 is add card, 3 is googlePay and 1 is
      // close.
      this.mCallback3 = new OnClickCallback(2, 0, this);
      this.mCallback4 = new OnClickCallback(3, 0, this);
      this.mCallback2 = new OnClickCallback(1, 0, this);
      // Replaces the all-ones start value with the full-rebind bit 4 and schedules the first pass,
      // so that pass sets both the listeners and the visibility.
      this.invalidateAll();
   }

   private boolean onChangeViewModelGooglePayButtonVisibility(LiveData visibility, int fieldId) {
      // Only fieldId 0 marks visibility dirty. For any other id the method returns false, meaning
      // nothing needs rebinding.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            // Bit 1 is enough for executeBindings to re-read visibility because its mask 7
            // includes it. It does not reattach the listeners.
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      McoRegistrationPaymentMethodsViewModel viewModel;
      // With a null view model every click does nothing, and source ids other than 1, 2 and 3 are
      // ignored.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               viewModel = this.mViewModel;
               if (viewModel != null) {
                  // setValue must run on the main thread, which holds for click callbacks.
                  viewModel.googlePayEvent.setValue(Unit.INSTANCE);
               }
            }
         } else {
            viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.addCardEvent.setValue(Unit.INSTANCE);
            }
         }
      } else {
         viewModel = this.mViewModel;
         if (viewModel != null) {
            viewModel.closeEvent.setValue(Unit.INSTANCE);
         }
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are copied and cleared under the lock. A change made while the views are being
         // updated sets new bits and triggers another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      McoRegistrationPaymentMethodsViewModel viewModel = this.mViewModel;
      // Any of bits 1, 2 or 4 means visibility must be read again. Example: after setViewModel
      // alone the flags are 2, so 2 & 7 = 2 re-reads visibility while 2 & 4 = 0 skips the
      // listeners.
      long visibilityDirty = dirtyFlags & 7L;
      boolean googlePayVisible = false;
      if (visibilityDirty != 0L) {
         LiveData visibility;
         if (viewModel != null) {
            visibility = viewModel.googlePayButtonVisibility;
         } else {
            visibility = null;
         }

         // Registering under local field 0 moves observation to the current model's LiveData, or
         // drops it when visibility is null, so that onFieldChange hears later changes.
         this.updateLiveDataRegistration(0, visibility);
         // safeUnbox turns a null into false, so a missing model, LiveData or value passes false
         // to setVisible for both views.
         googlePayVisible = ViewDataBinding.safeUnbox(visibility != null ? (Boolean)visibility.getValue() : null);
      }

      // The listeners read mViewModel at click time, so a new model needs no reattachment.
      if ((dirtyFlags & 4L) != 0L) {
         this.addCardButton.setOnClickListener(this.mCallback3);
         this.androidPayButton.setOnClickListener(this.mCallback4);
         this.closeButton.setOnClickListener(this.mCallback2);
      }

      if (visibilityDirty != 0L) {
         BindingAdapters.setVisible(this.androidPayButton, googlePayVisible);
         BindingAdapters.setVisible(this.mboundView3, googlePayVisible);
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
         // This is an assignment, not an OR: the full-rebind bit covers every part, so earlier
         // bits can be dropped.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Only local field 0, the visibility LiveData, is watched.
      if (localFieldId != 0) {
         changed = false;
      } else {
         changed = this.onChangeViewModelGooglePayButtonVisibility((LiveData)object, fieldId);
      }

      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Other variable ids return false to show this binding does not declare them. A value of the
      // wrong type throws ClassCastException.
      if (BR.viewModel == variableId) {
         this.setViewModel((McoRegistrationPaymentMethodsViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(McoRegistrationPaymentMethodsViewModel viewModel) {
      // The field is set before the dirty bit so the pass requested below reads the new model. The
      // assignment itself sits outside the lock.
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      // Observers of this binding are told viewModel changed before the rebind is requested.
      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }
}
