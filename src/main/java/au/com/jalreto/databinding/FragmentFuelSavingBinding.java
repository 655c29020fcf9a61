/*
 * Gives typed access to the views of the fuel saving layout and declares three LiveData variables
 * for it: a button label resource id, a saving label resource id and a FuelPriceLockNotification.
 * Static helpers inflate the layout or bind to an existing view. Each short overload reads
 * DataBinderMapperHolder.mapper and forwards with a null binding component to a deprecated
 * overload. That overload passes R.layout.fragment_fuel_saving to ViewDataBinding's bind or
 * inflateInternal and casts the result. The variables are written only by a subclass's setters and
 * read back through the getters.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

@SuppressWarnings("unchecked")
public abstract class FragmentFuelSavingBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout fuelSaveBoardContainer;

  @NonNull
  public final Guideline fuelSaveCenterGuideline;

  @NonNull
  public final ConstraintLayout fuelSaveContainerLayout;

  @NonNull
  public final SvTextView fuelSaveLockTitleText;

  @NonNull
  public final SvTextView fuelSaveMsgText;

  @NonNull
  public final SvButton fuelSaveOkBtn;

  @NonNull
  public final SvImageView fuelSavePumpImage;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View fuelSaveWordBoard;

  public final SvImageView fuelSaveBg;

  /**
   * Holds whatever a subclass's setter stored; it stays null until setButtonLabelResId is called.
   */
  protected LiveData<Integer> mButtonLabelResId;

  /**
   * Kept in the same way as mButtonLabelResId, through setFuelSave.
   */
  protected LiveData<au.com.jalreto.domain.models.notification.FuelPriceLockNotification> mFuelSave;

  protected LiveData<Integer> mSavingLabelResId;

  /**
   * Views arrive in alphabetical field order except fuelSaveBg, which comes last; a subclass has
   * to pass its resolved views in this order.
   */
  public FragmentFuelSavingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fuelSaveBoardContainer, Guideline fuelSaveCenterGuideline,
      ConstraintLayout fuelSaveContainerLayout, SvTextView fuelSaveLockTitleText,
      SvTextView fuelSaveMsgText, SvButton fuelSaveOkBtn, SvImageView fuelSavePumpImage,
      View fuelSaveWordBoard, SvImageView fuelSaveBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelSaveBoardContainer = fuelSaveBoardContainer;
    this.fuelSaveCenterGuideline = fuelSaveCenterGuideline;
    this.fuelSaveContainerLayout = fuelSaveContainerLayout;
    this.fuelSaveLockTitleText = fuelSaveLockTitleText;
    this.fuelSaveMsgText = fuelSaveMsgText;
    this.fuelSaveOkBtn = fuelSaveOkBtn;
    this.fuelSavePumpImage = fuelSavePumpImage;
    this.fuelSaveWordBoard = fuelSaveWordBoard;
    this.fuelSaveBg = fuelSaveBg;
  }

  public static FragmentFuelSavingBinding bind(@NonNull final View view) {
    // touches the shared mapper before binding
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    // A null component leads to the deprecated overload, which binds against
    // R.layout.fragment_fuel_saving.
    return bind(view, null);
  }

  public static FragmentFuelSavingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Reading the static field makes Java initialize DataBinderMapperHolder, if it has not run
    // yet, before inflating.
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentFuelSavingBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The cast holds only when the binding made for this layout resource is a
    // FragmentFuelSavingBinding.
    return (FragmentFuelSavingBinding)bind(bindingComponent, view, R.layout.fragment_fuel_saving);
  }

  @Deprecated
  public static FragmentFuelSavingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // The root and attachToRoot arguments keep their LayoutInflater meaning and are passed through
    // unchanged.
    return (FragmentFuelSavingBinding)inflateInternal(inflater, R.layout.fragment_fuel_saving, root, attachToRoot, bindingComponent);
  }

  public static FragmentFuelSavingBinding inflate(@NonNull final LayoutInflater inflater) {
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFuelSavingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // A null parent with attachToRoot false leaves the returned root unattached.
    return (FragmentFuelSavingBinding)inflateInternal(inflater, R.layout.fragment_fuel_saving, null, false, bindingComponent);
  }

  /**
   * Abstract so that the concrete binding decides how storing the value marks the bindings dirty.
   */
  public abstract void setButtonLabelResId(@Nullable final LiveData<Integer> buttonLabelResId);

  @Nullable
  public LiveData<Integer> getButtonLabelResId() {
    // Returns null until a setter has stored a value, because the field starts with Java's
    // default.
    return mButtonLabelResId;
  }

  public abstract void setFuelSave(@Nullable final LiveData<au.com.jalreto.domain.models.notification.FuelPriceLockNotification> fuelSave);

  @Nullable
  public LiveData<au.com.jalreto.domain.models.notification.FuelPriceLockNotification> getFuelSave() {
    // Gives back the exact LiveData instance the setter stored, not the notification inside it.
    return mFuelSave;
  }

  public abstract void setSavingLabelResId(@Nullable final LiveData<Integer> savingLabelResId);

  @Nullable
  public LiveData<Integer> getSavingLabelResId() {
    // Null until setSavingLabelResId has stored a value.
    return mSavingLabelResId;
  }
}
