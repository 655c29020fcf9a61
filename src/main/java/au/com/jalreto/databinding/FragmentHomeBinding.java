/*
 * Declares the abstract binding for the home screen layout fragment_home. It holds final
 * references to the app bar, toolbar pieces, bottom navigation, fragment containers and a nested
 * binding for an included tooltip layout, plus seven bindable LiveData variables. Each variable
 * has an abstract setter, supplied by a concrete subclass that applies the values to the views,
 * and a getter that returns the stored field. The static inflate and bind methods hand the layout
 * id to ViewDataBinding; the short overloads forward to the deprecated ones with a null component.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvBottomNav;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final SvBottomNav homeBottomNav;

  @NonNull
  public final CoordinatorLayout homeCoordinatorLayout;

  @NonNull
  public final FrameLayout homeFrameLayout;

  @NonNull
  public final FragmentContainerView homeMaps;

  @NonNull
  public final FragmentContainerView homeNavHostContainer;

  @NonNull
  public final FragmentContainerView homeNavHostFullscreenContainer;

  @NonNull
  public final FragmentContainerView homeNavHostNotification;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final SvTextView homeToolbarCancelButton;

  @NonNull
  public final RelativeLayout homeToolbarContainer;

  @NonNull
  public final SvImageView homeToolbarDeleteButton;

  @NonNull
  public final SvImageView homeToolbarIcoImage;

  @NonNull
  public final SvImageView homeToolbarLogoImage;

  @NonNull
  public final LinearLayout homeToolbarMyCardContainer;

  @NonNull
  public final SvTextView homeToolbarMyCardText;

  @NonNull
  public final SvTextView homeToolbarTitleText;

  @NonNull
  public final SvImageView homeToolbarVelocityImage;

  /**
   * Holds the binding of an included layout rather than a View, so the tooltip's own views are
   * reached through this object.
   */
  @NonNull
  public final PayngoTooltipViewBinding payngoTooltipContainer;

  /**
   * Raw LiveData, so no element type is fixed for these seven fields and what each carries depends
   * on whoever calls the setters. All start null and are written only by the subclass setters.
   */
  @Bindable
  protected LiveData mIsBottomNavVisible;

  @Bindable
  protected LiveData mIsCancelButtonEnabled;

  @Bindable
  protected LiveData mIsCancelButtonVisible;

  @Bindable
  protected LiveData mIsDeleteButtonEnabled;

  @Bindable
  protected LiveData mIsTitleVisible;

  @Bindable
  protected LiveData mIsTopNavVisible;

  @Bindable
  protected LiveData mMapVisibility;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout homeAppbar, SvBottomNav homeBottomNav, CoordinatorLayout homeCoordinatorLayout,
      FrameLayout homeFrameLayout, FragmentContainerView homeMaps,
      FragmentContainerView homeNavHostContainer,
      FragmentContainerView homeNavHostFullscreenContainer,
      FragmentContainerView homeNavHostNotification, Toolbar homeToolbar,
      SvTextView homeToolbarCancelButton, RelativeLayout homeToolbarContainer,
      SvImageView homeToolbarDeleteButton, SvImageView homeToolbarIcoImage,
      SvImageView homeToolbarLogoImage, LinearLayout homeToolbarMyCardContainer,
      SvTextView homeToolbarMyCardText, SvTextView homeToolbarTitleText,
      SvImageView homeToolbarVelocityImage, PayngoTooltipViewBinding payngoTooltipContainer) {
    // Stores each reference as given; which inflated view reaches which parameter is decided by
    // the subclass that calls this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeAppbar = homeAppbar;
    this.homeBottomNav = homeBottomNav;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.homeFrameLayout = homeFrameLayout;
    this.homeMaps = homeMaps;
    this.homeNavHostContainer = homeNavHostContainer;
    this.homeNavHostFullscreenContainer = homeNavHostFullscreenContainer;
    this.homeNavHostNotification = homeNavHostNotification;
    this.homeToolbar = homeToolbar;
    this.homeToolbarCancelButton = homeToolbarCancelButton;
    this.homeToolbarContainer = homeToolbarContainer;
    this.homeToolbarDeleteButton = homeToolbarDeleteButton;
    this.homeToolbarIcoImage = homeToolbarIcoImage;
    this.homeToolbarLogoImage = homeToolbarLogoImage;
    this.homeToolbarMyCardContainer = homeToolbarMyCardContainer;
    this.homeToolbarMyCardText = homeToolbarMyCardText;
    this.homeToolbarTitleText = homeToolbarTitleText;
    this.homeToolbarVelocityImage = homeToolbarVelocityImage;
    this.payngoTooltipContainer = payngoTooltipContainer;
  }

  /**
   * Implemented by the concrete subclass. The getter below returns only what that implementation
   * stored, or null before any call; the six setter and getter pairs after it work the same way.
   */
  public abstract void setIsBottomNavVisible(@Nullable LiveData isBottomNavVisible);

  @Nullable
  public LiveData getIsBottomNavVisible() {
    return mIsBottomNavVisible;
  }

  public abstract void setIsCancelButtonEnabled(@Nullable LiveData isCancelButtonEnabled);

  @Nullable
  public LiveData getIsCancelButtonEnabled() {
    return mIsCancelButtonEnabled;
  }

  public abstract void setIsCancelButtonVisible(@Nullable LiveData isCancelButtonVisible);

  @Nullable
  public LiveData getIsCancelButtonVisible() {
    return mIsCancelButtonVisible;
  }

  public abstract void setIsDeleteButtonEnabled(@Nullable LiveData isDeleteButtonEnabled);

  @Nullable
  public LiveData getIsDeleteButtonEnabled() {
    return mIsDeleteButtonEnabled;
  }

  public abstract void setIsTitleVisible(@Nullable LiveData isTitleVisible);

  @Nullable
  public LiveData getIsTitleVisible() {
    return mIsTitleVisible;
  }

  public abstract void setIsTopNavVisible(@Nullable LiveData isTopNavVisible);

  @Nullable
  public LiveData getIsTopNavVisible() {
    return mIsTopNavVisible;
  }

  public abstract void setMapVisibility(@Nullable LiveData mapVisibility);

  @Nullable
  public LiveData getMapVisibility() {
    return mMapVisibility;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Same as the four-argument form with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from fragment_home instead of inflating new ones.
    return (FragmentHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
