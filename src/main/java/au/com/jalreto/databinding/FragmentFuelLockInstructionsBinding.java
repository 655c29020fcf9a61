/*
 * Gives typed access to the views of the fragment_fuel_lock_instructions layout. A static inflate
 * or bind call hands the layout to ViewDataBinding, which returns a concrete subclass. That
 * subclass passes each located view into the public final fields through the constructor here. The
 * fields form four groups, each a title text, a description text and an image, plus a heading, an
 * okay button, a linear layout and a nested scroll view. The class declares no binding variables,
 * so it exposes views but holds no values of its own.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

/**
 * Abstract because ViewDataBinding picks and builds the concrete subclass through the app's binder
 * mapper, so callers get instances from inflate or bind rather than from the constructor.
 */
public abstract class FragmentFuelLockInstructionsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it stays tied to one inflated
   * view tree for the life of the binding; nothing here checks the fields for null.
   */
  public final SvTextView fuelLockInstructionsClosestStoreDesc;

  public final SvImageView fuelLockInstructionsClosestStoreImg;

  public final SvTextView fuelLockInstructionsClosestStoreTitle;

  public final SvTextView fuelLockInstructionsFuelTypeDesc;

  public final SvImageView fuelLockInstructionsFuelTypeImg;

  public final SvTextView fuelLockInstructionsFuelTypeTitle;

  public final SvTextView fuelLockInstructionsLockInPriceDesc;

  public final SvImageView fuelLockInstructionsLockInPriceImg;

  public final SvTextView fuelLockInstructionsLockInPriceTitle;

  public final LinearLayout fuelLockInstructionsMainView;

  public final SvButton fuelLockInstructionsOkayButton;

  public final SvTextView fuelLockInstructionsScanToRedeemDesc;

  public final SvImageView fuelLockInstructionsScanToRedeemImg;

  public final SvTextView fuelLockInstructionsScanToRedeemTitle;

  public final NestedScrollView fuelLockInstructionsScrollview;

  public final SvTextView fuelLockInstructionsTitle;

  /**
   * Deprecated form that takes a binding component. inflateInternal inflates
   * fragment_fuel_lock_instructions into root, attaching only when attachToRoot is true, and the
   * cast relies on that layout id mapping to this binding type.
   */
  @Deprecated
  public static FragmentFuelLockInstructionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentFuelLockInstructionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fuel_lock_instructions, root, attachToRoot, component);
  }

  /**
   * Preferred form, which delegates to the deprecated overload with a null component, so no custom
   * binding component is applied.
   */
  public static FragmentFuelLockInstructionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a hierarchy itself, and no parent supplies layout params during inflation.
   */
  @Deprecated
  public static FragmentFuelLockInstructionsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentFuelLockInstructionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fuel_lock_instructions, null, false, component);
  }

  /**
   * Same null-component delegation as the three-argument inflate, ending in the parentless
   * overload above.
   */
  public static FragmentFuelLockInstructionsBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one; the cast assumes the
   * view came from fragment_fuel_lock_instructions.
   */
  @Deprecated
  public static FragmentFuelLockInstructionsBinding bind(View view, Object component) {
    return (FragmentFuelLockInstructionsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fuel_lock_instructions);
  }

  /**
   * Delegates with a null component, matching the inflate overloads.
   */
  public static FragmentFuelLockInstructionsBinding bind(View view) {
    DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  /**
   * Only the concrete subclass calls this, passing in the views it found in the inflated tree;
   * _localFieldCount tells ViewDataBinding how many observed slots to track.
   */
  public FragmentFuelLockInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvTextView fuelLockInstructionsClosestStoreDesc,
      SvImageView fuelLockInstructionsClosestStoreImg,
      SvTextView fuelLockInstructionsClosestStoreTitle,
      SvTextView fuelLockInstructionsFuelTypeDesc, SvImageView fuelLockInstructionsFuelTypeImg,
      SvTextView fuelLockInstructionsFuelTypeTitle,
      SvTextView fuelLockInstructionsLockInPriceDesc,
      SvImageView fuelLockInstructionsLockInPriceImg,
      SvTextView fuelLockInstructionsLockInPriceTitle,
      LinearLayout fuelLockInstructionsMainView, SvButton fuelLockInstructionsOkayButton,
      SvTextView fuelLockInstructionsScanToRedeemDesc,
      SvImageView fuelLockInstructionsScanToRedeemImg,
      SvTextView fuelLockInstructionsScanToRedeemTitle,
      NestedScrollView fuelLockInstructionsScrollview, SvTextView fuelLockInstructionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelLockInstructionsClosestStoreDesc = fuelLockInstructionsClosestStoreDesc;
    this.fuelLockInstructionsClosestStoreImg = fuelLockInstructionsClosestStoreImg;
    this.fuelLockInstructionsClosestStoreTitle = fuelLockInstructionsClosestStoreTitle;
    this.fuelLockInstructionsFuelTypeDesc = fuelLockInstructionsFuelTypeDesc;
    this.fuelLockInstructionsFuelTypeImg = fuelLockInstructionsFuelTypeImg;
    this.fuelLockInstructionsFuelTypeTitle = fuelLockInstructionsFuelTypeTitle;
    this.fuelLockInstructionsLockInPriceDesc = fuelLockInstructionsLockInPriceDesc;
    this.fuelLockInstructionsLockInPriceImg = fuelLockInstructionsLockInPriceImg;
    this.fuelLockInstructionsLockInPriceTitle = fuelLockInstructionsLockInPriceTitle;
    this.fuelLockInstructionsMainView = fuelLockInstructionsMainView;
    this.fuelLockInstructionsOkayButton = fuelLockInstructionsOkayButton;
    this.fuelLockInstructionsScanToRedeemDesc = fuelLockInstructionsScanToRedeemDesc;
    this.fuelLockInstructionsScanToRedeemImg = fuelLockInstructionsScanToRedeemImg;
    this.fuelLockInstructionsScanToRedeemTitle = fuelLockInstructionsScanToRedeemTitle;
    this.fuelLockInstructionsScrollview = fuelLockInstructionsScrollview;
    this.fuelLockInstructionsTitle = fuelLockInstructionsTitle;
  }
}
