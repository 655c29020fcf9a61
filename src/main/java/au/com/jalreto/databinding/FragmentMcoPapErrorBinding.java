/*
 * Declares the typed view references and bindable variables for an error layout that reports MCO
 * or PAP participating-stores state. It also offers static inflate and bind entry points that go
 * through ViewDataBinding. Setters are abstract: a subclass stores each value in its protected
 * field, marks it dirty and schedules a rebind, while the getters here just return those fields.
 */
package au.com.jalreto.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.McoScanViewModel;
import au.com.jalreto.R;

public abstract class FragmentMcoPapErrorBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor; the subclass supplies them from
   * its mapped bindings array.
   */
  public final SvTextView mcoErrorDescription;

  public final SvImageView mcoErrorImage;

  public final SvTextView mcoErrorStoreName;

  public final SvButton mcoNoStoresButton;

  public final SvTextView mcoNoStoresTitle;

  public final SvButton mcoParticipatingStoreButton;

  /**
   * Bindable variables stay null until their setters run. The fields are protected so the subclass
   * can read them while binding and when handling clicks.
   */
  protected String mDescription;

  protected Drawable mErrorDrawable;

  protected Boolean mIsFromPap;

  protected Boolean mShouldShowParticipatingStores;

  protected String mStore;

  protected String mTitle;

  protected McoScanViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve for LiveData.
   */
  public FragmentMcoPapErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvTextView mcoErrorDescription, SvImageView mcoErrorImage, SvTextView mcoErrorStoreName,
      SvButton mcoNoStoresButton, SvTextView mcoNoStoresTitle, SvButton mcoParticipatingStoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcoErrorDescription = mcoErrorDescription;
    this.mcoErrorImage = mcoErrorImage;
    this.mcoErrorStoreName = mcoErrorStoreName;
    this.mcoNoStoresButton = mcoNoStoresButton;
    this.mcoNoStoresTitle = mcoNoStoresTitle;
    this.mcoParticipatingStoreButton = mcoParticipatingStoreButton;
  }

  public abstract void setDescription(String description);

  public String getDescription() {
    return mDescription;
  }

  public abstract void setErrorDrawable(Drawable errorDrawable);

  public Drawable getErrorDrawable() {
    return mErrorDrawable;
  }

  public abstract void setIsFromPap(Boolean isFromPap);

  public Boolean getIsFromPap() {
    return mIsFromPap;
  }

  public abstract void setShouldShowParticipatingStores(
      Boolean shouldShowParticipatingStores);

  public Boolean getShouldShowParticipatingStores() {
    return mShouldShowParticipatingStores;
  }

  public abstract void setStore(String store);

  public String getStore() {
    return mStore;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(McoScanViewModel viewModel);

  public McoScanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_mco_pap_error with no binding component. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  public static FragmentMcoPapErrorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentMcoPapErrorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMcoPapErrorBinding>inflateInternal(inflater, R.layout.fragment_mco_pap_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view gets no layout
   * parameters from a parent.
   */
  public static FragmentMcoPapErrorBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentMcoPapErrorBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentMcoPapErrorBinding>inflateInternal(inflater, R.layout.fragment_mco_pap_error, null, false, component);
  }

  /**
   * Wraps an already inflated view of fragment_mco_pap_error with no binding component, casting
   * the result to this type.
   */
  public static FragmentMcoPapErrorBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentMcoPapErrorBinding bind(View view,
      Object component) {
    return (FragmentMcoPapErrorBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mco_pap_error);
  }
}
