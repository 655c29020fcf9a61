/*
 * Declares the typed binding for the fragment_blank layout, with static factories that inflate the
 * layout or bind an existing view; it adds no views or variables beyond ViewDataBinding.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentBlankBinding extends ViewDataBinding {

  @Deprecated
  public static FragmentBlankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Hands the layout id to the data-binding library, which builds the concrete binding; the
    // result is cast to this type.
    return (FragmentBlankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blank, root, attachToRoot, component);
  }

  public static FragmentBlankBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    // Delegates to the four-argument overload with a null component, so every inflate path ends in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentBlankBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentBlankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blank, null, false, component);
  }

  public static FragmentBlankBinding inflate(LayoutInflater inflater) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentBlankBinding bind(View view, Object component) {
    return (FragmentBlankBinding) ViewDataBinding.bind(component, view, R.layout.fragment_blank);
  }

  public static FragmentBlankBinding bind(View view) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  /**
   * The local field count tells ViewDataBinding how many observable slots the subclass tracks.
   */
  public FragmentBlankBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
