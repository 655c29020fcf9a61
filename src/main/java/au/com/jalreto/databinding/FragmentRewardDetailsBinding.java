/*
 * Declares the typed view handles for the reward details layout and its two bindable variables, an
 * Offer and a LiveData activation state. It also declares the static entry points that create a
 * binding for that layout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_reward_details, which builds the concrete
 * subclass that fills these fields and implements the setters. The getters return whatever the
 * last setter stored, so they are null until a setter runs.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentRewardDetailsBinding extends ViewDataBinding {

    /**
     * Held as raw LiveData, so the value type is not checked at compile time. The concrete binding
     * casts each value to ResultWrapper, so any other value type fails only when the views are
     * bound.
     */
    protected LiveData mActivateOfferState;
    protected Offer mOffer;
    /**
     * Each handle is final and assigned once in the constructor from the views the subclass
     * locates, so a handle never changes for the binding's lifetime.
     */
    public final RelativeLayout rewardDetailsBottomView;
    public final SvButton rewardDetailsClaimNowBtn;
    public final SvImageView rewardDetailsCloseBtn;
    public final SvTextView rewardDetailsDesc;
    public final SvTextView rewardDetailsExpiry;
    public final SvImageView rewardDetailsImage;
    public final View rewardDetailsImageHolder;
    public final ConstraintLayout rewardDetailsParentView;
    public final ConstraintLayout rewardDetailsScrollContent;
    public final NestedScrollView rewardDetailsScrollView;
    public final SvTextView rewardDetailsTitle;
    public final SvTextView rewardDetailsTncText;

    public Offer getOffer() {
        return mOffer;
    }
    public LiveData getActivateOfferState() {
        return mActivateOfferState;
    }

    /**
     * These are abstract because storing a value must also set the matching dirty bit and schedule
     * a rebind, and that bookkeeping lives in the subclass.
     */
    public abstract void setOffer(Offer Offer);
    public abstract void setActivateOfferState(LiveData ActivateOfferState);

    /**
     * Views arrive in the alphabetical order of their names, matching the field order. A caller
     * that swaps two views of the same type still compiles but binds the wrong views.
     * localFieldCount sizes the base class's table of watched observables; the subclass passes 1
     * here.
     */
    public FragmentRewardDetailsBinding(Object bindingComponent, View root_, int localFieldCount
        , RelativeLayout rewardDetailsBottomView, SvButton rewardDetailsClaimNowBtn, SvImageView rewardDetailsCloseBtn, SvTextView rewardDetailsDesc, SvTextView rewardDetailsExpiry, SvImageView rewardDetailsImage, View rewardDetailsImageHolder, ConstraintLayout rewardDetailsParentView, ConstraintLayout rewardDetailsScrollContent, NestedScrollView rewardDetailsScrollView, SvTextView rewardDetailsTitle, SvTextView rewardDetailsTncText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rewardDetailsBottomView = rewardDetailsBottomView;
        this.rewardDetailsClaimNowBtn = rewardDetailsClaimNowBtn;
        this.rewardDetailsCloseBtn = rewardDetailsCloseBtn;
        this.rewardDetailsDesc = rewardDetailsDesc;
        this.rewardDetailsExpiry = rewardDetailsExpiry;
        this.rewardDetailsImage = rewardDetailsImage;
        this.rewardDetailsImageHolder = rewardDetailsImageHolder;
        this.rewardDetailsParentView = rewardDetailsParentView;
        this.rewardDetailsScrollContent = rewardDetailsScrollContent;
        this.rewardDetailsScrollView = rewardDetailsScrollView;
        this.rewardDetailsTitle = rewardDetailsTitle;
        this.rewardDetailsTncText = rewardDetailsTncText;
    }

    /**
     * Delegates with a null binding component. As with LayoutInflater, attachToRoot true adds the
     * new tree to root, while false only uses root to apply layout params.
     */
    public static FragmentRewardDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so the layout params on the XML root are not applied until the view
     * is attached somewhere.
     */
    public static FragmentRewardDetailsBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentRewardDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentRewardDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_details, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentRewardDetailsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentRewardDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_details, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one, again
     * with a null binding component.
     */
    public static FragmentRewardDetailsBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentRewardDetailsBinding bind(View view, Object bindingComponent) {
        return (FragmentRewardDetailsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_reward_details);
    }

}
