/*
 * Gives typed access to the three views of the fuel type layout: a LinearLayout container, a title
 * text and a RecyclerView list. Static helpers inflate the layout or bind to a view already
 * inflated from it. Each short overload reads DataBinderMapperHolder.mapper and forwards with a
 * null binding component to a deprecated overload. That overload passes
 * R.layout.fragment_fuel_type to ViewDataBinding's bind or inflateInternal and casts the result to
 * this type.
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
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

@SuppressWarnings("unchecked")
public abstract class FragmentFuelTypeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout fuelTypeContainer;

  /**
   * The list comes with no adapter or layout manager set here; a caller has to supply both before
   * the list shows items.
   */
  @NonNull
  public final RecyclerView fuelTypeList;

  @NonNull
  public final SvTextView fuelTypeTitleText;

  /**
   * Takes views a subclass has already resolved; the parameter order is alphabetical and must be
   * matched exactly.
   */
  public FragmentFuelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fuelTypeContainer, RecyclerView fuelTypeList, SvTextView fuelTypeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelTypeContainer = fuelTypeContainer;
    this.fuelTypeList = fuelTypeList;
    this.fuelTypeTitleText = fuelTypeTitleText;
  }

  public static FragmentFuelTypeBinding bind(@NonNull final View view) {
    // touches the shared mapper before binding
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    // A null component routes to the deprecated overload, which binds against
    // R.layout.fragment_fuel_type.
    return bind(view, null);
  }

  public static FragmentFuelTypeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Reading the static field makes Java initialize DataBinderMapperHolder, if it has not been
    // initialized yet.
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentFuelTypeBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The cast holds only when the binding created for this layout resource is a
    // FragmentFuelTypeBinding.
    return (FragmentFuelTypeBinding)bind(bindingComponent, view, R.layout.fragment_fuel_type);
  }

  @Deprecated
  public static FragmentFuelTypeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // The root and attachToRoot arguments keep their usual LayoutInflater meaning.
    return (FragmentFuelTypeBinding)inflateInternal(inflater, R.layout.fragment_fuel_type, root, attachToRoot, bindingComponent);
  }

  public static FragmentFuelTypeBinding inflate(@NonNull final LayoutInflater inflater) {
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFuelTypeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is not attached, and the caller
    // must place it.
    return (FragmentFuelTypeBinding)inflateInternal(inflater, R.layout.fragment_fuel_type, null, false, bindingComponent);
  }
}
