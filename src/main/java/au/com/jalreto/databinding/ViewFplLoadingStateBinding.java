/*
 * Gives typed access to the views of the view_fpl_loading_state layout: one ConstraintLayout
 * container and five plain View elements. It has no bindable variables, so it only holds the view
 * references, which the constructor assigns once. Instances come from the static inflate and bind
 * methods. These pass this layout id to ViewDataBinding and cast the result to this type, and in
 * the non-deprecated forms they read the shared mapper first and use a null component.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;

import unnamed.DataBinderMapperHolder;

public abstract class ViewFplLoadingStateBinding extends ViewDataBinding {

  @NonNull
  public final View fplLoadingButtonShadow;

  @NonNull
  public final View fplLoadingCircleView;

  @NonNull
  public final ConstraintLayout fplLoadingContainer;

  @NonNull
  public final View fplLoadingFuelSelectionShadow;

  @NonNull
  public final View fplLoadingRectView;

  @NonNull
  public final View fplLoadingTermsShadow;

  /**
   * Assigns the six views unchanged. _localFieldCount is passed through to ViewDataBinding.
   */
  public ViewFplLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fplLoadingButtonShadow, View fplLoadingCircleView, ConstraintLayout fplLoadingContainer,
      View fplLoadingFuelSelectionShadow, View fplLoadingRectView, View fplLoadingTermsShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fplLoadingButtonShadow = fplLoadingButtonShadow;
    this.fplLoadingCircleView = fplLoadingCircleView;
    this.fplLoadingContainer = fplLoadingContainer;
    this.fplLoadingFuelSelectionShadow = fplLoadingFuelSelectionShadow;
    this.fplLoadingRectView = fplLoadingRectView;
    this.fplLoadingTermsShadow = fplLoadingTermsShadow;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters. Delegates with a null component.
   */
  @NonNull
  public static ViewFplLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewFplLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewFplLoadingStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_fpl_loading_state, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as a null root and false.
   */
  @NonNull
  public static ViewFplLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewFplLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewFplLoadingStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_fpl_loading_state, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. Delegates with a null component.
   */
  public static ViewFplLoadingStateBinding bind(@NonNull View view) {
    // reading the shared mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewFplLoadingStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding's static bind with this layout id, with the same cast risk as
    // inflate.
    return (ViewFplLoadingStateBinding)bind(component, view, R.layout.view_fpl_loading_state);
  }
}
