/*
 * Declares the typed handle for the biometric registration screen: nine views fixed at
 * construction and two bindable variables, an isAuthenticating LiveData and a view model. The
 * variables are set through abstract setters that the concrete binding implements. The getters
 * return whatever was last stored, or null before any set. Static inflate and bind entry points
 * read the shared mapper and delegate with a null binding component to forms that call
 * inflateInternal or bind with this screen's layout id.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.McoRepositoryHolder;
import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class McoRegisterNewBiometricFragmentBinding extends ViewDataBinding {

    @NonNull
    public final SvTextView bioDoItLater;
    @NonNull
    public final LinearLayout buttonsContainer;
    @NonNull
    public final SvImageView closeButton;
    @NonNull
    public final SvTextView detail;
    @NonNull
    public final SvButton enableBiometrics;
    @NonNull
    public final SvImageView image;
    /**
     * The loading overlay, whose visibility the concrete binding drives from isAuthenticating.
     */
    @NonNull
    public final LoadingOverlayView mcoBiometricRegisterLoading;
    @NonNull
    public final SvProgressBar progressBar;
    @NonNull
    public final SvTextView title;
    /**
     * Raw LiveData; the concrete binding casts its value to ResultWrapper, so the value must be
     * one of those or null.
     */
    @Bindable
    protected LiveData mIsAuthenticating;
    /**
     * Holds the last value passed to setViewModel.
     */
    @Bindable
    protected McoRepositoryHolder mViewModel;

    /**
     * Subclasses pass the found views in this parameter order, along with their observed-field
     * count.
     */
    public McoRegisterNewBiometricFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SvTextView bioDoItLater
        , LinearLayout buttonsContainer
        , SvImageView closeButton
        , SvTextView detail
        , SvButton enableBiometrics
        , SvImageView image
        , LoadingOverlayView mcoBiometricRegisterLoading
        , SvProgressBar progressBar
        , SvTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bioDoItLater = bioDoItLater;
        this.buttonsContainer = buttonsContainer;
        this.closeButton = closeButton;
        this.detail = detail;
        this.enableBiometrics = enableBiometrics;
        this.image = image;
        this.mcoBiometricRegisterLoading = mcoBiometricRegisterLoading;
        this.progressBar = progressBar;
        this.title = title;
    }

    /**
     * In the concrete binding this only stores the value and does not schedule a rebind.
     */
    public abstract void setViewModel(@Nullable McoRepositoryHolder viewModel);

    @Nullable
    public McoRepositoryHolder getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete binding also starts observing this LiveData, so later value changes trigger
     * rebinds.
     */
    public abstract void setIsAuthenticating(@Nullable LiveData isAuthenticating);

    /**
     * Null until setIsAuthenticating runs.
     */
    @Nullable
    public LiveData getIsAuthenticating() {
        return mIsAuthenticating;
    }

    /**
     * Inflates under root and attaches only when attachToRoot is true.
     */
    @NonNull
    public static McoRegisterNewBiometricFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot) {
        // reading the mapper makes sure the binder mapper is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static McoRegisterNewBiometricFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns what inflateInternal builds for mco_register_new_biometric_fragment, cast to
        // this type.
        return (McoRegisterNewBiometricFragmentBinding) inflateInternal(inflater, R.layout.mco_register_new_biometric_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so no container layout parameters apply.
     */
    @NonNull
    public static McoRegisterNewBiometricFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Nullable
    @Deprecated
    public static McoRegisterNewBiometricFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (McoRegisterNewBiometricFragmentBinding) inflateInternal(inflater, R.layout.mco_register_new_biometric_fragment, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from this screen's layout.
     */
    @NonNull
    public static McoRegisterNewBiometricFragmentBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static McoRegisterNewBiometricFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from mco_register_new_biometric_fragment for the cast to hold.
        return (McoRegisterNewBiometricFragmentBinding)bind(bindingComponent, view, R.layout.mco_register_new_biometric_fragment);
    }

}
