/*
 * Holds the fuel lock screen's seventeen view references plus three bound values: an expiry date,
 * a fuel grade and a price string. Static factories bind or inflate R.layout.fragment_fuel_lock.
 * The values live in protected fields read by plain getters, while the setters are abstract and
 * left to a subclass. Factories without a component pass null on to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or bind.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.fuels.FuelType;

import java.util.Date;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentFuelLockBinding extends ViewDataBinding {

  /**
   * Protected so a subclass setter can store into it. It has no initial value, so getExpiryDate
   * returns null until something assigns it.
   */
  protected java.util.Date mExpiryDate;
  /**
   * Read back by getFuelGrade; null until assigned, like the other two bound values.
   */
  protected au.com.jalreto.domain.models.fuels.FuelType mFuelGrade;
  /**
   * Kept as a String rather than a number, so the caller supplies the text as it should appear.
   */
  protected String mFuelPrice;
  
  /**
   * Plain View fields such as this divider are views with no narrower type. All view fields are
   * final and fixed at construction.
   */
  public final android.view.View fuelLockBottomDivider;
  
  public final androidx.constraintlayout.widget.ConstraintLayout fuelLockContainer;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelLockExpiryDate;
  
  public final android.view.View fuelLockFillHeightView;
  
  public final au.com.jalreto.uicomponent.base.SvImageView fuelLockFuelTypeImage;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelLockFuelTypeText;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelLockHowToRedeemText;
  
  public final au.com.jalreto.ui.home.fuels.customviews.PriceBoardView fuelLockPriceBoard;
  
  public final androidx.constraintlayout.widget.ConstraintLayout fuelLockPriceBoardContainer;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelLockPriceBoardSubtitle;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelLockPriceMeasurementText;
  
  public final au.com.jalreto.uicomponent.base.SvImageView fuelLockPumpImageBg;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelLockRedeemInfoText;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelLockTncLink;
  
  public final android.view.View fuelLockedTopDivider;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelPriceLitresCappedText;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelPricePriceCappedText;
  

  public static FragmentFuelLockBinding bind(View rootView) {
    DataBinderMapperImpl bindingComponent = DataBinderMapperHolder.mapper;
    // Wraps an existing view tree rather than inflating; the tree must have been inflated from
    // fragment_fuel_lock.
    return bind(rootView, null);
  }
  public static FragmentFuelLockBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl bindingComponent = DataBinderMapperHolder.mapper;
    // Inflates with no parent and without attaching, through the overload that passes a null root
    // and false.
    return inflate(inflater, null);
  }
  public static FragmentFuelLockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl bindingComponent = DataBinderMapperHolder.mapper;
    // With a non-null parent the inflater takes its layout params, and attachToParent true also
    // adds the new root to it.
    return inflate(inflater, parent, attachToParent, null);
  }
  @Deprecated
  public static FragmentFuelLockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object unused) {
    // The single inflation path for this layout. The cast narrows the library's generic result to
    // this type.
    return (FragmentFuelLockBinding)ViewDataBinding.<FragmentFuelLockBinding>inflateInternal(inflater, R.layout.fragment_fuel_lock, root, attachToRoot, unused);
  }
  @Deprecated
  public static FragmentFuelLockBinding inflate(LayoutInflater inflater,
      Object unused) {
    return (FragmentFuelLockBinding)ViewDataBinding.<FragmentFuelLockBinding>inflateInternal(inflater, R.layout.fragment_fuel_lock, null, false, unused);
  }
  @Deprecated
  public static FragmentFuelLockBinding bind(View rootView, Object unused) {
    // Looks up or creates the binding for the given root by layout id, passing the unused argument
    // as the component.
    return (FragmentFuelLockBinding)ViewDataBinding.<FragmentFuelLockBinding>bind(unused, rootView, R.layout.fragment_fuel_lock);
  }
  /**
   * The seventeen views arrive in the same order as the fields they fill. localFieldCount tells
   * the base class how many observed fields to track.
   */
  public FragmentFuelLockBinding(Object unused, View root, int localFieldCount,
      android.view.View fuelLockBottomDivider,
      androidx.constraintlayout.widget.ConstraintLayout fuelLockContainer,
      au.com.jalreto.uicomponent.base.SvTextView fuelLockExpiryDate,
      android.view.View fuelLockFillHeightView,
      au.com.jalreto.uicomponent.base.SvImageView fuelLockFuelTypeImage,
      au.com.jalreto.uicomponent.base.SvTextView fuelLockFuelTypeText,
      au.com.jalreto.uicomponent.base.SvTextView fuelLockHowToRedeemText,
      au.com.jalreto.ui.home.fuels.customviews.PriceBoardView fuelLockPriceBoard,
      androidx.constraintlayout.widget.ConstraintLayout fuelLockPriceBoardContainer,
      au.com.jalreto.uicomponent.base.SvTextView fuelLockPriceBoardSubtitle,
      au.com.jalreto.uicomponent.base.SvTextView fuelLockPriceMeasurementText,
      au.com.jalreto.uicomponent.base.SvImageView fuelLockPumpImageBg,
      au.com.jalreto.uicomponent.base.SvTextView fuelLockRedeemInfoText,
      au.com.jalreto.uicomponent.base.SvTextView fuelLockTncLink,
      android.view.View fuelLockedTopDivider,
      au.com.jalreto.uicomponent.base.SvTextView fuelPriceLitresCappedText,
      au.com.jalreto.uicomponent.base.SvTextView fuelPricePriceCappedText) {
    super(unused, root, localFieldCount);
    this.fuelLockBottomDivider = fuelLockBottomDivider;
    this.fuelLockContainer = fuelLockContainer;
    this.fuelLockExpiryDate = fuelLockExpiryDate;
    this.fuelLockFillHeightView = fuelLockFillHeightView;
    this.fuelLockFuelTypeImage = fuelLockFuelTypeImage;
    this.fuelLockFuelTypeText = fuelLockFuelTypeText;
    this.fuelLockHowToRedeemText = fuelLockHowToRedeemText;
    this.fuelLockPriceBoard = fuelLockPriceBoard;
    this.fuelLockPriceBoardContainer = fuelLockPriceBoardContainer;
    this.fuelLockPriceBoardSubtitle = fuelLockPriceBoardSubtitle;
    this.fuelLockPriceMeasurementText = fuelLockPriceMeasurementText;
    this.fuelLockPumpImageBg = fuelLockPumpImageBg;
    this.fuelLockRedeemInfoText = fuelLockRedeemInfoText;
    this.fuelLockTncLink = fuelLockTncLink;
    this.fuelLockedTopDivider = fuelLockedTopDivider;
    this.fuelPriceLitresCappedText = fuelPriceLitresCappedText;
    this.fuelPricePriceCappedText = fuelPricePriceCappedText;
  }

  /**
   * Left to the subclass; getExpiryDate only sees a value once that implementation writes
   * mExpiryDate.
   */
  public abstract void setExpiryDate(Date expiryDate);

  /**
   * Returns the stored reference itself, whatever the setter last wrote, or null before any write.
   */
  public Date getExpiryDate() {
    return mExpiryDate;
  }

  /**
   * Left to the subclass; what a null grade does depends on that implementation.
   */
  public abstract void setFuelGrade(FuelType fuelGrade);

  /**
   * Reads mFuelGrade directly, with no fallback for null.
   */
  public FuelType getFuelGrade() {
    return mFuelGrade;
  }

  /**
   * Takes text, so any price formatting has to happen before the call.
   */
  public abstract void setFuelPrice(String fuelPrice);

  /**
   * Returns mFuelPrice as stored, or null if no value has been assigned.
   */
  public String getFuelPrice() {
    return mFuelPrice;
  }
}
