/*
 * Keeps references to the activated rewards section: a header view, a list with fixed height and
 * the container around them. It also holds a LiveData of offers as its layout variable. Instances
 * come from inflating R.layout.view_activated_rewards or from binding an existing view. Every
 * overload reaches the base helpers under that layout id, and setting the offers is left to a
 * subclass.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.ui.home.loyalty.customviews.ActivatedRewardHeaderView;
import au.com.jalreto.uicomponent.base.SvRecyclerViewWithFixedHeight;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class ViewActivatedRewardsBinding extends ViewDataBinding {
   public final ActivatedRewardHeaderView activatedRewardHeaderView;
   public final SvRecyclerViewWithFixedHeight activatedRewardListView;
   public final ConstraintLayout activatedRewardsContainer;
   /**
    * The wildcard type argument means the getter reveals no element type, so callers must know
    * what the LiveData holds.
    */
   protected LiveData<?> mOffers;

   /**
    * Stores the three views once; the fields are final and are never replaced.
    */
   public ViewActivatedRewardsBinding(Object bindingComponent, View root, int localFieldCount, ActivatedRewardHeaderView activatedRewardHeaderView, SvRecyclerViewWithFixedHeight activatedRewardListView, ConstraintLayout activatedRewardsContainer) {
      super(bindingComponent, root, localFieldCount);
      this.activatedRewardHeaderView = activatedRewardHeaderView;
      this.activatedRewardListView = activatedRewardListView;
      this.activatedRewardsContainer = activatedRewardsContainer;
   }

   /**
    * Binds an existing rewards layout root without a component.
    */
   public static ViewActivatedRewardsBinding bind(View view) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return bind(view, null);
   }

   /**
    * The cast requires the base class to map this layout id to a ViewActivatedRewardsBinding.
    */
   @Deprecated
   public static ViewActivatedRewardsBinding bind(View view, Object component) {
      return (ViewActivatedRewardsBinding)bind(component, view, R.layout.view_activated_rewards);
   }

   /**
    * Inflates with no parent and does not attach the view.
    */
   public static ViewActivatedRewardsBinding inflate(LayoutInflater inflater) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, null);
   }

   /**
    * When attachToRoot is false, the caller must add the returned root to a parent itself.
    */
   public static ViewActivatedRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * Inflates the rewards layout through the base helper and casts the result.
    */
   @Deprecated
   public static ViewActivatedRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ViewActivatedRewardsBinding)inflateInternal(inflater, R.layout.view_activated_rewards, root, attachToRoot, component);
   }

   /**
    * Equivalent to the four-argument form with a null parent and attachToRoot false.
    */
   @Deprecated
   public static ViewActivatedRewardsBinding inflate(LayoutInflater inflater, Object component) {
      return (ViewActivatedRewardsBinding)inflateInternal(inflater, R.layout.view_activated_rewards, null, false, component);
   }

   /**
    * Null until setOffers is called.
    */
   public LiveData<?> getOffers() {
      return this.mOffers;
   }

   /**
    * Each subclass decides whether setting the offers observes the LiveData and triggers a rebind.
    */
   public abstract void setOffers(LiveData<?> offers);
}
