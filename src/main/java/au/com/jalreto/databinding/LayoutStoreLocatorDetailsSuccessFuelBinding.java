/*
 * Declares typed view handles for the fuel section of the store locator details layout, plus
 * static ways to obtain one. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.layout_store_locator_details_success_fuel, and bind ends in ViewDataBinding.bind with
 * the same layout id. Each short overload passes a null component to its deprecated counterpart.
 * The three final fields are filled once through the constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.CarouselRecyclerView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorDetailsSuccessFuelBinding extends ViewDataBinding {
  /**
   * This field is final and set only in the constructor, so it refers to the same view for the
   * binding's whole life.
   */
  public final CarouselRecyclerView storeLocatorDetailsFuelCarousel;

  public final View storeLocatorDetailsFuelCarouselIndicator;

  public final SvTextView storeLocatorDetailsFuelUpdatedTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  public LayoutStoreLocatorDetailsSuccessFuelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselRecyclerView storeLocatorDetailsFuelCarousel,
      View storeLocatorDetailsFuelCarouselIndicator, SvTextView storeLocatorDetailsFuelUpdatedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeLocatorDetailsFuelCarousel = storeLocatorDetailsFuelCarousel;
    this.storeLocatorDetailsFuelCarouselIndicator = storeLocatorDetailsFuelCarouselIndicator;
    this.storeLocatorDetailsFuelUpdatedTime = storeLocatorDetailsFuelUpdatedTime;
  }

  /**
   * Short form: no parent, not attached, and a null component.
   */
  public static LayoutStoreLocatorDetailsSuccessFuelBinding inflate(
      LayoutInflater inflater) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessFuelBinding inflate(
      LayoutInflater inflater, Object component) {
    // inflateInternal gets a null parent and attachToRoot false, so the new view comes back
    // detached.
    return ViewDataBinding.<LayoutStoreLocatorDetailsSuccessFuelBinding>inflateInternal(inflater, R.layout.layout_store_locator_details_success_fuel, null, false, component);
  }

  /**
   * Use this form when a parent is known; root and attachToRoot pass straight through.
   */
  public static LayoutStoreLocatorDetailsSuccessFuelBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessFuelBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // component is passed on unchanged; the non-deprecated overloads always pass null here.
    return ViewDataBinding.<LayoutStoreLocatorDetailsSuccessFuelBinding>inflateInternal(inflater, R.layout.layout_store_locator_details_success_fuel, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from the fuel layout.
   */
  public static LayoutStoreLocatorDetailsSuccessFuelBinding bind(View view) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessFuelBinding bind(View view,
      Object component) {
    // The result is cast to this type, so the view must come from
    // R.layout.layout_store_locator_details_success_fuel.
    return (LayoutStoreLocatorDetailsSuccessFuelBinding)bind(component, view, R.layout.layout_store_locator_details_success_fuel);
  }
}
