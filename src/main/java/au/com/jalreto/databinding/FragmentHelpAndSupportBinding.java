/*
 * Defines the abstract binding for the help and support screen. It holds final references to seven
 * views from layout fragment_help_and_support and one bindable VelocityViewModel field. The static
 * inflate and bind methods are the entry points. The short overloads forward to the deprecated
 * ones with a null component, and those hand the layout id to ViewDataBinding, which inflates or
 * wraps the views and returns the concrete subclass. That subclass supplies setViewModel and
 * pushes model state into the views.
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
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.VelocityViewModel;

public abstract class FragmentHelpAndSupportBinding extends ViewDataBinding {
  @NonNull
  public final SvTextView contactUsButton;

  @NonNull
  public final SvTextView faqsButton;

  @NonNull
  public final SvTextView privacyPolicyButton;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final SvTextView termsAndConditionsButton;

  @NonNull
  public final SvTextView versionNumberHelpandsupport;

  @NonNull
  public final SvTextView viewTutorialButton;

  /**
   * Written only by the subclass's setViewModel, so it stays null until a model is set;
   * getViewModel hands it back as stored.
   */
  @Bindable
  protected VelocityViewModel mViewModel;

  public FragmentHelpAndSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvTextView contactUsButton, SvTextView faqsButton, SvTextView privacyPolicyButton,
      LinearLayout tabContainer, SvTextView termsAndConditionsButton,
      SvTextView versionNumberHelpandsupport, SvTextView viewTutorialButton) {
    // _localFieldCount tells the base class how many observed slots to reserve; the subclass
    // passes 4, one per LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsButton = contactUsButton;
    this.faqsButton = faqsButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.tabContainer = tabContainer;
    this.termsAndConditionsButton = termsAndConditionsButton;
    this.versionNumberHelpandsupport = versionNumberHelpandsupport;
    this.viewTutorialButton = viewTutorialButton;
  }

  public abstract void setViewModel(@Nullable VelocityViewModel viewModel);

  @Nullable
  public VelocityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Same as the four-argument form with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_and_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_and_support, null, false, component);
  }

  public static FragmentHelpAndSupportBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHelpAndSupportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from fragment_help_and_support instead of inflating a new one.
    return (FragmentHelpAndSupportBinding)ViewDataBinding.bind(component, view, R.layout.fragment_help_and_support);
  }
}
