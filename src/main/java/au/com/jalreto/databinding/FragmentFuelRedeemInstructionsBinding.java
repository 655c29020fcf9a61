/*
 * Gives typed access to the twelve views of the fuel redeem instructions layout. These are a
 * scroll view holding a vertical main view, a title, two image, title and description groups, a
 * divider, a footnote and an okay button. Static helpers inflate the layout or bind to a view
 * already inflated from it. Each short overload reads DataBinderMapperHolder.mapper and forwards
 * with a null binding component to a deprecated overload. That overload hands
 * R.layout.fragment_fuel_redeem_instructions to ViewDataBinding's bind or inflateInternal and
 * casts the result to this type. The root ConstraintLayout is not a field of this class.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

@SuppressWarnings("unchecked")
public abstract class FragmentFuelRedeemInstructionsBinding extends ViewDataBinding {

  @NonNull
  public final SvTextView fuelRedeemInstructionsFootnote;

  @NonNull
  public final SvTextView fuelRedeemInstructionsFuelNGoDesc;

  @NonNull
  public final SvImageView fuelRedeemInstructionsFuelNGoImg;

  @NonNull
  public final SvTextView fuelRedeemInstructionsFuelNGoTitle;

  /**
   * The LinearLayout inside the scroll view that holds the instruction content.
   */
  @NonNull
  public final LinearLayout fuelRedeemInstructionsMainView;

  @NonNull
  public final SvButton fuelRedeemInstructionsOkayButton;

  @NonNull
  public final SvTextView fuelRedeemInstructionsScanToRedeemDesc;

  @NonNull
  public final SvImageView fuelRedeemInstructionsScanToRedeemImg;

  @NonNull
  public final SvTextView fuelRedeemInstructionsScanToRedeemTitle;

  /**
   * Wraps the main view so that the instructions can scroll when they are taller than the screen.
   */
  @NonNull
  public final NestedScrollView fuelRedeemInstructionsScrollview;

  /**
   * Typed as a plain View because it is only drawn as a divider and needs no widget methods.
   */
  @NonNull
  public final View fuelRedeemInstructionsSecondDivider;

  @NonNull
  public final SvTextView fuelRedeemInstructionsTitle;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass its
   * resolved views in exactly this order.
   */
  public FragmentFuelRedeemInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SvTextView fuelRedeemInstructionsFootnote,
      SvTextView fuelRedeemInstructionsFuelNGoDesc, SvImageView fuelRedeemInstructionsFuelNGoImg,
      SvTextView fuelRedeemInstructionsFuelNGoTitle, LinearLayout fuelRedeemInstructionsMainView,
      SvButton fuelRedeemInstructionsOkayButton, SvTextView fuelRedeemInstructionsScanToRedeemDesc,
      SvImageView fuelRedeemInstructionsScanToRedeemImg,
      SvTextView fuelRedeemInstructionsScanToRedeemTitle,
      NestedScrollView fuelRedeemInstructionsScrollview, View fuelRedeemInstructionsSecondDivider,
      SvTextView fuelRedeemInstructionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelRedeemInstructionsFootnote = fuelRedeemInstructionsFootnote;
    this.fuelRedeemInstructionsFuelNGoDesc = fuelRedeemInstructionsFuelNGoDesc;
    this.fuelRedeemInstructionsFuelNGoImg = fuelRedeemInstructionsFuelNGoImg;
    this.fuelRedeemInstructionsFuelNGoTitle = fuelRedeemInstructionsFuelNGoTitle;
    this.fuelRedeemInstructionsMainView = fuelRedeemInstructionsMainView;
    this.fuelRedeemInstructionsOkayButton = fuelRedeemInstructionsOkayButton;
    this.fuelRedeemInstructionsScanToRedeemDesc = fuelRedeemInstructionsScanToRedeemDesc;
    this.fuelRedeemInstructionsScanToRedeemImg = fuelRedeemInstructionsScanToRedeemImg;
    this.fuelRedeemInstructionsScanToRedeemTitle = fuelRedeemInstructionsScanToRedeemTitle;
    this.fuelRedeemInstructionsScrollview = fuelRedeemInstructionsScrollview;
    this.fuelRedeemInstructionsSecondDivider = fuelRedeemInstructionsSecondDivider;
    this.fuelRedeemInstructionsTitle = fuelRedeemInstructionsTitle;
  }

  public static FragmentFuelRedeemInstructionsBinding bind(@NonNull final View view) {
    // touches the shared mapper before binding
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    // A null component reaches the deprecated overload, which binds against this layout's resource
    // id.
    return bind(view, null);
  }

  public static FragmentFuelRedeemInstructionsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Reading the static field makes Java initialize DataBinderMapperHolder, if it has not been
    // initialized yet, before inflation starts.
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentFuelRedeemInstructionsBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The cast holds only when the binding created for R.layout.fragment_fuel_redeem_instructions
    // is a FragmentFuelRedeemInstructionsBinding.
    return (FragmentFuelRedeemInstructionsBinding)bind(bindingComponent, view, R.layout.fragment_fuel_redeem_instructions);
  }

  @Deprecated
  public static FragmentFuelRedeemInstructionsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object bindingComponent) {
    // The root and attachToRoot arguments pass through unchanged, with their usual LayoutInflater
    // meaning.
    return (FragmentFuelRedeemInstructionsBinding)inflateInternal(inflater, R.layout.fragment_fuel_redeem_instructions, root, attachToRoot, bindingComponent);
  }

  public static FragmentFuelRedeemInstructionsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    // Equivalent to inflating with a null parent and attachToRoot false, through the overload
    // below.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFuelRedeemInstructionsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
    // Nothing is attached because the parent is null and attachToRoot is false, so the caller must
    // add the returned root view.
    return (FragmentFuelRedeemInstructionsBinding)inflateInternal(inflater, R.layout.fragment_fuel_redeem_instructions, null, false, bindingComponent);
  }
}
