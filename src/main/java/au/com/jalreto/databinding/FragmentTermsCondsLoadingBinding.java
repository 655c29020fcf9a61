/*
 * Declares the view fields and the three observed LiveData variables of the terms loading layout,
 * plus static ways to create the binding. Subclasses implement the three setters, and each getter
 * only returns what a setter stored. inflate builds the view from
 * R.layout.fragment_terms_conds_loading and bind attaches to a view already inflated from it, both
 * through ViewDataBinding.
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

import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentTermsCondsLoadingBinding extends ViewDataBinding {

    /**
     * Null until the matching setter stores a value.
     */
    protected LiveData mIsSigningOut;
    protected LiveData mIsTermsCondLoading;
    protected LiveData mUserTermsCond;
    public final Space spacer;
    public final ConstraintLayout termsLoadingContainer;
    public final SvImageView termsLoadingErrorImage;
    public final SvTextView termsLoadingErrorMsgTxt;
    public final SvTextView termsLoadingErrorTitleTxt;
    public final SvImageView termsLoadingImage;
    public final SvButton termsLoadingLogoutButton;
    public final SvButton termsLoadingRetryButton;
    /**
     * _localFieldCount tells the base class how many observed slots to reserve; the views are
     * stored exactly as passed, so their order must match the subclass's super call.
     */
    public FragmentTermsCondsLoadingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Space spacer, ConstraintLayout termsLoadingContainer,
        SvImageView termsLoadingErrorImage, SvTextView termsLoadingErrorMsgTxt,
        SvTextView termsLoadingErrorTitleTxt, SvImageView termsLoadingImage,
        SvButton termsLoadingLogoutButton, SvButton termsLoadingRetryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.termsLoadingContainer = termsLoadingContainer;
        this.termsLoadingErrorImage = termsLoadingErrorImage;
        this.termsLoadingErrorMsgTxt = termsLoadingErrorMsgTxt;
        this.termsLoadingErrorTitleTxt = termsLoadingErrorTitleTxt;
        this.termsLoadingImage = termsLoadingImage;
        this.termsLoadingLogoutButton = termsLoadingLogoutButton;
        this.termsLoadingRetryButton = termsLoadingRetryButton;
    }

    /**
     * Going through this setter is what lets the binding observe the LiveData; assigning the field
     * directly would refresh no view.
     */
    public abstract void setIsSigningOut(LiveData IsSigningOut);
    public LiveData getIsSigningOut() {
        return mIsSigningOut;
    }

    public abstract void setIsTermsCondLoading(LiveData IsTermsCondLoading);
    public LiveData getIsTermsCondLoading() {
        return mIsTermsCondLoading;
    }

    public abstract void setUserTermsCond(LiveData UserTermsCond);
    public LiveData getUserTermsCond() {
        return mUserTermsCond;
    }

    public static FragmentTermsCondsLoadingBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes a null binding component on; the view is inflated with no parent and not
        // attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentTermsCondsLoadingBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        return ViewDataBinding.<FragmentTermsCondsLoadingBinding>inflateInternal(inflater, R.layout.fragment_terms_conds_loading, null, false, bindingComponent);
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static FragmentTermsCondsLoadingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentTermsCondsLoadingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentTermsCondsLoadingBinding>inflateInternal(inflater, R.layout.fragment_terms_conds_loading, root, attachToRoot, bindingComponent);
    }

    /**
     * For a view already inflated from fragment_terms_conds_loading; passes a null binding
     * component on.
     */
    public static FragmentTermsCondsLoadingBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTermsCondsLoadingBinding bind(View view,
        Object bindingComponent) {
        return (FragmentTermsCondsLoadingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_terms_conds_loading);
    }
}
