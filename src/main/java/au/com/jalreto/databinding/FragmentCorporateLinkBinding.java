/*
 * Declares the typed binding for the fragment_corporate_link layout. It holds nine final view
 * references (six SvTextViews, an SvButton, an SvImageView and a LinearLayout), a bindable
 * SettingsViewModel variable, and static factories that inflate the layout or bind an existing
 * view. The constructor stores each view once, and a subclass supplies
 * setAccountAndSettingsViewModel.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.SettingsViewModel;

public abstract class FragmentCorporateLinkBinding extends ViewDataBinding {

  /**
   * Bindable, so a notifyPropertyChanged call on its BR id can rebind the views that depend on it;
   * null until the setter runs.
   */
  @Bindable
  protected SettingsViewModel mAccountAndSettingsViewModel;

  /**
   * Each view field is final and set once in the constructor.
   */
  @NonNull
  public final SvTextView discountUseBtn;
  @NonNull
  public final SvButton linkCorporateBtn;
  @NonNull
  public final SvTextView linkCorporateDescription;
  @NonNull
  public final SvImageView linkCorporateImg;
  @NonNull
  public final SvTextView linkCorporateTitle;
  @NonNull
  public final LinearLayout linkCorporateTitleLayout;
  @NonNull
  public final SvTextView linkedCorporateDescription;
  @NonNull
  public final SvTextView linkedCorporateEmail;
  @NonNull
  public final SvTextView linkedCorporateTerms;

  @Deprecated
  public static FragmentCorporateLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The library inflates fragment_corporate_link and returns its binding cast to this type; the
    // shorter overloads below route here with a null component.
    return (FragmentCorporateLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_corporate_link, root, attachToRoot, component);
  }

  public static FragmentCorporateLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    // Null component; this takes the same inflation path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentCorporateLinkBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentCorporateLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_corporate_link, null, false, component);
  }

  public static FragmentCorporateLinkBinding inflate(LayoutInflater inflater) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    // No parent and no attach, so the caller must add the root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentCorporateLinkBinding bind(View view, Object component) {
    return (FragmentCorporateLinkBinding) ViewDataBinding.bind(component, view, R.layout.fragment_corporate_link);
  }

  public static FragmentCorporateLinkBinding bind(View view) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  /**
   * Nine views follow the three base arguments in alphabetical field order, so a subclass must
   * supply its layout slots in that sequence.
   */
  public FragmentCorporateLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SvTextView discountUseBtn, SvButton linkCorporateBtn,
      SvTextView linkCorporateDescription, SvImageView linkCorporateImg,
      SvTextView linkCorporateTitle, LinearLayout linkCorporateTitleLayout,
      SvTextView linkedCorporateDescription, SvTextView linkedCorporateEmail,
      SvTextView linkedCorporateTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountUseBtn = discountUseBtn;
    this.linkCorporateBtn = linkCorporateBtn;
    this.linkCorporateDescription = linkCorporateDescription;
    this.linkCorporateImg = linkCorporateImg;
    this.linkCorporateTitle = linkCorporateTitle;
    this.linkCorporateTitleLayout = linkCorporateTitleLayout;
    this.linkedCorporateDescription = linkedCorporateDescription;
    this.linkedCorporateEmail = linkedCorporateEmail;
    this.linkedCorporateTerms = linkedCorporateTerms;
  }

  /**
   * Abstract: the subclass decides how the model is stored and which dirty bit and rebind it
   * triggers.
   */
  public abstract void setAccountAndSettingsViewModel(@Nullable SettingsViewModel accountAndSettingsViewModel);


  /**
   * Returns the last model set, or null before any setter call.
   */
  @Nullable
  public SettingsViewModel getAccountAndSettingsViewModel() {
    return mAccountAndSettingsViewModel;
  }
}
