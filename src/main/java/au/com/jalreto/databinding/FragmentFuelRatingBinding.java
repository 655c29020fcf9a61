/*
 * Gives typed access to the seven views of the fuel rating layout: a headline, a description, an
 * image, positive and negative buttons, a guideline, and the ConstraintLayout holding them. Static
 * helpers either inflate the layout or bind to a view inflated from it. Each short overload reads
 * DataBinderMapperHolder.mapper and forwards with a null binding component to a deprecated
 * overload. That overload passes R.layout.fragment_fuel_rating to ViewDataBinding's bind or
 * inflateInternal and casts the result. Views are never looked up here; a subclass finds them and
 * passes them to the constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

@SuppressWarnings("unchecked")
public abstract class FragmentFuelRatingBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Guideline is a layout helper and is not drawn, but it is exposed like the
   * other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout ratingConstraintLayout;

  @NonNull
  public final SvTextView ratingHeadlineDescription;

  @NonNull
  public final SvTextView ratingHeadlineText;

  @NonNull
  public final SvImageView ratingImage;

  @NonNull
  public final SvButton ratingNegativeButton;

  @NonNull
  public final SvButton ratingPositiveButton;

  /**
   * Parameters arrive in alphabetical order of field name, which a subclass must match when it
   * passes views taken from its bindings array.
   */
  public FragmentFuelRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ConstraintLayout ratingConstraintLayout,
      SvTextView ratingHeadlineDescription, SvTextView ratingHeadlineText, SvImageView ratingImage,
      SvButton ratingNegativeButton, SvButton ratingPositiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ratingConstraintLayout = ratingConstraintLayout;
    this.ratingHeadlineDescription = ratingHeadlineDescription;
    this.ratingHeadlineText = ratingHeadlineText;
    this.ratingImage = ratingImage;
    this.ratingNegativeButton = ratingNegativeButton;
    this.ratingPositiveButton = ratingPositiveButton;
  }

  public static FragmentFuelRatingBinding bind(@NonNull final View view) {
    // touches the shared mapper before binding
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    // The null component leads to the deprecated overload, which binds against
    // R.layout.fragment_fuel_rating.
    return bind(view, null);
  }

  public static FragmentFuelRatingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Reading the static field first makes Java initialize DataBinderMapperHolder, if it has not
    // run yet.
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentFuelRatingBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The cast holds only when the binding produced for this layout resource is a
    // FragmentFuelRatingBinding.
    return (FragmentFuelRatingBinding)bind(bindingComponent, view, R.layout.fragment_fuel_rating);
  }

  @Deprecated
  public static FragmentFuelRatingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // The root and attachToRoot arguments keep their LayoutInflater meaning and are passed through
    // unchanged.
    return (FragmentFuelRatingBinding)inflateInternal(inflater, R.layout.fragment_fuel_rating, root, attachToRoot, bindingComponent);
  }

  public static FragmentFuelRatingBinding inflate(@NonNull final LayoutInflater inflater) {
    DataBinderMapperImpl loadedMapper = DataBinderMapperHolder.mapper;
    // Has the same effect as the three-argument inflate with a null parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFuelRatingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // Nothing is attached because the parent is null; the caller decides where the returned root
    // view goes.
    return (FragmentFuelRatingBinding)inflateInternal(inflater, R.layout.fragment_fuel_rating, null, false, bindingComponent);
  }
}
