/*
 * Exposes the container, the four digit text views and the dot image of layout_price_board, and
 * holds the price string the board shows. A price passed to the abstract setPrice is stored in
 * mPrice by the subclass, which spreads it over the four digit views on the next rebind; getPrice
 * returns the stored value. The static factories inflate or bind R.layout.layout_price_board, and
 * the shorter overloads delegate to deprecated ones with a null component.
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

public abstract class LayoutPriceBoardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fuelPriceBoardContainer;

  @NonNull
  public final SvTextView fuelPriceBoardDigit1Text;

  @NonNull
  public final SvTextView fuelPriceBoardDigit2Text;

  @NonNull
  public final SvTextView fuelPriceBoardDigit3Text;

  @NonNull
  public final SvTextView fuelPriceBoardDigit4Text;

  /**
   * The dot image is held for callers only; the subclass never writes to it when binding.
   */
  @NonNull
  public final SvImageView fuelPriceBoardDotImage;

  /**
   * The price is held as a string, not a number, and is null until setPrice is called.
   */
  @Nullable
  protected String mPrice;

  /**
   * The subclass passes the views in mapping-slot order: the container at slot 0, the digits at
   * slots 1 to 4 and the dot image at slot 5.
   */
  public LayoutPriceBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fuelPriceBoardContainer, SvTextView fuelPriceBoardDigit1Text,
      SvTextView fuelPriceBoardDigit2Text, SvTextView fuelPriceBoardDigit3Text,
      SvTextView fuelPriceBoardDigit4Text, SvImageView fuelPriceBoardDotImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelPriceBoardContainer = fuelPriceBoardContainer;
    this.fuelPriceBoardDigit1Text = fuelPriceBoardDigit1Text;
    this.fuelPriceBoardDigit2Text = fuelPriceBoardDigit2Text;
    this.fuelPriceBoardDigit3Text = fuelPriceBoardDigit3Text;
    this.fuelPriceBoardDigit4Text = fuelPriceBoardDigit4Text;
    this.fuelPriceBoardDotImage = fuelPriceBoardDotImage;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  @NonNull
  public static LayoutPriceBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component, so inflateInternal gets no parent and attachToRoot false, and the
    // caller must attach the root itself.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutPriceBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPriceBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
          return (LayoutPriceBoardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_price_board, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPriceBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutPriceBoardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_price_board, null, false, component);
  }

  @Deprecated
  public static LayoutPriceBoardBinding bind(@NonNull View view, @Nullable Object component
      ) {
        return (LayoutPriceBoardBinding)ViewDataBinding.bind(component, view, R.layout.layout_price_board);
  }

  /**
   * Use on a view already inflated from layout_price_board; the call reaches ViewDataBinding.bind
   * with a null component.
   */
  public static LayoutPriceBoardBinding bind(@NonNull View view) {
    // ensures the default mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }
}
