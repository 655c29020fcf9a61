/*
 * Exposes the fuel cap reminder layout as eleven public view fields, with static factories that
 * bind an existing view or inflate a new one from R.layout.fragment_fuel_cap_reminder. The three
 * non-deprecated factories pass a null component on to their deprecated counterparts, and only
 * those call into ViewDataBinding. FragmentFuelCapReminderBindingImpl finds the views and passes
 * them to this class's constructor in parameter order, which the constructor then stores field by
 * field.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentFuelCapReminderBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor, so the references never change
   * after the binding is built.
   */
  public final au.com.jalreto.uicomponent.base.SvButton fuelCapReminderAcknowledgeBtn;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderDiscount;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderDiscountSubtext;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderHowItWorksDetails;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderHowItWorksHeader;
  
  public final android.widget.LinearLayout fuelCapReminderHowItWorksLayout;
  
  public final au.com.jalreto.uicomponent.base.SvImageView fuelCapReminderIllustration;
  
  public final androidx.core.widget.NestedScrollView fuelCapReminderScrollview;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderSubtitle;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderTitle;
  
  public final au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderTnc;
  

  public static FragmentFuelCapReminderBinding bind(View rootView) {
    DataBinderMapperImpl bindingComponent = DataBinderMapperHolder.mapper;
    // Wraps an existing view tree instead of inflating; the tree must have been inflated from
    // fragment_fuel_cap_reminder.
    return bind(rootView, null);
  }
  public static FragmentFuelCapReminderBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl bindingComponent = DataBinderMapperHolder.mapper;
    // Inflates with no parent and no attaching, so the new root gets no layout params from a
    // container.
    return inflate(inflater, null);
  }
  public static FragmentFuelCapReminderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl bindingComponent = DataBinderMapperHolder.mapper;
    // With a non-null parent the inflater takes its layout params, and attachToParent true also
    // adds the root to it.
    return inflate(inflater, parent, attachToParent, null);
  }
  @Deprecated
  public static FragmentFuelCapReminderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object unused) {
    // The only place this layout is inflated. The cast narrows the library's generic result to
    // this type.
    return (FragmentFuelCapReminderBinding)ViewDataBinding.<FragmentFuelCapReminderBinding>inflateInternal(inflater, R.layout.fragment_fuel_cap_reminder, root, attachToRoot, unused);
  }
  @Deprecated
  public static FragmentFuelCapReminderBinding inflate(LayoutInflater inflater,
      Object unused) {
    return (FragmentFuelCapReminderBinding)ViewDataBinding.<FragmentFuelCapReminderBinding>inflateInternal(inflater, R.layout.fragment_fuel_cap_reminder, null, false, unused);
  }
  @Deprecated
  public static FragmentFuelCapReminderBinding bind(View rootView,
      Object unused) {
    // Looks up or creates the binding for the given root using the layout id, with the unused
    // argument passed as the component.
    return (FragmentFuelCapReminderBinding)ViewDataBinding.<FragmentFuelCapReminderBinding>bind(unused, rootView, R.layout.fragment_fuel_cap_reminder);
  }
  /**
   * The Impl passes 0 for localFieldCount because this layout observes no fields. The eleven views
   * arrive in the same order as the fields they fill.
   */
  public FragmentFuelCapReminderBinding(Object unused, View root, int localFieldCount,
      au.com.jalreto.uicomponent.base.SvButton fuelCapReminderAcknowledgeBtn,
      au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderDiscount,
      au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderDiscountSubtext,
      au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderHowItWorksDetails,
      au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderHowItWorksHeader,
      android.widget.LinearLayout fuelCapReminderHowItWorksLayout,
      au.com.jalreto.uicomponent.base.SvImageView fuelCapReminderIllustration,
      androidx.core.widget.NestedScrollView fuelCapReminderScrollview,
      au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderSubtitle,
      au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderTitle,
      au.com.jalreto.uicomponent.base.SvTextView fuelCapReminderTnc) {
    super(unused, root, localFieldCount);
    this.fuelCapReminderAcknowledgeBtn = fuelCapReminderAcknowledgeBtn;
    this.fuelCapReminderDiscount = fuelCapReminderDiscount;
    this.fuelCapReminderDiscountSubtext = fuelCapReminderDiscountSubtext;
    this.fuelCapReminderHowItWorksDetails = fuelCapReminderHowItWorksDetails;
    this.fuelCapReminderHowItWorksHeader = fuelCapReminderHowItWorksHeader;
    this.fuelCapReminderHowItWorksLayout = fuelCapReminderHowItWorksLayout;
    this.fuelCapReminderIllustration = fuelCapReminderIllustration;
    this.fuelCapReminderScrollview = fuelCapReminderScrollview;
    this.fuelCapReminderSubtitle = fuelCapReminderSubtitle;
    this.fuelCapReminderTitle = fuelCapReminderTitle;
    this.fuelCapReminderTnc = fuelCapReminderTnc;
  }
}
