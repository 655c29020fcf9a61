/*
 * An abstract binding for the layout_active_reward layout. It holds the ten reward card views as
 * final public fields and keeps the current Offer in mReward. Its static inflate and bind
 * factories go through ViewDataBinding with that layout id. setReward is left to the subclass,
 * which stores the offer and schedules a refresh. getReward returns whatever was last stored, or
 * null before any call.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutActiveRewardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rewardContainerCard;
    @NonNull
    public final View rewardContainerDivider;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView rewardDescText;
    @NonNull
    public final Space rewardFixedSpacerView;
    @NonNull
    public final Space rewardFlexSpaceView;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvImageView rewardImage;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView rewardInfoText;
    @NonNull
    public final android.widget.LinearLayout rewardTcInfoContainer;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvImageView rewardTcInfoImage;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView rewardTitleText;
    /**
     * Assigned by the subclass's setReward and read back by getReward and by the subclass's
     * executeBindings.
     */
    protected Offer mReward;

    /**
     * The views arrive in the order below and are stored unchanged. The subclass takes each one
     * from its bindings array by slot and casts it before passing it in.
     */
    public LayoutActiveRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rewardContainerCard
        , View rewardContainerDivider
        , au.com.jalreto.uicomponent.base.SvTextView rewardDescText
        , Space rewardFixedSpacerView
        , Space rewardFlexSpaceView
        , au.com.jalreto.uicomponent.base.SvImageView rewardImage
        , au.com.jalreto.uicomponent.base.SvTextView rewardInfoText
        , android.widget.LinearLayout rewardTcInfoContainer
        , au.com.jalreto.uicomponent.base.SvImageView rewardTcInfoImage
        , au.com.jalreto.uicomponent.base.SvTextView rewardTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardContainerCard = rewardContainerCard;
        this.rewardContainerDivider = rewardContainerDivider;
        this.rewardDescText = rewardDescText;
        this.rewardFixedSpacerView = rewardFixedSpacerView;
        this.rewardFlexSpaceView = rewardFlexSpaceView;
        this.rewardImage = rewardImage;
        this.rewardInfoText = rewardInfoText;
        this.rewardTcInfoContainer = rewardTcInfoContainer;
        this.rewardTcInfoImage = rewardTcInfoImage;
        this.rewardTitleText = rewardTitleText;
    }

    @NonNull
    public static LayoutActiveRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The shared mapper is read but not passed on; the default component is null.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static LayoutActiveRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root. With a null root and
        // false, it is returned detached.
        return (LayoutActiveRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_active_reward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutActiveRewardBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Binds an already inflated layout_active_reward view with no component.
        return bind(view, null);
    }
    @NonNull
    public static LayoutActiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Inflates detached: the two-argument overload passes no parent and false for attach.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static LayoutActiveRewardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutActiveRewardBinding)bind(bindingComponent, view, R.layout.layout_active_reward);
    }
    @Deprecated
    @NonNull
    public static LayoutActiveRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutActiveRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_active_reward, null, false, bindingComponent);
    }

    /**
     * Implemented in the subclass, which accepts null and still requests a rebind.
     */
    public abstract void setReward(Offer Reward);
    public Offer getReward() {
        return mReward;
    }
}
