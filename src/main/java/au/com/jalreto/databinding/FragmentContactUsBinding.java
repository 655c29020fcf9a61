/*
 * Declares the typed binding for the fragment_contact_us layout: seven final view references (six
 * SvTextView buttons and a LinearLayout tab container) plus static factories that inflate the
 * layout or bind an existing view. No variables are declared, so the binding only gives typed
 * access to views; the subclass maps layout slots to the constructor arguments.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentContactUsBinding extends ViewDataBinding {

  /**
   * All view fields are set once by the constructor and never reassigned.
   */
  @NonNull
  public final SvTextView accountButton;
  @NonNull
  public final SvTextView fuelPriceLockButton;
  @NonNull
  public final SvTextView missedFuelDiscountButton;
  @NonNull
  public final SvTextView offersButton;
  @NonNull
  public final SvTextView otherButton;
  @NonNull
  public final SvTextView payAndGoButton;
  @NonNull
  public final LinearLayout tabContainer;

  @Deprecated
  public static FragmentContactUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentContactUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  public static FragmentContactUsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    // Delegates with a null component; every inflate path ends in inflateInternal with the
    // fragment_contact_us layout id.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentContactUsBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentContactUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }

  public static FragmentContactUsBinding inflate(LayoutInflater inflater) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentContactUsBinding bind(View view, Object component) {
    // Binds an already inflated view using the fragment_contact_us layout id and casts the result
    // to this type.
    return (FragmentContactUsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_contact_us);
  }

  public static FragmentContactUsBinding bind(View view) {
    // loads the shared mapper; the default component is null
    DataBinderMapperImpl component = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  /**
   * Arguments come in alphabetical field order, not layout order, so a subclass must reorder its
   * slots to match.
   */
  public FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SvTextView accountButton, SvTextView fuelPriceLockButton,
      SvTextView missedFuelDiscountButton, SvTextView offersButton, SvTextView otherButton,
      SvTextView payAndGoButton, LinearLayout tabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.fuelPriceLockButton = fuelPriceLockButton;
    this.missedFuelDiscountButton = missedFuelDiscountButton;
    this.offersButton = offersButton;
    this.otherButton = otherButton;
    this.payAndGoButton = payAndGoButton;
    this.tabContainer = tabContainer;
  }
}
