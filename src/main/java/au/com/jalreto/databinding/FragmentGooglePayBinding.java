/*
 * Declares the typed binding for a layout whose only referenced view is a LoadingOverlayView, and
 * offers static ways to create it. The inflate and bind overloads that take no component argument
 * touch the shared mapper, then forward a null component to their deprecated counterparts. Those
 * counterparts pass the fixed layout id to ViewDataBinding, either to inflate new views or to bind
 * an existing view. A concrete subclass pulls the overlay out of the mapped hierarchy and hands it
 * to the constructor.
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
import au.com.jalreto.R;

public abstract class FragmentGooglePayBinding extends ViewDataBinding {

    @NonNull
    public final LoadingOverlayView loadingOverlayView;

    public FragmentGooglePayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingOverlayView loadingOverlayView
    ) {
        // _localFieldCount tells the superclass how many observables to track; this constructor
        // itself only stores the overlay.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingOverlayView = loadingOverlayView;
    }

    @NonNull
    public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes no parent and no attach, so the result is detached and the root's layout params
        // are not resolved against any parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always uses the same layout id, so the inflated hierarchy must match what the subclass
        // expects to find in its slots.
        return ViewDataBinding.<FragmentGooglePayBinding>inflateInternal(inflater, R.layout.fragment_google_pay, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Root may be null, in which case attachToRoot has no effect and the inflated view stays
        // unattached.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated root is added to the given parent before the
        // binding is returned.
        return ViewDataBinding.<FragmentGooglePayBinding>inflateInternal(inflater, R.layout.fragment_google_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGooglePayBinding bind(@NonNull View view) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The view must be the root of this layout rather than one of its children.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGooglePayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view maps to a binding of another type.
        return (FragmentGooglePayBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_google_pay);
    }

}
