package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;

import unnamed.DataBinderMapperHolder;

/**
 * Binding for the view_no_rewards layout.
 */
public abstract class ViewNoRewardsBinding extends ViewDataBinding {
  @Deprecated
  public static ViewNoRewardsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewNoRewardsBinding>inflateInternal(inflater, R.layout.view_no_rewards, root, attachToRoot, component);
  }

  public static ViewNoRewardsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewNoRewardsBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // This resolves to inflate(LayoutInflater, Object), so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewNoRewardsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewNoRewardsBinding>inflateInternal(inflater, R.layout.view_no_rewards, null, false, component);
  }

  public static ViewNoRewardsBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewNoRewardsBinding bind(View view, Object component) {
    // The cast assumes R.layout.view_no_rewards maps to this binding type. Any other type throws
    // ClassCastException.
    return (ViewNoRewardsBinding)bind(component, view, R.layout.view_no_rewards);
  }

  public ViewNoRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
