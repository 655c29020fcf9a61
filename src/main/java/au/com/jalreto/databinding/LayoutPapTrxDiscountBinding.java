/*
 * Exposes the amount and description text views of layout_pap_trx_discount and holds the
 * Orders.Discount the layout displays. Callers assign the discount through the abstract
 * setDiscount, which the concrete subclass implements by storing it in mDiscount and scheduling a
 * rebind; getDiscount returns whatever was last stored, possibly null. The static factories
 * inflate or bind R.layout.layout_pap_trx_discount, with the shorter overloads passing a null
 * component to the deprecated ones.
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
import au.com.jalreto.domain.models.orders.Orders;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutPapTrxDiscountBinding extends ViewDataBinding {
  @NonNull
  public final SvTextView papTransactionDiscountAmount;

  @NonNull
  public final SvTextView papTransactionDiscountDescription;

  /**
   * Last discount passed to setDiscount; null until one is set, and read by the subclass each time
   * bindings run.
   */
  @Nullable
  protected Orders.Discount mDiscount;

  public LayoutPapTrxDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SvTextView papTransactionDiscountAmount, SvTextView papTransactionDiscountDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.papTransactionDiscountAmount = papTransactionDiscountAmount;
    this.papTransactionDiscountDescription = papTransactionDiscountDescription;
  }

  /**
   * The shown implementation stores the value in mDiscount and flags the binding dirty, so both
   * text views are refreshed on the next rebind.
   */
  public abstract void setDiscount(@Nullable Orders.Discount discount);

  @Nullable
  public Orders.Discount getDiscount() {
    return mDiscount;
  }

  @NonNull
  public static LayoutPapTrxDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutPapTrxDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates to the deprecated four-argument inflate with a null component; whether the root is
    // attached is left to attachToRoot.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPapTrxDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
          return (LayoutPapTrxDiscountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pap_trx_discount, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPapTrxDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutPapTrxDiscountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pap_trx_discount, null, false, component);
  }

  @Deprecated
  public static LayoutPapTrxDiscountBinding bind(@NonNull View view, @Nullable Object component
      ) {
        return (LayoutPapTrxDiscountBinding)ViewDataBinding.bind(component, view, R.layout.layout_pap_trx_discount);
  }

  public static LayoutPapTrxDiscountBinding bind(@NonNull View view) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }
}
