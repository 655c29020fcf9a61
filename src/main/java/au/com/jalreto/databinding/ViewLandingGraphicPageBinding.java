/*
 * Gives typed access to the three views of the view_landing_graphic_page layout: an image and two
 * text views. It has no bindable variables, so the constructor just stores the references once.
 * Instances come from the static inflate and bind methods. These pass this layout id to
 * ViewDataBinding and cast the result to this type, and in the non-deprecated forms they read the
 * shared mapper first and use a null component.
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

public abstract class ViewLandingGraphicPageBinding extends ViewDataBinding {

  @NonNull
  public final SvTextView landingPageDummyTitle;

  @NonNull
  public final SvImageView landingPageGraphic;

  @NonNull
  public final SvTextView landingPageTitle;

  /**
   * Assigns the three views unchanged. _localFieldCount is passed through to ViewDataBinding.
   */
  public ViewLandingGraphicPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvTextView landingPageDummyTitle, SvImageView landingPageGraphic,
      SvTextView landingPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landingPageDummyTitle = landingPageDummyTitle;
    this.landingPageGraphic = landingPageGraphic;
    this.landingPageTitle = landingPageTitle;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters. Delegates with a null component.
   */
  @NonNull
  public static ViewLandingGraphicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast throws ClassCastException if this layout id resolves to a different binding class.
   */
  @Deprecated
  @NonNull
  public static ViewLandingGraphicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewLandingGraphicPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_landing_graphic_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as a null root and false.
   */
  @NonNull
  public static ViewLandingGraphicPageBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewLandingGraphicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewLandingGraphicPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_landing_graphic_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. Delegates with a null component.
   */
  public static ViewLandingGraphicPageBinding bind(@NonNull View view) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewLandingGraphicPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding's static bind with this layout id, with the same cast risk as
    // inflate.
    return (ViewLandingGraphicPageBinding)bind(component, view, R.layout.view_landing_graphic_page);
  }
}
