/*
 * Binding for R.layout.view_bonus_image that keeps no view references and holds only a BonusOffer
 * layout variable. It is created by inflating that layout or binding an existing view, and each
 * overload ends in the base helpers with that layout id. The subclass implements setBonusOffer.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.domain.models.offers.BonusOffer;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class ViewBonusImageBinding extends ViewDataBinding {
   /**
    * Null until setBonusOffer is called.
    */
   protected BonusOffer mBonusOffer;

   /**
    * Takes no view arguments because no child views are exposed; the root is still reachable
    * through the base class.
    */
   public ViewBonusImageBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   /**
    * Binds an existing bonus image root without a component.
    */
   public static ViewBonusImageBinding bind(View view) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return bind(view, null);
   }

   /**
    * The cast requires the base class to map this layout id to a ViewBonusImageBinding.
    */
   @Deprecated
   public static ViewBonusImageBinding bind(View view, Object component) {
      return (ViewBonusImageBinding)bind(component, view, R.layout.view_bonus_image);
   }

   /**
    * Inflates with no parent and without attaching.
    */
   public static ViewBonusImageBinding inflate(LayoutInflater inflater) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, null);
   }

   /**
    * With attachToRoot false, the caller adds the returned view to a parent itself.
    */
   public static ViewBonusImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static ViewBonusImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ViewBonusImageBinding)inflateInternal(inflater, R.layout.view_bonus_image, root, attachToRoot, component);
   }

   @Deprecated
   public static ViewBonusImageBinding inflate(LayoutInflater inflater, Object component) {
      return (ViewBonusImageBinding)inflateInternal(inflater, R.layout.view_bonus_image, null, false, component);
   }

   public BonusOffer getBonusOffer() {
      return this.mBonusOffer;
   }

   /**
    * Each subclass decides how the bonus offer affects the layout.
    */
   public abstract void setBonusOffer(BonusOffer bonusOffer);
}
