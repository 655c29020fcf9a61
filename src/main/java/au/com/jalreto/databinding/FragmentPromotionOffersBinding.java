/*
 * Declares the typed binding for the fragment_promotion_offers layout. It exposes the layout's
 * pager, indicator, learn-more row, divider and containers as final fields, with no bound
 * variables. The static inflate and bind helpers end in ViewDataBinding.inflateInternal or bind
 * with that layout id, passing a null binding component when none is given.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import au.com.jalreto.ui.ViewPagerIndicator;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentPromotionOffersBinding extends ViewDataBinding {

    /**
     * Every field is filled once by the constructor from views the concrete binding has already
     * located, and is never reassigned.
     */
    public final View promotionDivider;
    public final RelativeLayout promotionLearnMoreBtn;
    public final SvImageView promotionLearnMoreChevron;
    public final SvTextView promotionLearnMoreLabel;
    public final ConstraintLayout promotionOfferContainerLayout;
    public final ViewPager2 promotionOfferPager;
    public final ConstraintLayout promotionOfferSubContainer;
    public final ViewPagerIndicator promotionPagerIndicator;

    /**
     * The parameter order here is the order in which the concrete class must pass its mapped
     * views.
     */
    public FragmentPromotionOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View promotionDivider, RelativeLayout promotionLearnMoreBtn, SvImageView promotionLearnMoreChevron,
        SvTextView promotionLearnMoreLabel, ConstraintLayout promotionOfferContainerLayout, ViewPager2 promotionOfferPager,
        ConstraintLayout promotionOfferSubContainer, ViewPagerIndicator promotionPagerIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promotionDivider = promotionDivider;
        this.promotionLearnMoreBtn = promotionLearnMoreBtn;
        this.promotionLearnMoreChevron = promotionLearnMoreChevron;
        this.promotionLearnMoreLabel = promotionLearnMoreLabel;
        this.promotionOfferContainerLayout = promotionOfferContainerLayout;
        this.promotionOfferPager = promotionOfferPager;
        this.promotionOfferSubContainer = promotionOfferSubContainer;
        this.promotionPagerIndicator = promotionPagerIndicator;
    }

    public static FragmentPromotionOffersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null binding component so the library's default one is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentPromotionOffersBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentPromotionOffersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object unused) {
        // Inflates fragment_promotion_offers and builds its binding together; the cast relies on
        // the library mapping that layout to this type.
        return ((FragmentPromotionOffersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promotion_offers, root, attachToRoot, unused));
    }

    @Deprecated
    public static FragmentPromotionOffersBinding inflate(LayoutInflater inflater, Object unused) {
        // Inflates without a parent, so the root is not attached and its layout parameters come
        // from no container.
        return ((FragmentPromotionOffersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promotion_offers, null, false, unused));
    }

    public static FragmentPromotionOffersBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPromotionOffersBinding bind(View view, Object unused) {
        // The given view must be the root of an inflated fragment_promotion_offers, or the cast
        // fails.
        return (FragmentPromotionOffersBinding)ViewDataBinding.bind(unused, view, R.layout.fragment_promotion_offers);
    }
}
