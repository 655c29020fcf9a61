/*
 * Declares the typed view references and the static factories for the fragment_mco_shop layout.
 * inflate and bind resolve that layout through ViewDataBinding and cast the result to this class.
 * A concrete subclass fills the final fields and implements setViewModel, and callers then assign
 * a CheckoutViewModel for it to read.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.reactnative.bridge.SyviRiaReactView;
import au.com.jalreto.ui.LoadingOverlayView;

import unnamed.CheckoutViewModel;
import unnamed.DataBinderMapperHolder;

public abstract class FragmentMcoShopBinding extends ViewDataBinding {

    /**
     * Captured once at construction and final, so these fields stay tied to the same inflated view
     * tree for the binding's lifetime.
     */
    public final LoadingOverlayView mcoLoadingOverlayView;
    public final PreviewView mcoShopCameraPreview;
    public final SyviRiaReactView mcoShopReactView;
    public final ConstraintLayout mcoShopRoot;

    /**
     * Written by the subclass in setViewModel; null until a model is assigned.
     */
    protected CheckoutViewModel mViewModel;

    @NonNull
    public static FragmentMcoShopBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Delegates with no parent, so the returned root is not attached and the caller must add
        // it to a container.
        return inflate(inflater, null);
    }
    @NonNull
    public static FragmentMcoShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes a null binding component, so the default component applies.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentMcoShopBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false. The cast relies on this layout id being
        // bound by this class.
        return (FragmentMcoShopBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.fragment_mco_shop, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMcoShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentMcoShopBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.fragment_mco_shop, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FragmentMcoShopBinding bind(@NonNull View view, Object bindingComponent) {
        // Wraps views that are already inflated instead of inflating new ones; the view must come
        // from fragment_mco_shop.
        return (FragmentMcoShopBinding)ViewDataBinding.bind(bindingComponent, view, au.com.jalreto.R.layout.fragment_mco_shop);
    }
    @NonNull
    public static FragmentMcoShopBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Same as the two-argument bind, with a null component.
        return bind(view, null);
    }

    /**
     * The concrete binding stores the model in mViewModel, which getViewModel returns, and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CheckoutViewModel ViewModel);

    @Nullable
    public CheckoutViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * _localFieldCount sizes the observable slots that the base class tracks. The view arguments
     * are assigned in order to the public fields, so callers must keep that order.
     */
    public FragmentMcoShopBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingOverlayView mcoLoadingOverlayView, PreviewView mcoShopCameraPreview, SyviRiaReactView mcoShopReactView, ConstraintLayout mcoShopRoot) {
        super( _bindingComponent, _root, _localFieldCount);
        this.mcoLoadingOverlayView = mcoLoadingOverlayView;
        this.mcoShopCameraPreview = mcoShopCameraPreview;
        this.mcoShopReactView = mcoShopReactView;
        this.mcoShopRoot = mcoShopRoot;
    }

}
