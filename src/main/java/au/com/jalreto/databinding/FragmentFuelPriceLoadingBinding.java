/*
 * Gives typed access to the four views of the fuel price loading layout, and has static helpers
 * that either inflate that layout or bind to a view already inflated from it. The short overloads
 * read DataBinderMapperHolder.mapper and then forward with a null binding component to the
 * deprecated overloads. Those pass R.layout.fragment_fuel_price_loading to ViewDataBinding's
 * static bind or inflateInternal and cast the result to this type. The constructor does no lookup
 * of its own; it stores views that a subclass has already found.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

@SuppressWarnings("unchecked")
public abstract class FragmentFuelPriceLoadingBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout fuelPriceLoadingContainer;

  @NonNull
  public final SvImageView fuelPricePumpImage;

  @NonNull
  public final SvTextView fuelPriceSearchMsg;

  @NonNull
  public final LoadingOverlayView loadingOverlayView;

  /**
   * Keeps views a subclass has already resolved in final fields; _localFieldCount tells the base
   * class how many observed fields it must track for change callbacks.
   */
  public FragmentFuelPriceLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fuelPriceLoadingContainer, SvImageView fuelPricePumpImage,
      SvTextView fuelPriceSearchMsg, LoadingOverlayView loadingOverlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelPriceLoadingContainer = fuelPriceLoadingContainer;
    this.fuelPricePumpImage = fuelPricePumpImage;
    this.fuelPriceSearchMsg = fuelPriceSearchMsg;
    this.loadingOverlayView = loadingOverlayView;
  }

  public static FragmentFuelPriceLoadingBinding bind(@NonNull final View view) {
    // touches the shared mapper before binding
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    // A null binding component means no custom binding adapters component is supplied for this
    // bind.
    return bind(view, null);
  }

  public static FragmentFuelPriceLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Reading the static field makes Java initialize DataBinderMapperHolder, if it has not been
    // initialized yet, before the layout is inflated.
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentFuelPriceLoadingBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The cast holds only when the binding produced for R.layout.fragment_fuel_price_loading is a
    // FragmentFuelPriceLoadingBinding.
    return (FragmentFuelPriceLoadingBinding)bind(bindingComponent, view, R.layout.fragment_fuel_price_loading);
  }

  @Deprecated
  public static FragmentFuelPriceLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // The root and attachToRoot arguments keep their LayoutInflater meaning: root supplies layout
    // params, and attachToRoot decides whether the inflated view is added to it.
    return (FragmentFuelPriceLoadingBinding)inflateInternal(inflater, R.layout.fragment_fuel_price_loading, root, attachToRoot, bindingComponent);
  }

  public static FragmentFuelPriceLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component, which reaches the overload below that inflates without a
    // parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFuelPriceLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated view is not attached anywhere and
    // the caller must add it to a parent.
    return (FragmentFuelPriceLoadingBinding)inflateInternal(inflater, R.layout.fragment_fuel_price_loading, null, false, bindingComponent);
  }
}
