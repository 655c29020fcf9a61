/*
 * Gives typed access to the views of fragment_fuel_price. It also declares four variables the
 * layout binds to: a FuelType grade, a price string, a last-update Date and a store name. Static
 * inflate and bind calls go through ViewDataBinding, which returns a concrete subclass that fills
 * the public final view fields through the constructor and implements the abstract setters. These
 * variables are plain values rather than LiveData, so the views take new values through the
 * setters. The getters only read back the protected fields those setters write.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.domain.models.fuels.FuelType;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.ui.home.fuels.customviews.PriceBoardView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import java.util.Date;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

/**
 * Abstract because ViewDataBinding builds the concrete subclass, so instances come from inflate or
 * bind.
 */
public abstract class FragmentFuelPriceBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor, which ties them to a single
   * inflated tree.
   */
  public final SvButton fuelPriceButton;

  public final View fuelPriceExtraView;

  public final ConstraintLayout fuelPriceFuelTypeContainer;

  public final SvImageView fuelPriceFuelTypeImage;

  public final SvTextView fuelPriceFuelTypeText;

  public final SvImageView fuelPriceInfoImage;

  public final SvTextView fuelPriceLitresCappedText;

  public final ConstraintLayout fuelPriceLoadingContainer;

  public final PriceBoardView fuelPricePriceBoard;

  public final ConstraintLayout fuelPricePriceBoardContainer;

  public final SvTextView fuelPricePriceCappedText;

  public final SvTextView fuelPricePriceLastUpdateText;

  public final SvTextView fuelPricePriceMeasurementText;

  public final SvTextView fuelPriceRedeemInfoText;

  public final SvTextView fuelPriceStoreLocation;

  public final SvTextView fuelPriceTitleText;

  public final SvImageView fuelPriceTriangleImage;

  public final LoadingOverlayView loadingOverlayView;

  /**
   * Written by the subclass's setFuelGrade; null until that setter runs, so getFuelGrade can
   * return null.
   */
  protected FuelType mFuelGrade;

  /**
   * The price is held as text rather than a number, and this class does no parsing or arithmetic
   * on it.
   */
  protected String mFuelPrice;

  /**
   * Held as a Date object; this class does not format it for display.
   */
  protected Date mLastUpdate;

  /**
   * Null until setStoreName runs, like the other variable fields.
   */
  protected String mStoreName;

  /**
   * Deprecated form that takes a binding component. It inflates fragment_fuel_price into root,
   * attaching only when attachToRoot is true.
   */
  @Deprecated
  public static FragmentFuelPriceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentFuelPriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fuel_price, root, attachToRoot, component);
  }

  /**
   * Preferred form, which passes a null component to the deprecated overload.
   */
  public static FragmentFuelPriceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the root view to a
   * hierarchy itself.
   */
  @Deprecated
  public static FragmentFuelPriceBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentFuelPriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fuel_price, null, false, component);
  }

  /**
   * Delegates with a null component to the parentless overload.
   */
  public static FragmentFuelPriceBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  /**
   * Wraps an existing view; the cast assumes that view was inflated from fragment_fuel_price.
   */
  @Deprecated
  public static FragmentFuelPriceBinding bind(View view, Object component) {
    return (FragmentFuelPriceBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fuel_price);
  }

  /**
   * Delegates with a null component.
   */
  public static FragmentFuelPriceBinding bind(View view) {
    DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  /**
   * Each setter is implemented by the concrete subclass, which stores the value in the matching
   * protected field and updates the views from it.
   */
  public abstract void setFuelGrade(FuelType fuelGrade);

  public abstract void setFuelPrice(String fuelPrice);

  public abstract void setLastUpdate(Date lastUpdate);

  public abstract void setStoreName(String storeName);

  /**
   * Returns the last grade stored by setFuelGrade, or null if it was never called.
   */
  public FuelType getFuelGrade() {
    return this.mFuelGrade;
  }

  public String getFuelPrice() {
    return this.mFuelPrice;
  }

  /**
   * Returns the stored Date object itself.
   */
  public Date getLastUpdate() {
    return this.mLastUpdate;
  }

  public String getStoreName() {
    return this.mStoreName;
  }

  /**
   * Called only by the subclass with views it located in the inflated tree; _localFieldCount sets
   * how many observed slots ViewDataBinding tracks.
   */
  public FragmentFuelPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvButton fuelPriceButton, View fuelPriceExtraView,
      ConstraintLayout fuelPriceFuelTypeContainer, SvImageView fuelPriceFuelTypeImage,
      SvTextView fuelPriceFuelTypeText, SvImageView fuelPriceInfoImage,
      SvTextView fuelPriceLitresCappedText, ConstraintLayout fuelPriceLoadingContainer,
      PriceBoardView fuelPricePriceBoard, ConstraintLayout fuelPricePriceBoardContainer,
      SvTextView fuelPricePriceCappedText, SvTextView fuelPricePriceLastUpdateText,
      SvTextView fuelPricePriceMeasurementText, SvTextView fuelPriceRedeemInfoText,
      SvTextView fuelPriceStoreLocation, SvTextView fuelPriceTitleText,
      SvImageView fuelPriceTriangleImage, LoadingOverlayView loadingOverlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelPriceButton = fuelPriceButton;
    this.fuelPriceExtraView = fuelPriceExtraView;
    this.fuelPriceFuelTypeContainer = fuelPriceFuelTypeContainer;
    this.fuelPriceFuelTypeImage = fuelPriceFuelTypeImage;
    this.fuelPriceFuelTypeText = fuelPriceFuelTypeText;
    this.fuelPriceInfoImage = fuelPriceInfoImage;
    this.fuelPriceLitresCappedText = fuelPriceLitresCappedText;
    this.fuelPriceLoadingContainer = fuelPriceLoadingContainer;
    this.fuelPricePriceBoard = fuelPricePriceBoard;
    this.fuelPricePriceBoardContainer = fuelPricePriceBoardContainer;
    this.fuelPricePriceCappedText = fuelPricePriceCappedText;
    this.fuelPricePriceLastUpdateText = fuelPricePriceLastUpdateText;
    this.fuelPricePriceMeasurementText = fuelPricePriceMeasurementText;
    this.fuelPriceRedeemInfoText = fuelPriceRedeemInfoText;
    this.fuelPriceStoreLocation = fuelPriceStoreLocation;
    this.fuelPriceTitleText = fuelPriceTitleText;
    this.fuelPriceTriangleImage = fuelPriceTriangleImage;
    this.loadingOverlayView = loadingOverlayView;
  }
}
