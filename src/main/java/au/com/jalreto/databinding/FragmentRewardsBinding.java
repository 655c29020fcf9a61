/*
 * Declares the view handles for the rewards screen, including a nested fragment container, three
 * Lottie animation views and a BonusView, plus one bindable BonusOfferViewModel variable. Creation
 * goes through the static inflate and bind overloads. These hand R.layout.fragment_rewards to
 * ViewDataBinding, which builds the concrete binding that fills these fields. Only
 * setBonusViewModel is left to that class. The getter returns the last stored model, or null
 * before any call.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import au.com.jalreto.R;
import au.com.jalreto.ui.home.loyalty.bonus.BonusView;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.BonusOfferViewModel;
import unnamed.DataBinderMapperHolder;

public abstract class FragmentRewardsBinding extends ViewDataBinding {

    /**
     * The only bindable variable. It is protected so the concrete binding can store it from its
     * setter before scheduling a rebind.
     */
    protected BonusOfferViewModel mBonusViewModel;
    /**
     * A FragmentContainerView only hosts a child fragment. Any fragment placed in it is added
     * through a FragmentManager, not through this binding.
     */
    public final FragmentContainerView activatedRewardFragment;
    public final SvImageView infoTermsAndConditions;
    public final SvImageView rewardCloudLoadingView;
    public final LottieAnimationView rewardCloudView;
    public final LottieAnimationView rewardConfettiView;
    public final ConstraintLayout rewardContainerLayout;
    public final SvTextView rewardErrorMsg;
    public final SvTextView rewardErrorTitle;
    public final NestedScrollView rewardNestedScrollView;
    public final SvTextView rewardTitle;
    public final LottieAnimationView rewardTrackerView;
    public final SvTextView rewardUserName;
    public final BonusView viewBonus;

    public BonusOfferViewModel getBonusViewModel() {
        return mBonusViewModel;
    }

    /**
     * Abstract, so the concrete binding decides which views react to the model and when they are
     * refreshed.
     */
    public abstract void setBonusViewModel(BonusOfferViewModel BonusViewModel);

    /**
     * Views arrive in the alphabetical order of their names, matching the field order, and each is
     * assigned once. The three LottieAnimationViews and three SvImageView or SvTextView pairs
     * share types, so a swapped argument compiles but binds the wrong view.
     */
    public FragmentRewardsBinding(Object bindingComponent, View root_, int localFieldCount
        , FragmentContainerView activatedRewardFragment, SvImageView infoTermsAndConditions, SvImageView rewardCloudLoadingView, LottieAnimationView rewardCloudView, LottieAnimationView rewardConfettiView, ConstraintLayout rewardContainerLayout, SvTextView rewardErrorMsg, SvTextView rewardErrorTitle, NestedScrollView rewardNestedScrollView, SvTextView rewardTitle, LottieAnimationView rewardTrackerView, SvTextView rewardUserName, BonusView viewBonus
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.activatedRewardFragment = activatedRewardFragment;
        this.infoTermsAndConditions = infoTermsAndConditions;
        this.rewardCloudLoadingView = rewardCloudLoadingView;
        this.rewardCloudView = rewardCloudView;
        this.rewardConfettiView = rewardConfettiView;
        this.rewardContainerLayout = rewardContainerLayout;
        this.rewardErrorMsg = rewardErrorMsg;
        this.rewardErrorTitle = rewardErrorTitle;
        this.rewardNestedScrollView = rewardNestedScrollView;
        this.rewardTitle = rewardTitle;
        this.rewardTrackerView = rewardTrackerView;
        this.rewardUserName = rewardUserName;
        this.viewBonus = viewBonus;
    }

    /**
     * Delegates with a null binding component. attachToRoot true adds the inflated tree to root,
     * while false only uses root for layout params.
     */
    public static FragmentRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so the XML root's layout params wait until the view is attached.
     */
    public static FragmentRewardsBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentRewardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rewards, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentRewardsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentRewardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rewards, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree from fragment_rewards instead of inflating, again with a null
     * binding component.
     */
    public static FragmentRewardsBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentRewardsBinding bind(View view, Object bindingComponent) {
        return (FragmentRewardsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_rewards);
    }

}
