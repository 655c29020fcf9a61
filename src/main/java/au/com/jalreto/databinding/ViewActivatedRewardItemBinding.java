/*
 * Holds direct references to the views of the activated reward item layout, together with the
 * GenericOffer that the layout shows. Callers get an instance either by inflating
 * R.layout.view_activated_reward_item or by binding a view that was already inflated. Each
 * overload ends in the ViewDataBinding base helpers with that layout id, and the result is cast to
 * this type. The offer can be read back through getOffer, while storing it and scheduling a
 * refresh is left to the subclass.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.domain.models.offers.GenericOffer;
import au.com.jalreto.uicomponent.base.SvCardView;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class ViewActivatedRewardItemBinding extends ViewDataBinding {
   public final SvCardView viewActivatedRewardItemCard;
   public final LinearLayout viewActivatedRewardItemContainer;
   public final ConstraintLayout viewActivatedRewardItemContent;
   public final SvTextView viewActivatedRewardItemDetail;
   public final SvTextView viewActivatedRewardItemExpiry;
   public final SvImageView viewActivatedRewardItemImage;
   public final SvImageView viewActivatedRewardItemInfo;
   public final SvTextView viewActivatedRewardItemTitle;
   /**
    * Null until setOffer is called on the subclass.
    */
   protected GenericOffer mOffer;

   /**
    * localFieldCount is the number of observable fields the subclass tracks. The view arguments
    * are stored in final fields, so they stay fixed for the life of the binding.
    */
   public ViewActivatedRewardItemBinding(Object bindingComponent, View root, int localFieldCount, SvCardView viewActivatedRewardItemCard, LinearLayout viewActivatedRewardItemContainer, ConstraintLayout viewActivatedRewardItemContent, SvTextView viewActivatedRewardItemDetail, SvTextView viewActivatedRewardItemExpiry, SvImageView viewActivatedRewardItemImage, SvImageView viewActivatedRewardItemInfo, SvTextView viewActivatedRewardItemTitle) {
      super(bindingComponent, root, localFieldCount);
      this.viewActivatedRewardItemCard = viewActivatedRewardItemCard;
      this.viewActivatedRewardItemContainer = viewActivatedRewardItemContainer;
      this.viewActivatedRewardItemContent = viewActivatedRewardItemContent;
      this.viewActivatedRewardItemDetail = viewActivatedRewardItemDetail;
      this.viewActivatedRewardItemExpiry = viewActivatedRewardItemExpiry;
      this.viewActivatedRewardItemImage = viewActivatedRewardItemImage;
      this.viewActivatedRewardItemInfo = viewActivatedRewardItemInfo;
      this.viewActivatedRewardItemTitle = viewActivatedRewardItemTitle;
   }

   /**
    * Binds without a component by delegating to the two-argument overload below.
    */
   public static ViewActivatedRewardItemBinding bind(View view) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return bind(view, null);
   }

   /**
    * Passes the layout id so the base class can map the view to its binding. The cast means that
    * mapping must yield this type.
    */
   @Deprecated
   public static ViewActivatedRewardItemBinding bind(View view, Object component) {
      return (ViewActivatedRewardItemBinding)bind(component, view, R.layout.view_activated_reward_item);
   }

   /**
    * Inflates with no parent and without attaching, through the component overload.
    */
   public static ViewActivatedRewardItemBinding inflate(LayoutInflater inflater) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, null);
   }

   /**
    * With attachToRoot false, root only supplies layout parameters and the caller must add the
    * returned view itself. With true, the view is added to root.
    */
   public static ViewActivatedRewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * Inflates the item layout through the base helper and casts the result to this type.
    */
   @Deprecated
   public static ViewActivatedRewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ViewActivatedRewardItemBinding)inflateInternal(inflater, R.layout.view_activated_reward_item, root, attachToRoot, component);
   }

   /**
    * Same as the four-argument form with a null parent and attachToRoot false.
    */
   @Deprecated
   public static ViewActivatedRewardItemBinding inflate(LayoutInflater inflater, Object component) {
      return (ViewActivatedRewardItemBinding)inflateInternal(inflater, R.layout.view_activated_reward_item, null, false, component);
   }

   public GenericOffer getOffer() {
      return this.mOffer;
   }

   /**
    * Implementations store the offer and request a rebind, which refreshes the title, detail and
    * expiry texts.
    */
   public abstract void setOffer(GenericOffer offer);
}
