/*
 * Exposes the loading overlay view of the fragment_auth_loading_overlay layout, plus the static
 * bind and inflate entry points that produce a binding for it. There are no bound variables here,
 * only the view reference. Each overload without a binding component forwards with null to the one
 * that calls the ViewDataBinding helper and casts the result to this type.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentAuthLoadingOverlayBinding extends ViewDataBinding {

    public final LoadingOverlayView loadingOverlayView;

    /**
     * The overlay view arrives already located by the subclass. _localFieldCount is passed through
     * to the base class unchanged.
     */
    public FragmentAuthLoadingOverlayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LoadingOverlayView loadingOverlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingOverlayView = loadingOverlayView;
    }

    public static FragmentAuthLoadingOverlayBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAuthLoadingOverlayBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must belong to the
        // fragment_auth_loading_overlay layout.
        return (FragmentAuthLoadingOverlayBinding)bind(bindingComponent, view, R.layout.fragment_auth_loading_overlay);
    }

    @NonNull
    public static FragmentAuthLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAuthLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root comes back detached and the layout
        // params in its XML are not applied.
        return (FragmentAuthLoadingOverlayBinding)inflateInternal(inflater, R.layout.fragment_auth_loading_overlay, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAuthLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAuthLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The caller's parent supplies layout params, and attachToRoot decides whether the root is
        // also added to it.
        return (FragmentAuthLoadingOverlayBinding)inflateInternal(inflater, R.layout.fragment_auth_loading_overlay, root, attachToRoot, bindingComponent);
    }
}
