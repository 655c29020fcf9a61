/*
 * Declares the binding type for the mco options screen layout, exposing its cards, banners,
 * buttons, barriers and scroll container as final view fields, plus one view model variable. The
 * constructor fills the view fields once from the arguments the concrete subclass passes. Because
 * setViewModel is abstract, applying the model to these views happens in that subclass. Static
 * inflate and bind factories build or wrap the view tree for R.layout.fragment_mco_options through
 * ViewDataBinding and cast the result to this type.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvCardView;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.McoScanViewModel;
import au.com.jalreto.R;

@SuppressWarnings("unchecked")
public abstract class FragmentMcoOptionsBinding extends ViewDataBinding {

    @NonNull
    public final LoadingOverlayView loadingOverlayView;

    @NonNull
    public final NestedScrollView mcoOptionNestedScrollView;

    /**
     * Barriers are ConstraintLayout helpers that sit at the extreme edge of the views they
     * reference, so changing those views' size or visibility moves anything constrained to the
     * barrier.
     */
    @NonNull
    public final Barrier mcoOptionShopBottomBarrier;

    @NonNull
    public final Barrier mcoOptionShopButtonBottomBarrier;

    @NonNull
    public final Barrier mcoOptionShopEndBarrier;

    /**
     * The cards come in pairs, such as papOptionCardView and papOptionOnlyCardView, and each card
     * has its own title, description and image fields; nothing in this class chooses between a
     * card and its pair.
     */
    @NonNull
    public final SvCardView mcoShopInStoreOptionCardView;

    @NonNull
    public final SvCardView mcoShopInStoreOptionOnlyCardView;

    @NonNull
    public final SvTextView papBannerDescription;

    @NonNull
    public final SvImageView papBannerImg;

    @NonNull
    public final SvTextView papBannerTitle;

    @NonNull
    public final Barrier papOptionBottomBarrier;

    @NonNull
    public final SvCardView papOptionCardView;

    @NonNull
    public final Barrier papOptionEndBarrier;

    @NonNull
    public final SvTextView papOptionGetStartedBtnTitle;

    @NonNull
    public final SvTextView papOptionOnlyBannerDescription;

    @NonNull
    public final SvImageView papOptionOnlyBannerImg;

    @NonNull
    public final SvTextView papOptionOnlyBannerTitle;

    @NonNull
    public final SvCardView papOptionOnlyCardView;

    /**
     * Buttons are exposed as fields only; this class attaches no click handling to them.
     */
    @NonNull
    public final SvButton papParticipatingStoreButton;

    @NonNull
    public final SvTextView shopInStoreBannerDescription;

    @NonNull
    public final SvImageView shopInStoreBannerImg;

    @NonNull
    public final SvTextView shopInStoreBannerTitle;

    @NonNull
    public final SvTextView shopInStoreGetStartedBtnTitle;

    @NonNull
    public final SvTextView shopInStoreOnlyBannerDescription;

    @NonNull
    public final SvImageView shopInStoreOnlyBannerImg;

    @NonNull
    public final SvTextView shopInStoreOnlyBannerTitle;

    @NonNull
    public final SvButton shopInStoreParticipatingStoresButton;

    @NonNull
    public final ConstraintLayout viewMcoOptionsContainer;

    /**
     * Null until setViewModel runs on the subclass; getViewModel returns it as is.
     */
    protected McoScanViewModel mViewModel;

    /**
     * Parameters come in the same order as the fields, and many share a type, so swapping two
     * Barrier or SvTextView arguments still compiles but assigns the wrong view.
     */
    public FragmentMcoOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingOverlayView loadingOverlayView, NestedScrollView mcoOptionNestedScrollView,
        Barrier mcoOptionShopBottomBarrier, Barrier mcoOptionShopButtonBottomBarrier,
        Barrier mcoOptionShopEndBarrier, SvCardView mcoShopInStoreOptionCardView,
        SvCardView mcoShopInStoreOptionOnlyCardView, SvTextView papBannerDescription,
        SvImageView papBannerImg, SvTextView papBannerTitle, Barrier papOptionBottomBarrier,
        SvCardView papOptionCardView, Barrier papOptionEndBarrier,
        SvTextView papOptionGetStartedBtnTitle, SvTextView papOptionOnlyBannerDescription,
        SvImageView papOptionOnlyBannerImg, SvTextView papOptionOnlyBannerTitle,
        SvCardView papOptionOnlyCardView, SvButton papParticipatingStoreButton,
        SvTextView shopInStoreBannerDescription, SvImageView shopInStoreBannerImg,
        SvTextView shopInStoreBannerTitle, SvTextView shopInStoreGetStartedBtnTitle,
        SvTextView shopInStoreOnlyBannerDescription, SvImageView shopInStoreOnlyBannerImg,
        SvTextView shopInStoreOnlyBannerTitle, SvButton shopInStoreParticipatingStoresButton,
        ConstraintLayout viewMcoOptionsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingOverlayView = loadingOverlayView;
        this.mcoOptionNestedScrollView = mcoOptionNestedScrollView;
        this.mcoOptionShopBottomBarrier = mcoOptionShopBottomBarrier;
        this.mcoOptionShopButtonBottomBarrier = mcoOptionShopButtonBottomBarrier;
        this.mcoOptionShopEndBarrier = mcoOptionShopEndBarrier;
        this.mcoShopInStoreOptionCardView = mcoShopInStoreOptionCardView;
        this.mcoShopInStoreOptionOnlyCardView = mcoShopInStoreOptionOnlyCardView;
        this.papBannerDescription = papBannerDescription;
        this.papBannerImg = papBannerImg;
        this.papBannerTitle = papBannerTitle;
        this.papOptionBottomBarrier = papOptionBottomBarrier;
        this.papOptionCardView = papOptionCardView;
        this.papOptionEndBarrier = papOptionEndBarrier;
        this.papOptionGetStartedBtnTitle = papOptionGetStartedBtnTitle;
        this.papOptionOnlyBannerDescription = papOptionOnlyBannerDescription;
        this.papOptionOnlyBannerImg = papOptionOnlyBannerImg;
        this.papOptionOnlyBannerTitle = papOptionOnlyBannerTitle;
        this.papOptionOnlyCardView = papOptionOnlyCardView;
        this.papParticipatingStoreButton = papParticipatingStoreButton;
        this.shopInStoreBannerDescription = shopInStoreBannerDescription;
        this.shopInStoreBannerImg = shopInStoreBannerImg;
        this.shopInStoreBannerTitle = shopInStoreBannerTitle;
        this.shopInStoreGetStartedBtnTitle = shopInStoreGetStartedBtnTitle;
        this.shopInStoreOnlyBannerDescription = shopInStoreOnlyBannerDescription;
        this.shopInStoreOnlyBannerImg = shopInStoreOnlyBannerImg;
        this.shopInStoreOnlyBannerTitle = shopInStoreOnlyBannerTitle;
        this.shopInStoreParticipatingStoresButton = shopInStoreParticipatingStoresButton;
        this.viewMcoOptionsContainer = viewMcoOptionsContainer;
    }

    /**
     * Abstract, so how the model reaches the views is decided by the concrete binding.
     */
    public abstract void setViewModel(@Nullable McoScanViewModel viewModel);

    @Nullable
    public McoScanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Default overload that forwards a null component to the four-argument form.
     */
    @NonNull
    public static FragmentMcoOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * inflateInternal inflates R.layout.fragment_mco_options and returns the binding registered
     * for that layout; the cast assumes that binding extends this class.
     */
    @NonNull
    @Deprecated
    public static FragmentMcoOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentMcoOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mco_options, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and no attachment, going through the two-argument overload.
     */
    @NonNull
    public static FragmentMcoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentMcoOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ((FragmentMcoOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mco_options, null, false, component));
    }

    /**
     * For a view tree already inflated from fragment_mco_options; it passes a null component to
     * the two-argument form.
     */
    public static FragmentMcoOptionsBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    /**
     * ViewDataBinding.bind returns the binding for the view and layout id, so a view from another
     * layout breaks the cast.
     */
    @Deprecated
    public static FragmentMcoOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        return ((FragmentMcoOptionsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mco_options));
    }
}
