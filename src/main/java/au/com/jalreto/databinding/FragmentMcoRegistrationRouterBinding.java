/*
 * Gives access to the loading overlay of the fragment_mco_registration_router layout and holds a
 * RegistrationViewModel for a subclass to bind. The static bind and inflate methods either wrap an
 * existing view or inflate the layout. The overloads without a component read
 * DataBinderMapperHolder.mapper, then pass a null component to the deprecated ones. The model is
 * read with getViewModel, and setting it is left to the abstract setViewModel.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.LoadingOverlayView;

import unnamed.DataBinderMapperHolder;
import unnamed.RegistrationViewModel;
import au.com.jalreto.R;

public abstract class FragmentMcoRegistrationRouterBinding extends ViewDataBinding {

    public final LoadingOverlayView loadingOverlayView;

    /**
     * Starts as null; getViewModel returns whatever the subclass has stored.
     */
    protected RegistrationViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass needs; the overlay reference
     * is kept as passed.
     */
    public FragmentMcoRegistrationRouterBinding(Object component, View view, int localFieldCount, LoadingOverlayView loadingOverlayView) {
        super(component, view, localFieldCount);
        this.loadingOverlayView = loadingOverlayView;
    }

    @Deprecated
    public static FragmentMcoRegistrationRouterBinding bind(View view, Object component) {
        // The cast relies on the binder mapper producing this type for the
        // fragment_mco_registration_router layout id.
        return (FragmentMcoRegistrationRouterBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mco_registration_router);
    }

    @Deprecated
    public static FragmentMcoRegistrationRouterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // viewGroup supplies layout parameters and becomes the parent of the inflated root when
        // attachToParent is true.
        return (FragmentMcoRegistrationRouterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mco_registration_router, viewGroup, attachToParent, component);
    }

    public static FragmentMcoRegistrationRouterBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure the holder is initialized
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentMcoRegistrationRouterBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates without a parent, so the caller attaches the returned root itself.
        return (FragmentMcoRegistrationRouterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mco_registration_router, null, false, component);
    }

    public RegistrationViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(RegistrationViewModel registrationViewModel);

    public static FragmentMcoRegistrationRouterBinding bind(View view) {
        // Reading the mapper makes sure the holder is initialized
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        // Wraps an existing view with a null component through the deprecated overload.
        return bind(view, null);
    }

    public static FragmentMcoRegistrationRouterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the mapper makes sure the holder is initialized
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        // Behaves like the four-argument overload with a null component.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }
}
