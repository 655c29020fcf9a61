/*
 * Exposes the three views of the layout_pap_amount_item layout, an amount text, its container and
 * a selection image, as public final fields, and supplies static factories that inflate that
 * layout or attach to an already inflated view. Every factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_pap_amount_item and
 * casts the result to this type. The one- and three-argument inflate and the one-argument bind
 * pass a null component to their deprecated counterparts, so callers get the default binding
 * component.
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
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutPapAmountItemBinding extends ViewDataBinding {
  @NonNull
  public final SvTextView papAmount;

  @NonNull
  public final ConstraintLayout papAmountItem;

  @NonNull
  public final SvImageView papAmountSelection;

  /**
   * Stores the view references handed in by the subclass after mapping; the fields are final, so
   * they cannot be swapped after construction.
   */
  public LayoutPapAmountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvTextView papAmount, ConstraintLayout papAmountItem, SvImageView papAmountSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.papAmount = papAmount;
    this.papAmountItem = papAmountItem;
    this.papAmountSelection = papAmountSelection;
  }

  @NonNull
  public static LayoutPapAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null component, which reaches inflateInternal with no parent and
    // attachToRoot false, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutPapAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPapAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
          return (LayoutPapAmountItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pap_amount_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPapAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutPapAmountItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pap_amount_item, null, false, component);
  }

  @Deprecated
  public static LayoutPapAmountItemBinding bind(@NonNull View view, @Nullable Object component
      ) {
        return (LayoutPapAmountItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_pap_amount_item);
  }

  public static LayoutPapAmountItemBinding bind(@NonNull View view) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }
}
