/*
 * Declares the typed binding for fragment_account_and_settings: the views it exposes and five
 * variables that a subclass sets. Sixteen public final view references are fixed by the
 * constructor, five of which are nested bindings: three SettingsUserProfileViewmodelBinding, one
 * SelfieBinding and one SettingsMobilePhoneBinding. Each variable has a protected field, an
 * abstract setter left to the subclass and a getter that returns the field as it stands, which is
 * null until something assigns it. The inflate and bind overloads route through ViewDataBinding
 * with R.layout.fragment_account_and_settings.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.ProfilePhotoViewModel;
import unnamed.SettingsViewModel;
import unnamed.VelocityViewModel;
import unnamed.DataBinderMapperHolder;

public abstract class FragmentAccountAndSettingsBinding extends ViewDataBinding {
  public final FrameLayout accountSettingContainer;

  public final SvTextView deleteAccount;

  public final LinearLayoutCompat deleteAccountContainer;

  public final SvTextView deleteAccountDetails;

  /**
   * dobInc, emailInc and nameInc share one binding type, so only the field name tells the three
   * instances apart.
   */
  public final SettingsUserProfileViewmodelBinding dobInc;

  public final SettingsUserProfileViewmodelBinding emailInc;

  public final SvTextView lastUpdated;

  public final SvTextView linkCorporateAccButton;

  public final LoadingOverlayView loadingOverlayView;

  public final SvTextView logOutButton;

  public final SettingsUserProfileViewmodelBinding nameInc;

  public final SvTextView paymentMethodButton;

  /**
   * A nested binding rather than a plain view; its own views are reached through this object.
   */
  public final SelfieBinding selfie;

  public final SettingsMobilePhoneBinding settingsMobilePhoneInc;

  public final SvTextView smsAndEmail;

  public final LinearLayout tabContainer;

  /**
   * Holds a SettingsViewModel, while mViewModel holds a VelocityViewModel; they are separate
   * variables with separate setters.
   */
  protected SettingsViewModel mAccountAndSettingsViewModel;

  /**
   * mIsAuthenticating and mIsLoading have the same type LiveData, so handing one setter the other's value
   * still compiles.
   */
  protected LiveData mIsAuthenticating;

  /**
   * Raw LiveData, so the type of the value it carries is not checked at compile time.
   */
  protected LiveData mIsLoading;

  protected ProfilePhotoViewModel mSelfieViewModel;

  protected VelocityViewModel mViewModel;

  @Deprecated
  public static FragmentAccountAndSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAccountAndSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_and_settings, root, attachToRoot, component);
  }

  public static FragmentAccountAndSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentAccountAndSettingsBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The null argument resolves to the inflate(LayoutInflater, Object) overload, so the view is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentAccountAndSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentAccountAndSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_and_settings, null, false, component);
  }

  public static FragmentAccountAndSettingsBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAccountAndSettingsBinding bind(View view, Object component) {
    return (FragmentAccountAndSettingsBinding)bind(component, view, R.layout.fragment_account_and_settings);
  }

  /**
   * All sixteen views are passed by position. Several neighbouring parameters share a type, such
   * as the SvTextView and SettingsUserProfileViewmodelBinding ones, so a caller that swaps two of
   * them still compiles and assigns the wrong view to a field.
   */
  public FragmentAccountAndSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout accountSettingContainer, SvTextView deleteAccount,
      LinearLayoutCompat deleteAccountContainer, SvTextView deleteAccountDetails,
      SettingsUserProfileViewmodelBinding dobInc, SettingsUserProfileViewmodelBinding emailInc,
      SvTextView lastUpdated, SvTextView linkCorporateAccButton,
      LoadingOverlayView loadingOverlayView, SvTextView logOutButton,
      SettingsUserProfileViewmodelBinding nameInc, SvTextView paymentMethodButton,
      SelfieBinding selfie, SettingsMobilePhoneBinding settingsMobilePhoneInc,
      SvTextView smsAndEmail, LinearLayout tabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettingContainer = accountSettingContainer;
    this.deleteAccount = deleteAccount;
    this.deleteAccountContainer = deleteAccountContainer;
    this.deleteAccountDetails = deleteAccountDetails;
    this.dobInc = dobInc;
    this.emailInc = emailInc;
    this.lastUpdated = lastUpdated;
    this.linkCorporateAccButton = linkCorporateAccButton;
    this.loadingOverlayView = loadingOverlayView;
    this.logOutButton = logOutButton;
    this.nameInc = nameInc;
    this.paymentMethodButton = paymentMethodButton;
    this.selfie = selfie;
    this.settingsMobilePhoneInc = settingsMobilePhoneInc;
    this.smsAndEmail = smsAndEmail;
    this.tabContainer = tabContainer;
  }

  /**
   * Abstract here, so storing into mAccountAndSettingsViewModel is up to the subclass; the getter
   * below only reads the field.
   */
  public abstract void setAccountAndSettingsViewModel(
      SettingsViewModel accountAndSettingsViewModel);

  public SettingsViewModel getAccountAndSettingsViewModel() {
    return mAccountAndSettingsViewModel;
  }

  public abstract void setIsAuthenticating(LiveData isAuthenticating);

  /**
   * Returns the LiveData object itself, not its current value.
   */
  public LiveData getIsAuthenticating() {
    return mIsAuthenticating;
  }

  public abstract void setIsLoading(LiveData isLoading);

  public LiveData getIsLoading() {
    return mIsLoading;
  }

  public abstract void setSelfieViewModel(ProfilePhotoViewModel selfieViewModel);

  public ProfilePhotoViewModel getSelfieViewModel() {
    return mSelfieViewModel;
  }

  /**
   * Takes a VelocityViewModel, not the SettingsViewModel used by setAccountAndSettingsViewModel.
   */
  public abstract void setViewModel(VelocityViewModel viewModel);

  public VelocityViewModel getViewModel() {
    return mViewModel;
  }
}
