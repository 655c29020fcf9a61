/*
 * Gives typed access to three views of the store hours section layout: a ConstraintLayout and two
 * LinearLayout lists. They are held in final fields set by the constructor. Static inflate and
 * bind methods end in ViewDataBinding calls with
 * R.layout.layout_store_locator_details_success_store_hours. The non-deprecated overloads pass a
 * null component to the deprecated ones.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorDetailsSuccessStoreHoursBinding extends ViewDataBinding {
  public final ConstraintLayout storeLocatorDetailsHoursWeek;

  /**
   * The two LinearLayout fields share a type, so the constructor cannot catch them being swapped;
   * the weekday list comes before the opening hours list.
   */
  public final LinearLayout storeLocatorDetailsHoursWeekdayList;

  public final LinearLayout storeLocatorDetailsOpeningHoursList;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  public LayoutStoreLocatorDetailsSuccessStoreHoursBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout storeLocatorDetailsHoursWeek,
      LinearLayout storeLocatorDetailsHoursWeekdayList,
      LinearLayout storeLocatorDetailsOpeningHoursList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeLocatorDetailsHoursWeek = storeLocatorDetailsHoursWeek;
    this.storeLocatorDetailsHoursWeekdayList = storeLocatorDetailsHoursWeekdayList;
    this.storeLocatorDetailsOpeningHoursList = storeLocatorDetailsOpeningHoursList;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static LayoutStoreLocatorDetailsSuccessStoreHoursBinding inflate(
      LayoutInflater inflater) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessStoreHoursBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutStoreLocatorDetailsSuccessStoreHoursBinding>inflateInternal(inflater, R.layout.layout_store_locator_details_success_store_hours, null, false, component);
  }

  /**
   * Passes root and attachToRoot through with a null component.
   */
  public static LayoutStoreLocatorDetailsSuccessStoreHoursBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessStoreHoursBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutStoreLocatorDetailsSuccessStoreHoursBinding>inflateInternal(inflater, R.layout.layout_store_locator_details_success_store_hours, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from the store hours layout.
   */
  public static LayoutStoreLocatorDetailsSuccessStoreHoursBinding bind(View view) {
    // Only reads the field so the mapper holder class gets loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutStoreLocatorDetailsSuccessStoreHoursBinding bind(View view,
      Object component) {
    // The cast assumes the view's layout is
    // R.layout.layout_store_locator_details_success_store_hours.
    return (LayoutStoreLocatorDetailsSuccessStoreHoursBinding)bind(component, view, R.layout.layout_store_locator_details_success_store_hours);
  }
}
