package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.ui.quicktour.models.QuickTourPageViewState;

import unnamed.DataBinderMapperHolder;

/**
 * Binding for the view_quick_tour_page layout. It holds the page shown.
 */
public abstract class ViewQuickTourPageBinding extends ViewDataBinding {
  @Bindable
  protected QuickTourPageViewState mPage;

  @Deprecated
  public static ViewQuickTourPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewQuickTourPageBinding>inflateInternal(inflater, R.layout.view_quick_tour_page, root, attachToRoot, component);
  }

  public static ViewQuickTourPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewQuickTourPageBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // This resolves to inflate(LayoutInflater, Object), so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewQuickTourPageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewQuickTourPageBinding>inflateInternal(inflater, R.layout.view_quick_tour_page, null, false, component);
  }

  public static ViewQuickTourPageBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewQuickTourPageBinding bind(View view, Object component) {
    // The cast assumes R.layout.view_quick_tour_page maps to this binding type. Any other type throws
    // ClassCastException.
    return (ViewQuickTourPageBinding)bind(component, view, R.layout.view_quick_tour_page);
  }

  public ViewQuickTourPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(QuickTourPageViewState page);

  public QuickTourPageViewState getPage() {
    return mPage;
  }
}
