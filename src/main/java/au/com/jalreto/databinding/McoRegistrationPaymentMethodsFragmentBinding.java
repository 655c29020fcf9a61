/*
 * Exposes the views of the mco_registration_payment_methods_fragment layout as public fields and
 * offers static factories that either inflate that layout or bind an existing root view, returning
 * the result as this abstract type. Each non-deprecated factory reads
 * DataBinderMapperHolder.mapper and then forwards to a deprecated overload with a null binding
 * component, and that overload does the work through ViewDataBinding. The view model is kept in
 * mViewModel. getViewModel reads it, while setViewModel is left to the subclass so it can also
 * mark bindings dirty.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.McoRegistrationPaymentMethodsViewModel;
import au.com.jalreto.R;

public abstract class McoRegistrationPaymentMethodsFragmentBinding extends ViewDataBinding {
   public final SvButton addCardButton;
   public final SvImageView androidPayButton;
   public final LinearLayout buttonsContainer;
   public final SvImageView closeButton;
   public final SvTextView detail;
   public final SvTextView doItLater;
   public final SvImageView image;
   public final SvProgressBar progressBar;
   public final SvTextView title;
   /**
    * Assigned by setViewModel and null until then, so getViewModel can return null.
    */
   protected McoRegistrationPaymentMethodsViewModel mViewModel;

   /**
    * The subclass passes views it has already looked up. localFieldCount is the number of
    * observable fields the subclass watches, and it goes straight to ViewDataBinding.
    */
   public McoRegistrationPaymentMethodsFragmentBinding(Object bindingComponent, View root, int localFieldCount, SvButton addCardButton, SvImageView androidPayButton, LinearLayout buttonsContainer, SvImageView closeButton, SvTextView detail, SvTextView doItLater, SvImageView image, SvProgressBar progressBar, SvTextView title) {
      super(bindingComponent, root, localFieldCount);
      this.addCardButton = addCardButton;
      this.androidPayButton = androidPayButton;
      this.buttonsContainer = buttonsContainer;
      this.closeButton = closeButton;
      this.detail = detail;
      this.doItLater = doItLater;
      this.image = image;
      this.progressBar = progressBar;
      this.title = title;
   }

   public static McoRegistrationPaymentMethodsFragmentBinding bind(View root) {
      // Reading the shared mapper makes sure it is initialised before binding.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return bind(root, null);
   }

   @Deprecated
   public static McoRegistrationPaymentMethodsFragmentBinding bind(View root, Object bindingComponent) {
      // The layout id tells ViewDataBinding which binding to build for root.
      return (McoRegistrationPaymentMethodsFragmentBinding)bind(bindingComponent, root, R.layout.mco_registration_payment_methods_fragment);
   }

   public static McoRegistrationPaymentMethodsFragmentBinding inflate(LayoutInflater inflater) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      // With a single null argument this resolves to the deprecated two-argument overload, so the
      // layout is inflated with no parent and is not attached.
      return inflate(inflater, null);
   }

   public static McoRegistrationPaymentMethodsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static McoRegistrationPaymentMethodsFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // The parent is fixed to null and attachToParent to false, so the caller must add the
      // returned root to a container.
      return (McoRegistrationPaymentMethodsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mco_registration_payment_methods_fragment, null, false, bindingComponent);
   }

   @Deprecated
   public static McoRegistrationPaymentMethodsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // When attachToParent is true the inflated root is added to parent. Either way the returned
      // binding refers to the newly inflated views.
      return (McoRegistrationPaymentMethodsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mco_registration_payment_methods_fragment, parent, attachToParent, bindingComponent);
   }

   public McoRegistrationPaymentMethodsViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Implementations must record the model and schedule a rebind so the views pick up its data.
    */
   public abstract void setViewModel(McoRegistrationPaymentMethodsViewModel viewModel);
}
