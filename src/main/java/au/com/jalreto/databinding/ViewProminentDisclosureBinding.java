package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

/**
 * Binding for the view_prominent_disclosure layout. The dialog fills its views itself; nothing is
 * bound.
 */
public abstract class ViewProminentDisclosureBinding extends ViewDataBinding {
  public final SvButton pdAgreeBtn;

  public final SvTextView pdDescription;

  public final SvImageView pdIllustration;

  public final SvButton pdSkipBtn;

  public final SvTextView pdTitle;

  @Deprecated
  public static ViewProminentDisclosureBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewProminentDisclosureBinding>inflateInternal(inflater, R.layout.view_prominent_disclosure, root, attachToRoot, component);
  }

  public static ViewProminentDisclosureBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewProminentDisclosureBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // This resolves to inflate(LayoutInflater, Object), so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewProminentDisclosureBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewProminentDisclosureBinding>inflateInternal(inflater, R.layout.view_prominent_disclosure, null, false, component);
  }

  public static ViewProminentDisclosureBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewProminentDisclosureBinding bind(View view, Object component) {
    // The cast assumes R.layout.view_prominent_disclosure maps to this binding type. Any other type throws
    // ClassCastException.
    return (ViewProminentDisclosureBinding)bind(component, view, R.layout.view_prominent_disclosure);
  }

  public ViewProminentDisclosureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvButton pdAgreeBtn,
      SvTextView pdDescription,
      SvImageView pdIllustration,
      SvButton pdSkipBtn,
      SvTextView pdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdAgreeBtn = pdAgreeBtn;
    this.pdDescription = pdDescription;
    this.pdIllustration = pdIllustration;
    this.pdSkipBtn = pdSkipBtn;
    this.pdTitle = pdTitle;
  }
}
