/*
 * Gives typed access to the views of fragment_fuel_offers, plus two LiveData variables, a fuel
 * type and a loading state, that the layout binds to. Static inflate and bind calls go through
 * ViewDataBinding. Its concrete subclass, FragmentFuelOffersBindingImpl, fills the public view
 * fields through this constructor. It also implements the abstract setters, which store the
 * LiveData into mFuelType and mIsLoading and schedule a rebind; the getters here only read those
 * fields back. fuelPriceFuelTypeItem is the binding of an included layout rather than a view, so
 * its variables are driven from this parent binding.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.ui.home.fuels.FPLLoadingStateView;
import au.com.jalreto.ui.home.fuels.customviews.NearestPriceResultListView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentFuelOffersBinding extends ViewDataBinding {
  public final View fuelLockBoardDivider;

  public final SvTextView fuelLockHowItWorksText;

  public final FPLLoadingStateView fuelLockLoadingView;

  public final View fuelLockWordBoard;

  public final RelativeLayout fuelOfferTypeContainer;

  public final View fuelPriceAdditionalView;

  public final SvImageView fuelPriceArrowDownImage;

  public final RelativeLayout fuelPriceBoardContainer;

  public final ConstraintLayout fuelPriceContainer;

  public final View fuelPriceFillHeightView;

  public final SvButton fuelPriceFindButton;

  /**
   * Binding of the included layout_fuel_type layout. The subclass links it as a contained binding
   * and sets its fuel type, item count, position and checkbox flag.
   */
  public final LayoutFuelTypeBinding fuelPriceFuelTypeItem;

  public final SvTextView fuelPriceLockTitleText;

  public final SvImageView fuelPricePumpImage;

  public final SvTextView fuelPriceTncText;

  public final SvTextView fuelPriceNearestSitesTitle;

  public final View fuelPricePriceList;

  public final NearestPriceResultListView nearestPriceResultList;

  /**
   * Holds the LiveData passed to setFuelType and is null until then. When rebinding, the subclass
   * reads getValue() from it and treats a null LiveData the same as a null value.
   */
  protected LiveData mFuelType;

  /**
   * Holds the LiveData passed to setIsLoading, with the same null handling as mFuelType.
   */
  protected LiveData mIsLoading;

  /**
   * Deprecated form that takes a binding component. It inflates fragment_fuel_offers into root,
   * attaching only when attachToRoot is true.
   */
  @Deprecated
  public static FragmentFuelOffersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentFuelOffersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fuel_offers, root, attachToRoot, component);
  }

  /**
   * Preferred form, which passes a null component to the deprecated overload.
   */
  public static FragmentFuelOffersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent and never attaches, so the caller must place the root view in a
   * hierarchy itself.
   */
  @Deprecated
  public static FragmentFuelOffersBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentFuelOffersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fuel_offers, null, false, component);
  }

  /**
   * Delegates with a null component to the parentless overload.
   */
  public static FragmentFuelOffersBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  /**
   * Wraps an already inflated view; the cast assumes the view was built from fragment_fuel_offers.
   */
  @Deprecated
  public static FragmentFuelOffersBinding bind(View view, Object component) {
    return (FragmentFuelOffersBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fuel_offers);
  }

  /**
   * Delegates with a null component.
   */
  public static FragmentFuelOffersBinding bind(View view) {
    DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  /**
   * The subclass registers this LiveData for observation, so later value changes also trigger
   * rebinds, not just this call. Those changes are observed only once a lifecycle owner is set on
   * the binding.
   */
  public abstract void setFuelType(LiveData fuelType);

  public abstract void setIsLoading(LiveData isLoading);

  /**
   * Returns the LiveData object itself, not its current value, and is null if setFuelType was
   * never called.
   */
  public LiveData getFuelType() {
    return this.mFuelType;
  }

  /**
   * Returns the LiveData object itself, not its value.
   */
  public LiveData getIsLoading() {
    return this.mIsLoading;
  }

  /**
   * Called only by the subclass with views it cast out of its bindings array; every field is
   * assigned exactly once here.
   */
  public FragmentFuelOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fuelLockBoardDivider, SvTextView fuelLockHowItWorksText,
      FPLLoadingStateView fuelLockLoadingView, View fuelLockWordBoard,
      RelativeLayout fuelOfferTypeContainer, View fuelPriceAdditionalView,
      SvImageView fuelPriceArrowDownImage, RelativeLayout fuelPriceBoardContainer,
      ConstraintLayout fuelPriceContainer, View fuelPriceFillHeightView,
      SvButton fuelPriceFindButton, LayoutFuelTypeBinding fuelPriceFuelTypeItem,
      SvTextView fuelPriceLockTitleText, SvImageView fuelPricePumpImage,
      SvTextView fuelPriceTncText, SvTextView fuelPriceNearestSitesTitle, View fuelPricePriceList,
      NearestPriceResultListView nearestPriceResultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelLockBoardDivider = fuelLockBoardDivider;
    this.fuelLockHowItWorksText = fuelLockHowItWorksText;
    this.fuelLockLoadingView = fuelLockLoadingView;
    this.fuelLockWordBoard = fuelLockWordBoard;
    this.fuelOfferTypeContainer = fuelOfferTypeContainer;
    this.fuelPriceAdditionalView = fuelPriceAdditionalView;
    this.fuelPriceArrowDownImage = fuelPriceArrowDownImage;
    this.fuelPriceBoardContainer = fuelPriceBoardContainer;
    this.fuelPriceContainer = fuelPriceContainer;
    this.fuelPriceFillHeightView = fuelPriceFillHeightView;
    this.fuelPriceFindButton = fuelPriceFindButton;
    this.fuelPriceFuelTypeItem = fuelPriceFuelTypeItem;
    this.fuelPriceLockTitleText = fuelPriceLockTitleText;
    this.fuelPricePumpImage = fuelPricePumpImage;
    this.fuelPriceTncText = fuelPriceTncText;
    this.fuelPriceNearestSitesTitle = fuelPriceNearestSitesTitle;
    this.fuelPricePriceList = fuelPricePriceList;
    this.nearestPriceResultList = nearestPriceResultList;
  }
}
