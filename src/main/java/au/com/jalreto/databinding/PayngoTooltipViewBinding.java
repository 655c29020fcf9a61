/*
 * Holds the six views of the payngo_tooltip_view layout as public final fields and provides static
 * factories that bind an existing root or inflate the layout. The non-deprecated factories read
 * DataBinderMapperHolder.mapper and then hand a null binding component to the deprecated
 * overloads, which call ViewDataBinding. No data variable is held, so the class only exposes views
 * and has no getter or setter for a model.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class PayngoTooltipViewBinding extends ViewDataBinding {
   public final SvImageView payngoTooltipClose;
   public final SvTextView payngoTooltipDescription;
   public final RelativeLayout payngoTooltipMainView;
   public final SvTextView payngoTooltipTitle;
   public final LinearLayout payngoTooltipTriangleView;
   public final SvButton payngoTooltupCtaBtn;

   /**
    * The subclass passes views it has already located, and each field is set once here.
    */
   public PayngoTooltipViewBinding(Object bindingComponent, View root, int localFieldCount, SvImageView payngoTooltipClose, SvTextView payngoTooltipDescription, RelativeLayout payngoTooltipMainView, SvTextView payngoTooltipTitle, LinearLayout payngoTooltipTriangleView, SvButton payngoTooltupCtaBtn) {
      super(bindingComponent, root, localFieldCount);
      this.payngoTooltipClose = payngoTooltipClose;
      this.payngoTooltipDescription = payngoTooltipDescription;
      this.payngoTooltipMainView = payngoTooltipMainView;
      this.payngoTooltipTitle = payngoTooltipTitle;
      this.payngoTooltipTriangleView = payngoTooltipTriangleView;
      this.payngoTooltupCtaBtn = payngoTooltupCtaBtn;
   }

   public static PayngoTooltipViewBinding bind(View root) {
      // Reading the shared mapper makes sure it is initialised before binding.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return bind(root, null);
   }

   @Deprecated
   public static PayngoTooltipViewBinding bind(View root, Object bindingComponent) {
      // R.layout.payngo_tooltip_view tells ViewDataBinding which binding to create for root.
      return (PayngoTooltipViewBinding)bind(bindingComponent, root, R.layout.payngo_tooltip_view);
   }

   public static PayngoTooltipViewBinding inflate(LayoutInflater inflater) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      // This resolves to the deprecated two-argument overload, which inflates with no parent and
      // does not attach the result.
      return inflate(inflater, null);
   }

   public static PayngoTooltipViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static PayngoTooltipViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // With a null parent and attachToParent set to false, the caller must add the returned root
      // to a container.
      return (PayngoTooltipViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payngo_tooltip_view, null, false, bindingComponent);
   }

   @Deprecated
   public static PayngoTooltipViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // The parent is chosen by the caller. When attachToParent is true the inflated root is added
      // to parent.
      return (PayngoTooltipViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payngo_tooltip_view, parent, attachToParent, bindingComponent);
   }
}
