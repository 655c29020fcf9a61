package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.ProfileUpdateViewModel;

/**
 * Binding for fragment_sms_and_email, with two labels, two switches and a ProfileUpdateViewModel
 * variable.
 */
public abstract class FragmentSmsAndEmailBinding extends ViewDataBinding {
  @NonNull
  public final SvTextView email;

  @NonNull
  public final SwitchCompat emailSwitch;

  @NonNull
  public final SvTextView sms;

  @NonNull
  public final SwitchCompat smsSwitch;

  /**
   * Null until a view model has been set through setViewModel.
   */
  protected ProfileUpdateViewModel mViewModel;

  /**
   * _localFieldCount is the number of sources the subclass observes. The views are stored in the
   * order given, so the subclass must match this parameter order.
   */
  public FragmentSmsAndEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvTextView email, SwitchCompat emailSwitch, SvTextView sms, SwitchCompat smsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailSwitch = emailSwitch;
    this.sms = sms;
    this.smsSwitch = smsSwitch;
  }

  public abstract void setViewModel(@Nullable ProfileUpdateViewModel viewModel);

  @Nullable
  public ProfileUpdateViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  public static FragmentSmsAndEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentSmsAndEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and its layout
    // attributes are not resolved against a container.
    return ViewDataBinding.<FragmentSmsAndEmailBinding>inflateInternal(inflater, R.layout.fragment_sms_and_email, null, false, component);
  }

  public static FragmentSmsAndEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentSmsAndEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<FragmentSmsAndEmailBinding>inflateInternal(inflater, R.layout.fragment_sms_and_email, root, attachToRoot, component);
  }

  public static FragmentSmsAndEmailBinding bind(@NonNull View view) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSmsAndEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_sms_and_email layout for the cast to hold.
    return (FragmentSmsAndEmailBinding)bind(component, view, R.layout.fragment_sms_and_email);
  }
}
