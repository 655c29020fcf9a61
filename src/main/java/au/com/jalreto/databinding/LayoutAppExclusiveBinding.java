/*
 * Gives typed access to the three views of the layout_app_exclusive layout: its ConstraintLayout
 * root and two SvTextView children. It also offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory ends in ViewDataBinding's own
 * inflateInternal or bind helper with R.layout.layout_app_exclusive. That helper builds the
 * concrete subclass, which finds the views and hands them to this constructor to fill the final
 * fields.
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
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutAppExclusiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appExclusiveContainer;

  @NonNull
  public final SvTextView appExclusiveDetailTextView;

  @NonNull
  public final SvTextView appExclusiveTitleTextView;

  /**
   * Subclasses pass the views they found, in this parameter order; _localFieldCount is the number
   * of observable fields the binding watches, which the subclass shown passes as 0.
   */
  public LayoutAppExclusiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appExclusiveContainer, SvTextView appExclusiveDetailTextView,
      SvTextView appExclusiveTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appExclusiveContainer = appExclusiveContainer;
    this.appExclusiveDetailTextView = appExclusiveDetailTextView;
    this.appExclusiveTitleTextView = appExclusiveTitleTextView;
  }

  /**
   * Inflates the layout with a null component; when attachToRoot is true the new tree is added to
   * root, otherwise root only supplies layout parameters for the tree's root view.
   */
  @NonNull
  public static LayoutAppExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutAppExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppExclusiveBinding>inflateInternal(inflater, R.layout.layout_app_exclusive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout_ attributes have no
   * parent to resolve against and the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static LayoutAppExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutAppExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAppExclusiveBinding>inflateInternal(inflater, R.layout.layout_app_exclusive, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from layout_app_exclusive; the lookup is keyed on that
   * layout id, so the view must come from this layout.
   */
  public static LayoutAppExclusiveBinding bind(@NonNull View view) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutAppExclusiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAppExclusiveBinding)bind(component, view, R.layout.layout_app_exclusive);
  }
}
