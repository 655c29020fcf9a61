/*
 * Exposes the views of the bonus offer layout, with a BonusOfferViewModel as its layout variable.
 * The views are a button, text views for the description, expiry, headline and title, an info
 * image button, a divider and a ViewPager2. The binding is created by inflating
 * R.layout.view_bonus or by binding an existing view, and every overload ends in the base helpers
 * with that layout id. Setting the view model is left to a subclass.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.BonusOfferViewModel;
import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class ViewBonusBinding extends ViewDataBinding {
   public final SvButton button;
   public final SvTextView description;
   public final SvTextView expiry;
   public final SvTextView headline;
   public final ImageButton info;
   public final SvTextView title;
   public final View topDivider;
   /**
    * The ViewPager2 pages through the items of whatever adapter is attached to it; no adapter is
    * set here.
    */
   public final ViewPager2 viewPager;
   /**
    * Null until setViewModel is called.
    */
   protected BonusOfferViewModel mViewModel;

   /**
    * The eight views are stored once in final fields and never replaced.
    */
   public ViewBonusBinding(Object bindingComponent, View root, int localFieldCount, SvButton button, SvTextView description, SvTextView expiry, SvTextView headline, ImageButton info, SvTextView title, View topDivider, ViewPager2 viewPager) {
      super(bindingComponent, root, localFieldCount);
      this.button = button;
      this.description = description;
      this.expiry = expiry;
      this.headline = headline;
      this.info = info;
      this.title = title;
      this.topDivider = topDivider;
      this.viewPager = viewPager;
   }

   /**
    * Binds an existing bonus layout root without a component.
    */
   public static ViewBonusBinding bind(View view) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return bind(view, null);
   }

   /**
    * The cast requires the base class to map the bonus layout id to this type.
    */
   @Deprecated
   public static ViewBonusBinding bind(View view, Object component) {
      return (ViewBonusBinding)bind(component, view, R.layout.view_bonus);
   }

   /**
    * Inflates with no parent and without attaching.
    */
   public static ViewBonusBinding inflate(LayoutInflater inflater) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, null);
   }

   /**
    * With attachToRoot false, the caller must add the returned root to a parent.
    */
   public static ViewBonusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * Inflates the bonus layout through the base helper and casts the result.
    */
   @Deprecated
   public static ViewBonusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ViewBonusBinding)inflateInternal(inflater, R.layout.view_bonus, root, attachToRoot, component);
   }

   /**
    * Same as the four-argument form with a null parent and attachToRoot false.
    */
   @Deprecated
   public static ViewBonusBinding inflate(LayoutInflater inflater, Object component) {
      return (ViewBonusBinding)inflateInternal(inflater, R.layout.view_bonus, null, false, component);
   }

   public BonusOfferViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Each subclass defines how a new view model reaches the views.
    */
   public abstract void setViewModel(BonusOfferViewModel viewModel);
}
