/*
 * Declares the typed binding for the fragment_quick_tour layout. It exposes the close button,
 * container, page indicator and pager as final fields, and has two Boolean variables for
 * close-button and indicator visibility whose setters are abstract. The static inflate and bind
 * helpers end in ViewDataBinding.inflateInternal or bind with that layout id, passing a null
 * binding component when none is supplied.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import au.com.jalreto.ui.ViewPagerIndicator;
import au.com.jalreto.uicomponent.base.SvImageView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentQuickTourBinding extends ViewDataBinding {

    public final SvImageView quickTourCloseButton;
    public final ConstraintLayout quickTourContainer;
    public final ViewPagerIndicator quickTourPageIndicator;
    public final ViewPager2 quickTourPager;
    /**
     * Boxed Booleans, so a value can be null as well as true or false; both stay null until
     * assigned.
     */
    protected Boolean mIsCloseButtonVisible;
    protected Boolean mIsIndicatorVisible;

    /**
     * Concrete bindings pass their mapped views in this parameter order; the fields are set once
     * here.
     */
    public FragmentQuickTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SvImageView quickTourCloseButton, ConstraintLayout quickTourContainer, ViewPagerIndicator quickTourPageIndicator,
        ViewPager2 quickTourPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quickTourCloseButton = quickTourCloseButton;
        this.quickTourContainer = quickTourContainer;
        this.quickTourPageIndicator = quickTourPageIndicator;
        this.quickTourPager = quickTourPager;
    }

    public abstract void setIsCloseButtonVisible(Boolean isCloseButtonVisible);

    /**
     * Returns mIsCloseButtonVisible as it stands, which is null if no value has been assigned.
     */
    public Boolean getIsCloseButtonVisible() {
        return mIsCloseButtonVisible;
    }

    public abstract void setIsIndicatorVisible(Boolean isIndicatorVisible);

    /**
     * Returns mIsIndicatorVisible as it stands, which is null if no value has been assigned.
     */
    public Boolean getIsIndicatorVisible() {
        return mIsIndicatorVisible;
    }

    public static FragmentQuickTourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null binding component so the library's default one is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentQuickTourBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentQuickTourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object unused) {
        // Inflates fragment_quick_tour and builds its binding together; the cast relies on the
        // library mapping that layout to this type.
        return ((FragmentQuickTourBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quick_tour, root, attachToRoot, unused));
    }

    @Deprecated
    public static FragmentQuickTourBinding inflate(LayoutInflater inflater, Object unused) {
        return ((FragmentQuickTourBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quick_tour, null, false, unused));
    }

    public static FragmentQuickTourBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentQuickTourBinding bind(View view, Object unused) {
        // The view must be the root of an inflated fragment_quick_tour, or the cast to this type
        // fails.
        return (FragmentQuickTourBinding)ViewDataBinding.bind(unused, view, R.layout.fragment_quick_tour);
    }
}
