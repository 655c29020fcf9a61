/*
 * Declares the binding type for the feature router fragment layout, which exposes one loading
 * overlay view and one view model variable. The inflate and bind factories go through
 * ViewDataBinding with R.layout.fragment_mco_feature_router. FragmentMcoFeatureRouterBindingImpl
 * in this package supplies setViewModel and watches the model's loading state to drive the
 * overlay.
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
import unnamed.McoEnrollmentViewModel2;
import au.com.jalreto.R;

@SuppressWarnings("unchecked")
public abstract class FragmentMcoFeatureRouterBinding extends ViewDataBinding {

    @NonNull
    public final LoadingOverlayView loadingOverlayView;

    /**
     * Written by the subclass setter and read by getViewModel and by the binding pass; it stays
     * null until a view model is set.
     */
    protected McoEnrollmentViewModel2 mViewModel;

    /**
     * Called from the subclass constructor with the overlay view taken from the mapped bindings
     * array.
     */
    public FragmentMcoFeatureRouterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LoadingOverlayView loadingOverlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingOverlayView = loadingOverlayView;
    }

    /**
     * The implementation stores the model, sets a dirty flag and requests a rebind instead of
     * touching the views directly.
     */
    public abstract void setViewModel(@Nullable McoEnrollmentViewModel2 viewModel);

    @Nullable
    public McoEnrollmentViewModel2 getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards a null component to the four-argument overload, which does the inflation.
     */
    @NonNull
    public static FragmentMcoFeatureRouterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentMcoFeatureRouterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentMcoFeatureRouterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mco_feature_router, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentMcoFeatureRouterBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentMcoFeatureRouterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ((FragmentMcoFeatureRouterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mco_feature_router, null, false, component));
    }

    /**
     * Wraps an existing view tree inflated from the same layout; for a view from another layout,
     * the cast in the two-argument form fails.
     */
    public static FragmentMcoFeatureRouterBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentMcoFeatureRouterBinding bind(@NonNull View view, @Nullable Object component) {
        return ((FragmentMcoFeatureRouterBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mco_feature_router));
    }
}
