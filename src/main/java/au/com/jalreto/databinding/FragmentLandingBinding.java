/*
 * Declares the landing screen binding: public final references to twelve views, three LiveData
 * slots and static factories that inflate or bind the landing layout. A subclass implements the
 * three setters, which fill the protected fields and trigger rebinding, and the getters only
 * return what was last stored. The factories return this base type, so callers use the fields and
 * setters without naming the subclass.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.ui.ViewPagerIndicator;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentLandingBinding extends ViewDataBinding {

    public final SvImageView landingAppIcon;
    public final ConstraintLayout landingContainer;
    public final LoadingOverlayView landingLoaderView;
    public final SvButton landingLoginButton;
    public final ViewPager2 landingMainCarousel;
    public final ViewPagerIndicator landingMainCarouselIndicator;
    public final Guideline landingMiddleHorizontalGuideline;
    public final SvProgressBar landingProgressBar;
    public final SvButton landingRegisterButton;
    public final Guideline landingTopGuideline;
    public final Guideline landingTopHorizontalGuideline;
    public final SvImageView landingTopImg;
    /**
     * Each field holds the LiveData last passed to its matching setter. It is null until that
     * setter runs, and the getter returns it as is.
     */
    protected LiveData mLandingImageUrl;
    protected LiveData mIsLoading;
    protected LiveData mIsLoadingVisible;

    /**
     * Only stores the given view references. _localFieldCount tells the base class how many
     * observable slots to track for the LiveData inputs.
     */
    public FragmentLandingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SvImageView landingAppIcon
        , ConstraintLayout landingContainer
        , LoadingOverlayView landingLoaderView
        , SvButton landingLoginButton
        , ViewPager2 landingMainCarousel
        , ViewPagerIndicator landingMainCarouselIndicator
        , Guideline landingMiddleHorizontalGuideline
        , SvProgressBar landingProgressBar
        , SvButton landingRegisterButton
        , Guideline landingTopGuideline
        , Guideline landingTopHorizontalGuideline
        , SvImageView landingTopImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.landingAppIcon = landingAppIcon;
        this.landingContainer = landingContainer;
        this.landingLoaderView = landingLoaderView;
        this.landingLoginButton = landingLoginButton;
        this.landingMainCarousel = landingMainCarousel;
        this.landingMainCarouselIndicator = landingMainCarouselIndicator;
        this.landingMiddleHorizontalGuideline = landingMiddleHorizontalGuideline;
        this.landingProgressBar = landingProgressBar;
        this.landingRegisterButton = landingRegisterButton;
        this.landingTopGuideline = landingTopGuideline;
        this.landingTopHorizontalGuideline = landingTopHorizontalGuideline;
        this.landingTopImg = landingTopImg;
    }

    /**
     * A subclass implements each setter, and the getter below returns the reference last stored,
     * or null.
     */
    public abstract void setLandingImageUrl(LiveData LandingImageUrl);
    public LiveData getLandingImageUrl() {
        return mLandingImageUrl;
    }

    public abstract void setIsLoading(LiveData IsLoading);
    public LiveData getIsLoading() {
        return mIsLoading;
    }

    public abstract void setIsLoadingVisible(LiveData IsLoadingVisible);
    public LiveData getIsLoadingVisible() {
        return mIsLoadingVisible;
    }

    /**
     * Inflates the landing layout under root, attaching it only when attachToRoot is true, and
     * delegates with a null component.
     */
    public static FragmentLandingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static FragmentLandingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentLandingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_landing, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, then delegates with a null component.
     */
    public static FragmentLandingBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentLandingBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentLandingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_landing, null, false, component);
    }
    /**
     * Wraps a view already inflated from the landing layout, passing a null component.
     */
    public static FragmentLandingBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }
    @Deprecated
    public static FragmentLandingBinding bind(View view, Object component) {
        return (FragmentLandingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_landing);
    }
}
