/*
 * Gives typed access to the nine views of the store locator details loading layout: a
 * ConstraintLayout container and eight plain View fields. Static factories inflate the layout or
 * bind an existing view. The non-deprecated factories pass a null component to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding's bind with this layout
 * id. A concrete subclass supplies the views to the constructor, which sets each final field once.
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

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorDetailsLoadingBinding extends ViewDataBinding {

    /**
     * Every field except the container is typed as plain View, so callers get only View methods on
     * them without a cast.
     */
    @NonNull
    public final View storeLocatorDetailsLoadingAddress1;

    @NonNull
    public final View storeLocatorDetailsLoadingAddress2;

    @NonNull
    public final ConstraintLayout storeLocatorDetailsLoadingContainer;

    @NonNull
    public final View storeLocatorDetailsLoadingHandle;

    @NonNull
    public final View storeLocatorDetailsLoadingLogo;

    @NonNull
    public final View storeLocatorDetailsLoadingName;

    @NonNull
    public final View storeLocatorDetailsOpenTimeLoading;

    @NonNull
    public final View storeLocatorDetailsPhoneLoading;

    @NonNull
    public final View storeLocatorDetailsTakeMeThereButtonLoading;

    @NonNull
    @Deprecated
    public static LayoutStoreLocatorDetailsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root; with a
        // null root, nothing is attached. The cast assumes the layout id maps to a subclass of
        // this type.
        return (LayoutStoreLocatorDetailsLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_store_locator_details_loading, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutStoreLocatorDetailsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure it is initialised before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // inflate(inflater, null) can only match inflate(LayoutInflater, Object), the sole
        // two-parameter form, so it inflates with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static LayoutStoreLocatorDetailsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure it is initialised before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static LayoutStoreLocatorDetailsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutStoreLocatorDetailsLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_store_locator_details_loading, null, false, component);
    }

    @Deprecated
    public static LayoutStoreLocatorDetailsLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's static bind(Object, View, int), which takes the component
        // first and looks up the binding for view by this layout id.
        return (LayoutStoreLocatorDetailsLoadingBinding)bind(component, view, R.layout.layout_store_locator_details_loading);
    }

    public static LayoutStoreLocatorDetailsLoadingBinding bind(@NonNull View view) {
        // Reading the mapper makes sure it is initialised before binding.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // A null second argument picks bind(View, Object), the only two-parameter bind.
        return bind(view, null);
    }

    public LayoutStoreLocatorDetailsLoadingBinding(Object component, View root, int localFieldCount, View storeLocatorDetailsLoadingAddress1, View storeLocatorDetailsLoadingAddress2, ConstraintLayout storeLocatorDetailsLoadingContainer, View storeLocatorDetailsLoadingHandle, View storeLocatorDetailsLoadingLogo, View storeLocatorDetailsLoadingName, View storeLocatorDetailsOpenTimeLoading, View storeLocatorDetailsPhoneLoading, View storeLocatorDetailsTakeMeThereButtonLoading) {
        super(component, root, localFieldCount);
        this.storeLocatorDetailsLoadingAddress1 = storeLocatorDetailsLoadingAddress1;
        this.storeLocatorDetailsLoadingAddress2 = storeLocatorDetailsLoadingAddress2;
        this.storeLocatorDetailsLoadingContainer = storeLocatorDetailsLoadingContainer;
        this.storeLocatorDetailsLoadingHandle = storeLocatorDetailsLoadingHandle;
        this.storeLocatorDetailsLoadingLogo = storeLocatorDetailsLoadingLogo;
        this.storeLocatorDetailsLoadingName = storeLocatorDetailsLoadingName;
        this.storeLocatorDetailsOpenTimeLoading = storeLocatorDetailsOpenTimeLoading;
        this.storeLocatorDetailsPhoneLoading = storeLocatorDetailsPhoneLoading;
        this.storeLocatorDetailsTakeMeThereButtonLoading = storeLocatorDetailsTakeMeThereButtonLoading;
    }
}
