/*
 * Typed binding for fragment_active_rewards. The constructor fixes a container LinearLayout and a
 * RecyclerView list, and the class declares two variables, an Offer and a Boolean flag. Each
 * variable's setter is abstract and left to a subclass, and the getters return the protected
 * fields as they stand, null until assigned. The inflate and bind overloads reach ViewDataBinding
 * with R.layout.fragment_active_rewards.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentActiveRewardsBinding extends ViewDataBinding {
  public final LinearLayout activeRewardContainerLayout;

  public final RecyclerView activeRewardList;

  protected Offer mOffer;

  /**
   * A boxed Boolean can be null as well as true or false, so a reader must check for null before
   * unboxing.
   */
  protected Boolean mShowActiveRewards;

  @Deprecated
  public static FragmentActiveRewardsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentActiveRewardsBinding>inflateInternal(inflater, R.layout.fragment_active_rewards, root, attachToRoot, component);
  }

  public static FragmentActiveRewardsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentActiveRewardsBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The null argument selects the inflate(LayoutInflater, Object) overload, which inflates with
    // no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentActiveRewardsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentActiveRewardsBinding>inflateInternal(inflater, R.layout.fragment_active_rewards, null, false, component);
  }

  public static FragmentActiveRewardsBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentActiveRewardsBinding bind(View view, Object component) {
    // Looks the binding up by the fragment_active_rewards layout id and casts it to this type.
    return (FragmentActiveRewardsBinding)bind(component, view, R.layout.fragment_active_rewards);
  }

  /**
   * Views are positional: the container comes before the list, in the same order as the fields.
   */
  public FragmentActiveRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activeRewardContainerLayout, RecyclerView activeRewardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeRewardContainerLayout = activeRewardContainerLayout;
    this.activeRewardList = activeRewardList;
  }

  public abstract void setOffer(Offer offer);

  public Offer getOffer() {
    return mOffer;
  }

  /**
   * Abstract, so what happens to mShowActiveRewards is up to the subclass; getShowActiveRewards
   * only reads the field.
   */
  public abstract void setShowActiveRewards(Boolean showActiveRewards);

  public Boolean getShowActiveRewards() {
    return mShowActiveRewards;
  }
}
