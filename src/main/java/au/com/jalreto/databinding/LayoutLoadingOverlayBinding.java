/*
 * Gives typed access to the single image view of the loading overlay layout and offers static
 * factories that inflate R.layout.layout_loading_overlay or bind a view already inflated from it.
 * Each factory passes that layout id to ViewDataBinding's inflateInternal or bind helper, which
 * builds the concrete subclass that finds the image and passes it to this constructor.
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

import unnamed.DataBinderMapperHolder;

public abstract class LayoutLoadingOverlayBinding extends ViewDataBinding {
  @NonNull
  public final SvImageView loadingOverlayImage;

  /**
   * The subclass passes the image view it found together with its count of observed fields, which
   * the subclass shown sets to 0.
   */
  public LayoutLoadingOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvImageView loadingOverlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingOverlayImage = loadingOverlayImage;
  }

  /**
   * Inflates the overlay with a null component; when attachToRoot is true the tree is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingOverlayBinding>inflateInternal(inflater, R.layout.layout_loading_overlay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingOverlayBinding>inflateInternal(inflater, R.layout.layout_loading_overlay, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_loading_overlay; the lookup is keyed on that layout
   * id, so any other view does not match.
   */
  public static LayoutLoadingOverlayBinding bind(@NonNull View view) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutLoadingOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoadingOverlayBinding)bind(component, view, R.layout.layout_loading_overlay);
  }
}
