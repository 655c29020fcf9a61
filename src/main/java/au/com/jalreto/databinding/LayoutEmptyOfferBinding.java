/*
 * Offers typed access to five views of the empty-offer layout: two app-exclusive text views, an
 * error title, an error description and a divider. It also has static factories that build the
 * binding from R.layout.layout_empty_offer. The layout's root view is not exposed; the subclass
 * keeps it privately. No data variables are declared, so callers reach the layout only through
 * these view fields.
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
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutEmptyOfferBinding extends ViewDataBinding {
  @NonNull
  public final SvTextView appExclusiveDetailTextView;

  @NonNull
  public final SvTextView appExclusiveTitleTextView;

  @NonNull
  public final SvTextView offerErrorDescText;

  @NonNull
  public final SvTextView offerErrorTitleText;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topDivider;

  /**
   * A subclass must pass the views in this order: detail, title, error description, error title,
   * divider.
   */
  public LayoutEmptyOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvTextView appExclusiveDetailTextView, SvTextView appExclusiveTitleTextView,
      SvTextView offerErrorDescText, SvTextView offerErrorTitleText, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appExclusiveDetailTextView = appExclusiveDetailTextView;
    this.appExclusiveTitleTextView = appExclusiveTitleTextView;
    this.offerErrorDescText = offerErrorDescText;
    this.offerErrorTitleText = offerErrorTitleText;
    this.topDivider = topDivider;
  }

  /**
   * Inflates the empty-offer layout with a null component; when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static LayoutEmptyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyOfferBinding>inflateInternal(inflater, R.layout.layout_empty_offer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching; the caller adds the returned root view to a container.
   */
  @NonNull
  public static LayoutEmptyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyOfferBinding>inflateInternal(inflater, R.layout.layout_empty_offer, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_empty_offer, looked up by that layout id.
   */
  public static LayoutEmptyOfferBinding bind(@NonNull View view) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEmptyOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyOfferBinding)bind(component, view, R.layout.layout_empty_offer);
  }
}
