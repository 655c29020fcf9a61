/*
 * Typed binding for layout_reward_selection with eight final view fields for the reward card, its
 * image, title, description and info icon, plus an Offer variable held in mOffer. Callers set the
 * offer through the abstract setOffer. The Impl subclass implements setOffer by storing the offer
 * and scheduling a rebind, and getOffer returns the stored value. Overloads without a component
 * add DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that name
 * R.layout.layout_reward_selection.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingUtil;

public abstract class LayoutRewardSelectionBinding extends ViewDataBinding {

    public final CardView rewardSelectionCardView;

    public final ConstraintLayout rewardSelectionContentContainer;

    public final SvTextView rewardSelectionDesc;

    public final SvImageView rewardSelectionImage;

    public final Space rewardSelectionInfoBottomSpace;

    public final SvImageView rewardSelectionInfoImage;

    public final LinearLayout rewardSelectionPageContainer;

    public final SvTextView rewardSelectionTitle;

    /**
     * setOffer in the subclass writes this field, and executeBindings reads it to fill the title,
     * description, image and info icon.
     */
    public Offer mOffer;

    /**
     * Parameter order matters: the subclass passes binding slots in this order, for example slot 5
     * as the card view and slot 0 as the page container.
     */
    public LayoutRewardSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CardView rewardSelectionCardView, ConstraintLayout rewardSelectionContentContainer,
                                        SvTextView rewardSelectionDesc, SvImageView rewardSelectionImage,
                                        Space rewardSelectionInfoBottomSpace, SvImageView rewardSelectionInfoImage,
                                        LinearLayout rewardSelectionPageContainer, SvTextView rewardSelectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardSelectionCardView = rewardSelectionCardView;
        this.rewardSelectionContentContainer = rewardSelectionContentContainer;
        this.rewardSelectionDesc = rewardSelectionDesc;
        this.rewardSelectionImage = rewardSelectionImage;
        this.rewardSelectionInfoBottomSpace = rewardSelectionInfoBottomSpace;
        this.rewardSelectionInfoImage = rewardSelectionInfoImage;
        this.rewardSelectionPageContainer = rewardSelectionPageContainer;
        this.rewardSelectionTitle = rewardSelectionTitle;
    }

    public static LayoutRewardSelectionBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root is not attached and gets no container layout params.
     */
    public static LayoutRewardSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored offer, or null if none has been set.
     */
    public Offer getOffer() {
        return mOffer;
    }

    /**
     * The Impl subclass stores the offer, marks it dirty and requests a rebind; the views change
     * only when executeBindings runs.
     */
    public abstract void setOffer(Offer offer);

    public static LayoutRewardSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRewardSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent, Object component) {
        // Overloads that take a component pass it straight through; the others supply
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<LayoutRewardSelectionBinding>inflateInternal(inflater, R.layout.layout_reward_selection,
                parent, attachToParent, component);
    }

    @Deprecated
    public static LayoutRewardSelectionBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutRewardSelectionBinding>inflateInternal(inflater, R.layout.layout_reward_selection,
                null, false, component);
    }

    @Deprecated
    public static LayoutRewardSelectionBinding bind(View root, Object component) {
        // The cast holds only when root came from layout_reward_selection.
        return (LayoutRewardSelectionBinding) bind(component, root, R.layout.layout_reward_selection);
    }
}
