/*
 * Declares the view handles for the reward selection layout and three LiveData variables: the
 * activation state, a current position and the rewards list. Static factories inflate or bind the
 * layout through ViewDataBinding with R.layout.fragment_reward_selection. The concrete binding
 * that the binder mapper picks for that layout fills the final fields and implements the abstract
 * setters. The getters return what the last setter stored and are null before that.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentRewardSelectionBinding extends ViewDataBinding {

    /**
     * Held as raw LiveData, so their value types are unchecked at compile time, and a mismatch
     * shows up only where a value is read and cast.
     */
    protected LiveData mActivateOfferState;
    protected LiveData mCurrentPosition;
    protected LiveData mRewards;
    public final Space rewardSelectionBottomSpace;
    public final LottieAnimationView rewardSelectionConfettiView;
    public final ConstraintLayout rewardSelectionContainerLayout;
    public final SvTextView rewardSelectionExpiry;
    public final SvTextView rewardSelectionFooter;
    public final RecyclerView rewardSelectionList;
    public final LoadingOverlayView rewardSelectionLoadingView;
    public final SvTextView rewardSelectionSubTitle;
    public final SvTextView rewardSelectionTitle;

    public LiveData getActivateOfferState() {
        return mActivateOfferState;
    }
    public LiveData getCurrentPosition() {
        return mCurrentPosition;
    }
    public LiveData getRewards() {
        return mRewards;
    }

    /**
     * Abstract, so storing a value and scheduling the view update are left to the concrete
     * binding, as the reward details binding does in its own setters.
     */
    public abstract void setRewards(LiveData Rewards);
    public abstract void setActivateOfferState(LiveData ActivateOfferState);
    public abstract void setCurrentPosition(LiveData CurrentPosition);

    /**
     * Views arrive in the alphabetical order of their names, matching the fields, and each is
     * assigned once. Swapping two views of the same type, such as the SvTextViews, compiles but
     * binds the wrong view. localFieldCount sizes the base class's table of watched observables,
     * which the three LiveData variables may use.
     */
    public FragmentRewardSelectionBinding(Object bindingComponent, View root_, int localFieldCount
        , Space rewardSelectionBottomSpace, LottieAnimationView rewardSelectionConfettiView, ConstraintLayout rewardSelectionContainerLayout, SvTextView rewardSelectionExpiry, SvTextView rewardSelectionFooter, RecyclerView rewardSelectionList, LoadingOverlayView rewardSelectionLoadingView, SvTextView rewardSelectionSubTitle, SvTextView rewardSelectionTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rewardSelectionBottomSpace = rewardSelectionBottomSpace;
        this.rewardSelectionConfettiView = rewardSelectionConfettiView;
        this.rewardSelectionContainerLayout = rewardSelectionContainerLayout;
        this.rewardSelectionExpiry = rewardSelectionExpiry;
        this.rewardSelectionFooter = rewardSelectionFooter;
        this.rewardSelectionList = rewardSelectionList;
        this.rewardSelectionLoadingView = rewardSelectionLoadingView;
        this.rewardSelectionSubTitle = rewardSelectionSubTitle;
        this.rewardSelectionTitle = rewardSelectionTitle;
    }

    /**
     * Delegates with a null binding component. attachToRoot true adds the inflated tree to root,
     * while false only uses root for layout params.
     */
    public static FragmentRewardSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and a null binding component, so the layout params of the XML root
     * are not applied until the view is attached.
     */
    public static FragmentRewardSelectionBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentRewardSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentRewardSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_selection, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentRewardSelectionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentRewardSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_selection, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    public static FragmentRewardSelectionBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentRewardSelectionBinding bind(View view, Object bindingComponent) {
        return (FragmentRewardSelectionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_reward_selection);
    }

}
