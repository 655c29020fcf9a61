/*
 * Gives typed access to the views of a fuel type item: a check box, an image, a label, a container
 * and a spinner layout. It declares four bindable values for a subclass to apply: a LiveData fuel
 * type, the item position, the item count and whether to show the check box. Factories inflate
 * R.layout.layout_fuel_type or bind a view already inflated from it. The setters are abstract,
 * while each getter returns its protected field, so a getter shows only what the subclass stored.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutFuelTypeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox fuelTypeCheckBox;

  @NonNull
  public final SvImageView fuelTypeImg;

  @NonNull
  public final LinearLayout fuelTypeItemContainer;

  public final View fuelTypeSpinnerLayout;

  @NonNull
  public final SvTextView fuelTypeLabel;

  /**
   * Declared as LiveData<?>, so any LiveData is accepted and its value reads back only as Object
   * unless cast.
   */
  @Bindable
  protected LiveData<?> mFuelType;

  /**
   * Boxed Integer and Boolean fields let these values be null, which a plain int or boolean could
   * not.
   */
  @Bindable
  protected Integer mItemCount;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mShowCheckBox;

  /**
   * The label comes before the spinner layout here, while the fields declare them the other way
   * round; subclasses must follow this parameter order.
   */
  public LayoutFuelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox fuelTypeCheckBox, SvImageView fuelTypeImg, LinearLayout fuelTypeItemContainer,
      SvTextView fuelTypeLabel, View fuelTypeSpinnerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelTypeCheckBox = fuelTypeCheckBox;
    this.fuelTypeImg = fuelTypeImg;
    this.fuelTypeItemContainer = fuelTypeItemContainer;
    this.fuelTypeLabel = fuelTypeLabel;
    this.fuelTypeSpinnerLayout = fuelTypeSpinnerLayout;
  }

  /**
   * Inflates the fuel type layout with a null component; with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static LayoutFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFuelTypeBinding>inflateInternal(inflater, R.layout.layout_fuel_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the returned root
   * view to a container.
   */
  @NonNull
  public static LayoutFuelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFuelTypeBinding>inflateInternal(inflater, R.layout.layout_fuel_type, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_fuel_type, looked up by that layout id.
   */
  public static LayoutFuelTypeBinding bind(@NonNull View view) {
    // reading the mapper makes sure the binding setup is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutFuelTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFuelTypeBinding)bind(component, view, R.layout.layout_fuel_type);
  }

  /**
   * Each setter in this class is abstract and accepts null; the paired getter returns the
   * protected field, so it reflects a new value only if the subclass writes it there.
   */
  public abstract void setFuelType(@Nullable LiveData<?> fuelType);

  @Nullable
  public LiveData<?> getFuelType() {
    return mFuelType;
  }

  public abstract void setItemCount(@Nullable Integer itemCount);

  @Nullable
  public Integer getItemCount() {
    return mItemCount;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setShowCheckBox(@Nullable Boolean showCheckBox);

  @Nullable
  public Boolean getShowCheckBox() {
    return mShowCheckBox;
  }
}
