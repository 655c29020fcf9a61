/*
 * Gives typed entry points for the activity_reward_selection layout, plus two view references
 * fixed by the constructor: a FragmentContainerView and a FrameLayout. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_reward_selection, and the non-deprecated ones supply a null component.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import au.com.jalreto.R;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityRewardSelectionBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the subclass passes the view it found through its id table.
   */
  public final FragmentContainerView rewardSelectionFragmentContainerView;

  public final FrameLayout rewardSelectionFragmentFrameLayout;

  @Deprecated
  public static ActivityRewardSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityRewardSelectionBinding>inflateInternal(inflater, R.layout.activity_reward_selection, root, attachToRoot, component);
  }

  public static ActivityRewardSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityRewardSelectionBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The null argument picks the inflate(LayoutInflater, Object) overload, which inflates with no
    // parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityRewardSelectionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityRewardSelectionBinding>inflateInternal(inflater, R.layout.activity_reward_selection, null, false, component);
  }

  public static ActivityRewardSelectionBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityRewardSelectionBinding bind(View view, Object component) {
    // Looks the binding up by the activity_reward_selection layout id and casts it to this type.
    return (ActivityRewardSelectionBinding)bind(component, view, R.layout.activity_reward_selection);
  }

  /**
   * Arguments are positional: the container view comes before the FrameLayout, in the same order
   * as the fields.
   */
  public ActivityRewardSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView rewardSelectionFragmentContainerView,
      FrameLayout rewardSelectionFragmentFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardSelectionFragmentContainerView = rewardSelectionFragmentContainerView;
    this.rewardSelectionFragmentFrameLayout = rewardSelectionFragmentFrameLayout;
  }
}
