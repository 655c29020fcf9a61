/*
 * Declares the binding for the selfie_fragment layout. It holds final references to the layout's
 * views, including a nested SelfieBinding for the embedded selfie section, and two nullable view
 * model variables that subclasses set through the abstract setters. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.selfie_fragment. The overloads without a component argument pass null for it.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.DataBinderMapperHolder;
import unnamed.ProfilePhotoViewModel;
import unnamed.SelfieViewModel;

public abstract class SelfieFragmentBinding extends ViewDataBinding {
    
    /**
     * Each view field is assigned exactly once here. localFieldCount goes to ViewDataBinding as
     * the number of observable slots the subclass tracks.
     */
    public SelfieFragmentBinding(Object bindingComponent, View root, int localFieldCount, MaterialCheckBox checkboxConsent, SvImageView closeButton, SvButton confirmButton, SvTextView deletePhoto, SvButton iAgreeBtn, LoadingOverlayView loadingOverlayView, SvTextView photoLegalTitle,
                                                SvTextView photoTips, SvTextView photoTipsTitle, SvProgressBar progressBar, SvButton retakeButton, SvTextView retakePhoto, SelfieBinding selfie, RelativeLayout selfieCloseProgressView, SvTextView selfieLegalDetails, LinearLayout selfiePageFooter,
                                                SvTextView subtitle, SvButton takePhoto, SvTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.checkboxConsent = checkboxConsent;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.deletePhoto = deletePhoto;
        this.iAgreeBtn = iAgreeBtn;
        this.loadingOverlayView = loadingOverlayView;
        this.photoLegalTitle = photoLegalTitle;
        this.photoTips = photoTips;
        this.photoTipsTitle = photoTipsTitle;
        this.progressBar = progressBar;
        this.retakeButton = retakeButton;
        this.retakePhoto = retakePhoto;
        this.selfie = selfie;
        this.selfieCloseProgressView = selfieCloseProgressView;
        this.selfieLegalDetails = selfieLegalDetails;
        this.selfiePageFooter = selfiePageFooter;
        this.subtitle = subtitle;
        this.takePhoto = takePhoto;
        this.title = title;
    }

    /**
     * The getters below read mSelfieViewModel and mViewModel, which stay null until a view model
     * is supplied.
     */
    public abstract void setSelfieViewModel(ProfilePhotoViewModel selfieViewModel);

    public abstract void setViewModel(SelfieViewModel viewModel);

    public ProfilePhotoViewModel getSelfieViewModel() {
        return mSelfieViewModel;
    }

    public SelfieViewModel getViewModel() {
        return mViewModel;
    }

    public final MaterialCheckBox checkboxConsent;
    public final SvImageView closeButton;
    public final SvButton confirmButton;
    public final SvTextView deletePhoto;
    public final SvButton iAgreeBtn;
    public final LoadingOverlayView loadingOverlayView;
    public final SvTextView photoLegalTitle;
    public final SvTextView photoTips;
    public final SvTextView photoTipsTitle;
    public final SvProgressBar progressBar;
    public final SvButton retakeButton;
    public final SvTextView retakePhoto;
    /**
     * Nested binding for the included selfie section; that section's views and view model are
     * reached through this field.
     */
    public final SelfieBinding selfie;
    public final RelativeLayout selfieCloseProgressView;
    public final SvTextView selfieLegalDetails;
    public final LinearLayout selfiePageFooter;
    public final SvTextView subtitle;
    public final SvButton takePhoto;
    public final SvTextView title;

    /**
     * Null until a SelfieViewModel is set, so callers of getViewModel must handle null.
     */
    @Nullable
    protected SelfieViewModel mViewModel;
    @Nullable
    protected ProfilePhotoViewModel mSelfieViewModel;

    @Deprecated
    @NonNull
    public static SelfieFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                boolean attachtoroot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout resolves to a different binding class.
        // With attachtoroot true the root view is added to container, which may be null.
        return (SelfieFragmentBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.selfie_fragment, container, attachtoroot, component
        );
    }

    @Deprecated
    @NonNull
    public static SelfieFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root view itself.
        return (SelfieFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.selfie_fragment, null, false, component);
    }

    @NonNull
    public static SelfieFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                boolean attachtoroot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, container, attachtoroot, null);
    }


    @Deprecated
    @NonNull
    public static SelfieFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated selfie_fragment layout for the cast to succeed.
        return (SelfieFragmentBinding) ViewDataBinding.bind(component, view, R.layout.selfie_fragment);
    }

    @NonNull
    public static SelfieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the two-argument overload with a null component, giving a root view with no
        // parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static SelfieFragmentBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards to the two-argument bind with a null component.
        return bind(view, null);
    }
}
