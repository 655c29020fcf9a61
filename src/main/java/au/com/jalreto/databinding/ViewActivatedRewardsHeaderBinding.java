/*
 * Holds the views of the activated rewards header: a title, a counter, a loader view placed with
 * the title, and two ConstraintLayout Groups for the loading and non-loading states. The layout
 * variable is a raw LiveData of offers. Bindings are made by inflating
 * R.layout.view_activated_rewards_header or by binding an existing view, and each overload reaches
 * the base helpers with that layout id. The subclass supplies setOffers.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class ViewActivatedRewardsHeaderBinding extends ViewDataBinding {
   public final SvTextView activatedRewardsCounter;
   public final ConstraintLayout activatedRewardsHeaderContainer;
   public final SvTextView activatedRewardsHeaderTitle;
   /**
    * Typed as a plain View, so only View methods apply to it without a cast.
    */
   public final View activatedRewardsHeaderTitleLoader;
   /**
    * Changing a Group's visibility changes the visibility of every view it references, so each of
    * these two Groups switches a whole set of views together.
    */
   public final Group loadingGroup;
   public final Group nonLoadingGroup;
   /**
    * A raw LiveData with no type argument, so values read from it need a cast.
    */
   protected LiveData mOffers;

   /**
    * The six views are stored once in final fields.
    */
   public ViewActivatedRewardsHeaderBinding(Object bindingComponent, View root, int localFieldCount, SvTextView activatedRewardsCounter, ConstraintLayout activatedRewardsHeaderContainer, SvTextView activatedRewardsHeaderTitle, View activatedRewardsHeaderTitleLoader, Group loadingGroup, Group nonLoadingGroup) {
      super(bindingComponent, root, localFieldCount);
      this.activatedRewardsCounter = activatedRewardsCounter;
      this.activatedRewardsHeaderContainer = activatedRewardsHeaderContainer;
      this.activatedRewardsHeaderTitle = activatedRewardsHeaderTitle;
      this.activatedRewardsHeaderTitleLoader = activatedRewardsHeaderTitleLoader;
      this.loadingGroup = loadingGroup;
      this.nonLoadingGroup = nonLoadingGroup;
   }

   /**
    * Binds an existing header root without a component.
    */
   public static ViewActivatedRewardsHeaderBinding bind(View view) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return bind(view, null);
   }

   /**
    * The cast requires the base class to map the header layout id to this type.
    */
   @Deprecated
   public static ViewActivatedRewardsHeaderBinding bind(View view, Object component) {
      return (ViewActivatedRewardsHeaderBinding)bind(component, view, R.layout.view_activated_rewards_header);
   }

   /**
    * Inflates with no parent and without attaching.
    */
   public static ViewActivatedRewardsHeaderBinding inflate(LayoutInflater inflater) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, null);
   }

   /**
    * With attachToRoot false, the caller must add the returned view to a parent.
    */
   public static ViewActivatedRewardsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * Inflates the header layout through the base helper.
    */
   @Deprecated
   public static ViewActivatedRewardsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ViewActivatedRewardsHeaderBinding)inflateInternal(inflater, R.layout.view_activated_rewards_header, root, attachToRoot, component);
   }

   /**
    * Same as the four-argument form with a null parent and attachToRoot false.
    */
   @Deprecated
   public static ViewActivatedRewardsHeaderBinding inflate(LayoutInflater inflater, Object component) {
      return (ViewActivatedRewardsHeaderBinding)inflateInternal(inflater, R.layout.view_activated_rewards_header, null, false, component);
   }

   /**
    * Null until setOffers has been called.
    */
   public LiveData getOffers() {
      return this.mOffers;
   }

   /**
    * Each subclass defines what storing the offers LiveData does.
    */
   public abstract void setOffers(LiveData offers);
}
