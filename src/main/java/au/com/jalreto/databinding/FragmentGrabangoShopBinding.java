/*
 * Typed binding for a layout whose root ConstraintLayout hosts a SyviRiaReactView, exposing both
 * as final fields. The inflate and bind overloads that take no component argument touch the shared
 * mapper, then forward a null component to their deprecated variants. Those variants pass the
 * fixed layout id to ViewDataBinding, either to inflate new views or to bind an existing one. The
 * concrete subclass hands the two views to the constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.reactnative.bridge.SyviRiaReactView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentGrabangoShopBinding extends ViewDataBinding {

    @NonNull
    public final SyviRiaReactView grabangoShopReactView;
    @NonNull
    public final ConstraintLayout grabangoShopRoot;

    /**
     * The view and the root are both plain fields, and the subclass chooses which mapped slot
     * feeds each one.
     */
    public FragmentGrabangoShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SyviRiaReactView grabangoShopReactView
        , ConstraintLayout grabangoShopRoot
    ) {
        // The field count tells the superclass how many observables to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.grabangoShopReactView = grabangoShopReactView;
        this.grabangoShopRoot = grabangoShopRoot;
    }

    @NonNull
    public static FragmentGrabangoShopBinding inflate(@NonNull LayoutInflater inflater) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The result is not attached to any parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGrabangoShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the root's layout params are not resolved against any container.
        return ViewDataBinding.<FragmentGrabangoShopBinding>inflateInternal(inflater, R.layout.fragment_grabango_shop, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGrabangoShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Root may be null, in which case attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGrabangoShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated root is added to the given parent.
        return ViewDataBinding.<FragmentGrabangoShopBinding>inflateInternal(inflater, R.layout.fragment_grabango_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGrabangoShopBinding bind(@NonNull View view) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The view must already be the root of this layout.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGrabangoShopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view maps to a binding of another type.
        return (FragmentGrabangoShopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_grabango_shop);
    }

}
