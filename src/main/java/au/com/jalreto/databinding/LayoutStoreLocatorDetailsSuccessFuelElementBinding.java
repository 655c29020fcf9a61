/*
 * Holds typed handles to the ten views of one fuel element layout. These are a fuel type image and
 * text, separate price text views for dollars, tens of cents, cents and fraction of cents, a
 * measurement text, two LinearLayouts and the outer ConstraintLayout. Static inflate and bind
 * methods return an instance for R.layout.layout_store_locator_details_success_fuel_element. The
 * single-argument and three-argument forms forward to deprecated overloads that take a binding
 * component. The constructor stores each handle once in a final field, and the Impl supplies them
 * from its bindings array.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorDetailsSuccessFuelElementBinding extends ViewDataBinding {
  /**
   * The Impl fills this from slot 4 of its table.
   */
  public final LinearLayout storeLocatorDetailsFuelElementBoard;

  /**
   * The Impl fills this from slot 0, the root of the mapped tree, so it is the layout's outer view
   * rather than a child.
   */
  public final ConstraintLayout storeLocatorDetailsFuelElementBoardContainer;

  public final SvTextView storeLocatorDetailsFuelElementMeasurementText;

  public final LinearLayout storeLocatorDetailsFuelInfoContainer;

  /**
   * Each price part has its own view, filled in the Impl from slots 5 to 8: dollars 5, tens of
   * cents 6, cents 7, fraction of cents 8.
   */
  public final SvTextView storeLocatorDetailsFuelPriceCents;

  public final SvTextView storeLocatorDetailsFuelPriceDollars;

  public final SvTextView storeLocatorDetailsFuelPriceFractionOfCents;

  public final SvTextView storeLocatorDetailsFuelPriceTensOfCents;

  /**
   * The fuel type image and text are separate views, taken from slots 2 and 3.
   */
  public final SvImageView storeLocatorDetailsFuelTypeImage;

  public final SvTextView storeLocatorDetailsFuelTypeText;

  /**
   * Parameters follow the field-name order, not the layout order. Seven of them share the type
   * SvTextView, so passing two of them swapped would compile without complaint.
   */
  public LayoutStoreLocatorDetailsSuccessFuelElementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout storeLocatorDetailsFuelElementBoard,
      ConstraintLayout storeLocatorDetailsFuelElementBoardContainer,
      SvTextView storeLocatorDetailsFuelElementMeasurementText,
      LinearLayout storeLocatorDetailsFuelInfoContainer,
      SvTextView storeLocatorDetailsFuelPriceCents, SvTextView storeLocatorDetailsFuelPriceDollars,
      SvTextView storeLocatorDetailsFuelPriceFractionOfCents,
      SvTextView storeLocatorDetailsFuelPriceTensOfCents,
      SvImageView storeLocatorDetailsFuelTypeImage, SvTextView storeLocatorDetailsFuelTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeLocatorDetailsFuelElementBoard = storeLocatorDetailsFuelElementBoard;
    this.storeLocatorDetailsFuelElementBoardContainer = storeLocatorDetailsFuelElementBoardContainer;
    this.storeLocatorDetailsFuelElementMeasurementText = storeLocatorDetailsFuelElementMeasurementText;
    this.storeLocatorDetailsFuelInfoContainer = storeLocatorDetailsFuelInfoContainer;
    this.storeLocatorDetailsFuelPriceCents = storeLocatorDetailsFuelPriceCents;
    this.storeLocatorDetailsFuelPriceDollars = storeLocatorDetailsFuelPriceDollars;
    this.storeLocatorDetailsFuelPriceFractionOfCents = storeLocatorDetailsFuelPriceFractionOfCents;
    this.storeLocatorDetailsFuelPriceTensOfCents = storeLocatorDetailsFuelPriceTensOfCents;
    this.storeLocatorDetailsFuelTypeImage = storeLocatorDetailsFuelTypeImage;
    this.storeLocatorDetailsFuelTypeText = storeLocatorDetailsFuelTypeText;
  }

  /**
   * Needs no parent; forwards with a null component.
   */
  public static LayoutStoreLocatorDetailsSuccessFuelElementBinding inflate(
      LayoutInflater inflater) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessFuelElementBinding inflate(
      LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the element view is returned detached.
    return ViewDataBinding.<LayoutStoreLocatorDetailsSuccessFuelElementBinding>inflateInternal(inflater, R.layout.layout_store_locator_details_success_fuel_element, null, false, component);
  }

  public static LayoutStoreLocatorDetailsSuccessFuelElementBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessFuelElementBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // component may be null; the three non-deprecated forms always pass null.
    return ViewDataBinding.<LayoutStoreLocatorDetailsSuccessFuelElementBinding>inflateInternal(inflater, R.layout.layout_store_locator_details_success_fuel_element, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static LayoutStoreLocatorDetailsSuccessFuelElementBinding bind(View view) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessFuelElementBinding bind(View view,
      Object component) {
    // The cast assumes the view came from
    // R.layout.layout_store_locator_details_success_fuel_element.
    return (LayoutStoreLocatorDetailsSuccessFuelElementBinding)bind(component, view, R.layout.layout_store_locator_details_success_fuel_element);
  }
}
