/*
 * Gives typed entry points that inflate or bind the activity_main layout as an
 * ActivityMainBinding. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_main, and the non-deprecated ones pass a null
 * component. The class declares no view fields or variables, so it adds nothing beyond these
 * factories and its constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The null argument resolves to the inflate(LayoutInflater, Object) overload, so the view is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMainBinding bind(View view, Object component) {
    // Looks the binding up by the activity_main layout id and casts the result to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
