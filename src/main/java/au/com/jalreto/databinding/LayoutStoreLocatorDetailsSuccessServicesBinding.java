/*
 * Exposes the single RecyclerView of the services section layout as a final field. It also
 * provides static inflate and bind methods for
 * R.layout.layout_store_locator_details_success_services. Each short overload passes a null
 * component to its deprecated counterpart, which calls into ViewDataBinding.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorDetailsSuccessServicesBinding extends ViewDataBinding {
  /**
   * The only view handle; the Impl supplies it from slot 1.
   */
  public final RecyclerView storeLocatorDetailsServicesList;

  /**
   * The Impl tracks no observable fields and passes 0 for _localFieldCount.
   */
  public LayoutStoreLocatorDetailsSuccessServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView storeLocatorDetailsServicesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeLocatorDetailsServicesList = storeLocatorDetailsServicesList;
  }

  /**
   * Inflates detached: no parent and attachToRoot false.
   */
  public static LayoutStoreLocatorDetailsSuccessServicesBinding inflate(
      LayoutInflater inflater) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessServicesBinding inflate(
      LayoutInflater inflater, Object component) {
    // Uses the services layout id, so the binding returned matches this class.
    return ViewDataBinding.<LayoutStoreLocatorDetailsSuccessServicesBinding>inflateInternal(inflater, R.layout.layout_store_locator_details_success_services, null, false, component);
  }

  /**
   * Use this form when a parent is known; root and attachToRoot pass straight through.
   */
  public static LayoutStoreLocatorDetailsSuccessServicesBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessServicesBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutStoreLocatorDetailsSuccessServicesBinding>inflateInternal(inflater, R.layout.layout_store_locator_details_success_services, root, attachToRoot, component);
  }

  /**
   * Binds an existing view, which must have been inflated from this layout for the cast below to
   * hold.
   */
  public static LayoutStoreLocatorDetailsSuccessServicesBinding bind(View view) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessServicesBinding bind(View view,
      Object component) {
    // ViewDataBinding.bind returns a general binding that is cast to this type.
    return (LayoutStoreLocatorDetailsSuccessServicesBinding)bind(component, view, R.layout.layout_store_locator_details_success_services);
  }
}
