/*
 * Exposes the nine views of the fragment_mobile_number_verification layout and the static
 * factories that inflate or bind that layout into this type. A concrete subclass passes the views
 * to the constructor and implements setViewModel. The AuthViewModel2 it receives then drives the
 * loading overlay, the enabled state of the verify button and the error text of the
 * TextInputLayout.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AuthViewModel2;
import unnamed.DataBinderMapperHolder;

public abstract class FragmentMobileNumberVerificationBinding extends ViewDataBinding {

    /**
     * Every view is public and final. Only some of them are updated by the subclass's bindings;
     * the rest are exposed for direct use by callers.
     */
    public final SvImageView closeButton;
    public final LoadingOverlayView loadingOverlayView;
    public final TextInputEditText mobileNumberEntryField;
    public final SvTextView mobileNumberFieldTitle;
    public final SvButton mobileNumberVerifyButton;
    public final SvProgressBar progressBar;
    public final SvTextView subtitle;
    public final TextInputLayout tilMobileNumber;
    public final SvTextView title;

    /**
     * Holds the model last passed to setViewModel; getViewModel returns this field, which is null
     * until a model is set.
     */
    protected AuthViewModel2 mViewModel;

    @NonNull
    public static FragmentMobileNumberVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // No parent and attachToRoot false, so the caller adds the returned root to a container
        // itself.
        return inflate(inflater, null);
    }
    @NonNull
    public static FragmentMobileNumberVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null binding component, so the default one applies.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentMobileNumberVerificationBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // The layout id fixes which binding class inflateInternal produces, and this cast depends
        // on it.
        return (FragmentMobileNumberVerificationBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.fragment_mobile_number_verification, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMobileNumberVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Same as above, but with an optional parent and the caller's choice of attaching to it.
        return (FragmentMobileNumberVerificationBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.fragment_mobile_number_verification, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FragmentMobileNumberVerificationBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds an existing view tree from this layout instead of inflating one.
        return (FragmentMobileNumberVerificationBinding)ViewDataBinding.bind(bindingComponent, view, au.com.jalreto.R.layout.fragment_mobile_number_verification);
    }
    @NonNull
    public static FragmentMobileNumberVerificationBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Uses a null component, as the other non-deprecated factories do.
        return bind(view, null);
    }

    /**
     * The concrete binding stores the model, sets its view-model dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable AuthViewModel2 ViewModel);

    @Nullable
    public AuthViewModel2 getViewModel() {
        return mViewModel;
    }

    /**
     * The order of arguments must match the order of the subclass's slots. The three SvTextView
     * parameters share a type, so swapping them would still compile but would bind the wrong
     * views.
     */
    public FragmentMobileNumberVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, SvImageView closeButton, LoadingOverlayView loadingOverlayView, TextInputEditText mobileNumberEntryField, SvTextView mobileNumberFieldTitle, SvButton mobileNumberVerifyButton, SvProgressBar progressBar, SvTextView subtitle, TextInputLayout tilMobileNumber, SvTextView title) {
        super( _bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.loadingOverlayView = loadingOverlayView;
        this.mobileNumberEntryField = mobileNumberEntryField;
        this.mobileNumberFieldTitle = mobileNumberFieldTitle;
        this.mobileNumberVerifyButton = mobileNumberVerifyButton;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.tilMobileNumber = tilMobileNumber;
        this.title = title;
    }

}
