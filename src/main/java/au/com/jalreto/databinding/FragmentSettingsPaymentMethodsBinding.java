/*
 * Gives typed access to the two views of the fragment_settings_payment_methods layout: its
 * ConstraintLayout root and a SyviRiaReactView. Unlike the other bindings shown, every factory
 * here is marked @NonNull. The one-argument inflate, the three-argument inflate and the
 * one-argument bind read DataBinderMapperHolder.mapper. They then delegate to the deprecated
 * overloads with a null component, which resolve the layout through ViewDataBinding.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.reactnative.bridge.SyviRiaReactView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentSettingsPaymentMethodsBinding extends ViewDataBinding {
  /**
   * The implementation fills this from bindings slot 0, the layout's root, so it is the same view
   * as getRoot().
   */
  @NonNull
  public final ConstraintLayout mcoShopRoot;

  @NonNull
  public final SyviRiaReactView settingsPaymentMethodsReactView;

  /**
   * The subclass supplies both views in this order, and each is stored once in its final field.
   */
  public FragmentSettingsPaymentMethodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mcoShopRoot,
      SyviRiaReactView settingsPaymentMethodsReactView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcoShopRoot = mcoShopRoot;
    this.settingsPaymentMethodsReactView = settingsPaymentMethodsReactView;
  }

  @NonNull
  public static FragmentSettingsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null component; the result is not attached to any parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_settings_payment_methods, null, false, component);
  }

  @NonNull
  public static FragmentSettingsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // With attachToRoot true the inflated view is added to root before this returns.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_settings_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsPaymentMethodsBinding bind(@NonNull View view) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The view must be the root of a fragment_settings_payment_methods inflation for the cast in
    // the overload below to succeed.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsPaymentMethodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingsPaymentMethodsBinding)bind(component, view, R.layout.fragment_settings_payment_methods);
  }
}
