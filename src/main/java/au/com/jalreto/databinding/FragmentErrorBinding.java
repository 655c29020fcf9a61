/*
 * Declares the abstract binding for the fragment_error layout. It holds final references to 19
 * views and two bindable LiveData variables, one for an image URL and one for an SvLogger error.
 * Subclasses implement the two setters, and the getters return the stored fields. All of the
 * static inflate and bind overloads resolve to the fragment_error layout id through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads that take no component
 * forward to the component-taking ones with null.
 */
package au.com.jalreto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentErrorBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout errorAppbarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorBottomLayout;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvButton errorCancelBtn;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView errorFaqsText;
    @NonNull
    public final android.widget.FrameLayout errorFrameLayout;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvImageView errorImg;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView errorMsgTxt;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView errorNavHostFullscreenContainer;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvButton errorOkBtn;
    @NonNull
    public final android.view.View errorResponsiveView;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView errorScanIssuesButton;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView errorTitleTxt;
    @NonNull
    public final androidx.appcompat.widget.Toolbar errorToolbar;
    @NonNull
    public final android.widget.RelativeLayout errorToolbarContainer;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvImageView errorToolbarIcoImage;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvImageView errorToolbarLogoImage;
    @NonNull
    public final android.widget.LinearLayout errorToolbarMyCardContainer;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView errorToolbarMyCardText;
    @NonNull
    public final android.widget.Space errorViewBottomSpace;
    /**
     * Holds the value last passed to setErrorImageUrl; getErrorImageUrl returns it as is, and it
     * may be null.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<String> mErrorImageUrl;
    /**
     * Holds the value last passed to setError; getError returns it without any change.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<au.com.jalreto.domain.models.errors.SvLogger> mError;

    /**
     * Receives the views already resolved by a subclass, in the same order as the fields, together
     * with the number of observable local fields the subclass tracks.
     */
    public FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout errorAppbarLayout
        , androidx.constraintlayout.widget.ConstraintLayout errorBottomLayout
        , au.com.jalreto.uicomponent.base.SvButton errorCancelBtn
        , au.com.jalreto.uicomponent.base.SvTextView errorFaqsText
        , android.widget.FrameLayout errorFrameLayout
        , au.com.jalreto.uicomponent.base.SvImageView errorImg
        , au.com.jalreto.uicomponent.base.SvTextView errorMsgTxt
        , androidx.fragment.app.FragmentContainerView errorNavHostFullscreenContainer
        , au.com.jalreto.uicomponent.base.SvButton errorOkBtn
        , android.view.View errorResponsiveView
        , au.com.jalreto.uicomponent.base.SvTextView errorScanIssuesButton
        , au.com.jalreto.uicomponent.base.SvTextView errorTitleTxt
        , androidx.appcompat.widget.Toolbar errorToolbar
        , android.widget.RelativeLayout errorToolbarContainer
        , au.com.jalreto.uicomponent.base.SvImageView errorToolbarIcoImage
        , au.com.jalreto.uicomponent.base.SvImageView errorToolbarLogoImage
        , android.widget.LinearLayout errorToolbarMyCardContainer
        , au.com.jalreto.uicomponent.base.SvTextView errorToolbarMyCardText
        , android.widget.Space errorViewBottomSpace
    ) {
        // The base class must be set up with the component, root and local field count before the
        // view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorAppbarLayout = errorAppbarLayout;
        this.errorBottomLayout = errorBottomLayout;
        this.errorCancelBtn = errorCancelBtn;
        this.errorFaqsText = errorFaqsText;
        this.errorFrameLayout = errorFrameLayout;
        this.errorImg = errorImg;
        this.errorMsgTxt = errorMsgTxt;
        this.errorNavHostFullscreenContainer = errorNavHostFullscreenContainer;
        this.errorOkBtn = errorOkBtn;
        this.errorResponsiveView = errorResponsiveView;
        this.errorScanIssuesButton = errorScanIssuesButton;
        this.errorTitleTxt = errorTitleTxt;
        this.errorToolbar = errorToolbar;
        this.errorToolbarContainer = errorToolbarContainer;
        this.errorToolbarIcoImage = errorToolbarIcoImage;
        this.errorToolbarLogoImage = errorToolbarLogoImage;
        this.errorToolbarMyCardContainer = errorToolbarMyCardContainer;
        this.errorToolbarMyCardText = errorToolbarMyCardText;
        this.errorViewBottomSpace = errorViewBottomSpace;
    }

    /**
     * Abstract so that the implementing subclass can store the value, mark it dirty and request a
     * rebind.
     */
    public abstract void setErrorImageUrl(@Nullable androidx.lifecycle.LiveData<String> errorImageUrl);
    @Nullable
    public androidx.lifecycle.LiveData<String> getErrorImageUrl() {
        return mErrorImageUrl;
    }
    public abstract void setError(@Nullable androidx.lifecycle.LiveData<au.com.jalreto.domain.models.errors.SvLogger> error);
    @Nullable
    public androidx.lifecycle.LiveData<au.com.jalreto.domain.models.errors.SvLogger> getError() {
        return mError;
    }
    @NonNull
    public static FragmentErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component to the four-argument overload.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_error under root and attaches it to root only when attachToRoot is
        // true.
        return (FragmentErrorBinding)ViewDataBinding.<FragmentErrorBinding>inflateInternal(inflater, au.com.jalreto.R.layout.fragment_error, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentErrorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null component; the result is never attached to a parent.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated tree stands alone until a caller adds
        // it.
        return (FragmentErrorBinding)ViewDataBinding.<FragmentErrorBinding>inflateInternal(inflater, au.com.jalreto.R.layout.fragment_error, null, false, component);
    }
    public static FragmentErrorBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Binds an existing view tree rather than inflating one, with a null component.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view as a fragment_error layout; the cast assumes the view came
        // from that layout.
        return (FragmentErrorBinding)ViewDataBinding.bind(component, view, au.com.jalreto.R.layout.fragment_error);
    }
}
