/*
 * Declares the single view reference and the inflate and bind factories for the fragment_msal_auth
 * layout. The class declares no binding variables, so it has no view model field, getter or
 * setter. The concrete subclass only captures views.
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

import unnamed.DataBinderMapperHolder;

public abstract class FragmentMsalAuthBinding extends ViewDataBinding {

    /**
     * The only exposed view; the constructor sets it once from the subclass's slot 1.
     */
    public final LoadingOverlayView loadingOverlayView;

    @NonNull
    public static FragmentMsalAuthBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Inflates with no parent, so attaching the root is left to the caller.
        return inflate(inflater, null);
    }
    @NonNull
    public static FragmentMsalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Uses a null binding component, so the default one applies.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentMsalAuthBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // The cast relies on fragment_msal_auth being bound by this class.
        return (FragmentMsalAuthBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.fragment_msal_auth, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMsalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentMsalAuthBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.fragment_msal_auth, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FragmentMsalAuthBinding bind(@NonNull View view, Object bindingComponent) {
        // Wraps an existing view tree instead of inflating a new one.
        return (FragmentMsalAuthBinding)ViewDataBinding.bind(bindingComponent, view, au.com.jalreto.R.layout.fragment_msal_auth);
    }
    @NonNull
    public static FragmentMsalAuthBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    /**
     * The subclass passes 0 local fields, since nothing here is observed.
     */
    public FragmentMsalAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingOverlayView loadingOverlayView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.loadingOverlayView = loadingOverlayView;
    }

}
