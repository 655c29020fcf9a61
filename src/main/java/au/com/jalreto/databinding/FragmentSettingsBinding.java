/*
 * Exposes the settings screen's views and holds a VelocityViewModel whose LiveData the generated
 * implementation observes. The views are four row layouts, a tab container and a progress bar. The
 * inflate and bind factories resolve the fragment_settings layout through ViewDataBinding. The
 * one-argument inflate, the three-argument inflate and the one-argument bind read
 * DataBinderMapperHolder.mapper before delegating to the deprecated forms with a null component.
 * The view model is written only through the abstract setViewModel, so the subclass can mark it
 * dirty and schedule a rebind. getViewModel returns whatever was last set, or null before that.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvProgressBar;

import unnamed.DataBinderMapperHolder;
import unnamed.VelocityViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountandsettingsButton;

  @NonNull
  public final LinearLayout helpandsupportButton;

  @NonNull
  public final SvProgressBar progressBar;

  @NonNull
  public final LinearLayout storeLocatorButton;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final LinearLayout velocityButton;

  /**
   * Written by the implementation's setViewModel and read at the start of each executeBindings
   * pass.
   */
  protected VelocityViewModel mViewModel;

  /**
   * The subclass supplies the views already located; _localFieldCount tells the base how many
   * observation slots to reserve for LiveData.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountandsettingsButton, LinearLayout helpandsupportButton,
      SvProgressBar progressBar, LinearLayout storeLocatorButton, LinearLayout tabContainer,
      LinearLayout velocityButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountandsettingsButton = accountandsettingsButton;
    this.helpandsupportButton = helpandsupportButton;
    this.progressBar = progressBar;
    this.storeLocatorButton = storeLocatorButton;
    this.tabContainer = tabContainer;
    this.velocityButton = velocityButton;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind; executeBindings reads the
   * field, not the argument.
   */
  public abstract void setViewModel(@Nullable VelocityViewModel viewModel);

  @Nullable
  public VelocityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns a detached binding; the caller attaches getRoot() itself.
   */
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root before this returns.
   */
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Binds an existing view, and the cast in the overload below holds only if that view was
   * inflated from fragment_settings.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Ensures the shared binder mapper is initialised.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
