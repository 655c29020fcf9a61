/*
 * Gives typed access to the image and subheading text views of the loading overlay with message
 * layout. It also offers static factories that inflate R.layout.layout_loading_overlay_with_msg or
 * bind a view already inflated from it. Each factory reaches ViewDataBinding's inflateInternal or
 * bind helper with that layout id. That helper builds the concrete subclass, which finds both
 * views and passes them to this constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutLoadingOverlayWithMsgBinding extends ViewDataBinding {
  @NonNull
  public final SvImageView loadingOverlayPreAuthImage;

  @NonNull
  public final SvTextView loadingOverlayPreAuthSubheading;

  /**
   * A subclass passes the image first and the subheading second, with its count of observed
   * fields, which the subclass shown sets to 0.
   */
  public LayoutLoadingOverlayWithMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SvImageView loadingOverlayPreAuthImage,
      SvTextView loadingOverlayPreAuthSubheading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingOverlayPreAuthImage = loadingOverlayPreAuthImage;
    this.loadingOverlayPreAuthSubheading = loadingOverlayPreAuthSubheading;
  }

  /**
   * Inflates the layout with a null component; with attachToRoot true the tree joins root,
   * otherwise root only lends layout parameters to the tree's root view.
   */
  @NonNull
  public static LayoutLoadingOverlayWithMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingOverlayWithMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingOverlayWithMsgBinding>inflateInternal(inflater, R.layout.layout_loading_overlay_with_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the returned root view must be added to a
   * container by the caller.
   */
  @NonNull
  public static LayoutLoadingOverlayWithMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingOverlayWithMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingOverlayWithMsgBinding>inflateInternal(inflater, R.layout.layout_loading_overlay_with_msg, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_loading_overlay_with_msg; the lookup is keyed on
   * that layout id.
   */
  public static LayoutLoadingOverlayWithMsgBinding bind(@NonNull View view) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  /**
   * Uses the component as given, which may be null, and casts the base bind result to this binding
   * type.
   */
  @Deprecated
  public static LayoutLoadingOverlayWithMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutLoadingOverlayWithMsgBinding)bind(component, view, R.layout.layout_loading_overlay_with_msg);
  }
}
