/*
 * Exposes the views of fragment_sms_and_email: for each of two channels, a SwitchCompat, an
 * SvTextView and a pair of check boxes. It carries two pieces of state: a ProfileUpdateViewModel
 * set through the abstract setViewModel, and a list of UserNotificationSettingsResponse that
 * setListModel only stores. The factories resolve the layout through ViewDataBinding. The
 * one-argument inflate, the three-argument inflate and the one-argument bind read
 * DataBinderMapperHolder.mapper before delegating to the deprecated overloads with a null
 * component.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvTextView;

import java.util.List;

import unnamed.DataBinderMapperHolder;
import unnamed.ProfileUpdateViewModel;
import unnamed.UserNotificationSettingsResponse;

public abstract class FragmentSmsAndEmailBinding extends ViewDataBinding {
  /**
   * The yes and no boxes of each channel: the box of the stored answer is checked and disabled.
   */
  @NonNull
  public final CheckBox cbEmailNo;

  @NonNull
  public final CheckBox cbEmailYes;

  @NonNull
  public final CheckBox cbSmsNo;

  @NonNull
  public final CheckBox cbSmsYes;

  @NonNull
  public final SvTextView email;

  @NonNull
  public final SwitchCompat emailSwitch;

  @NonNull
  public final SvTextView sms;

  @NonNull
  public final SwitchCompat smsSwitch;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, or null before any set.
   */
  protected ProfileUpdateViewModel mViewModel;

  /**
   * The user's SMS and email preferences the screen was last shown with; null until set.
   */
  protected List<UserNotificationSettingsResponse> mListModel;

  /**
   * The generated subclass passes the eight views in this order, and each is stored once in its
   * final field.
   */
  public FragmentSmsAndEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEmailNo, CheckBox cbEmailYes, CheckBox cbSmsNo, CheckBox cbSmsYes,
      SvTextView email, SwitchCompat emailSwitch, SvTextView sms, SwitchCompat smsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEmailNo = cbEmailNo;
    this.cbEmailYes = cbEmailYes;
    this.cbSmsNo = cbSmsNo;
    this.cbSmsYes = cbSmsYes;
    this.email = email;
    this.emailSwitch = emailSwitch;
    this.sms = sms;
    this.smsSwitch = smsSwitch;
  }

  /**
   * Implementations are expected to store the model in mViewModel, which getViewModel reads.
   */
  public abstract void setViewModel(@Nullable ProfileUpdateViewModel viewModel);

  @Nullable
  public ProfileUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Only stores the reference: no dirty flag is set and no rebind is requested here, so the views
   * do not change on this call.
   */
  public void setListModel(@Nullable List<UserNotificationSettingsResponse> listModel) {
    mListModel = listModel;
  }

  @Nullable
  public List<UserNotificationSettingsResponse> getListModel() {
    // Returns the same list reference that was given to setListModel, not a copy.
    return mListModel;
  }

  public static FragmentSmsAndEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Returns a detached binding; the caller attaches getRoot().
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentSmsAndEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsAndEmailBinding>inflateInternal(inflater, R.layout.fragment_sms_and_email, null, false, component);
  }

  public static FragmentSmsAndEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // With attachToRoot true the inflated view is added to root before this returns.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentSmsAndEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsAndEmailBinding>inflateInternal(inflater, R.layout.fragment_sms_and_email, root, attachToRoot, component);
  }

  /**
   * The view must come from fragment_sms_and_email for the cast in the overload below to succeed.
   */
  public static FragmentSmsAndEmailBinding bind(@NonNull View view) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSmsAndEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSmsAndEmailBinding)bind(component, view, R.layout.fragment_sms_and_email);
  }
}
