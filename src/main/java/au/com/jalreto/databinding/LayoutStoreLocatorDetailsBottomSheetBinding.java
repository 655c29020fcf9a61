/*
 * Exposes the two views of the store locator details bottom sheet layout, a FrameLayout container
 * and a plain View for the shadow. It also provides static factories that inflate that layout or
 * bind an existing view to it. The plain inflate and bind overloads pass a null component to the
 * deprecated component overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding's
 * bind with this layout id. The concrete binding fills the two final fields through the
 * constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorDetailsBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout storeLocatorBottomSheetContainer;

    @NonNull
    public final View storeLocatorBottomSheetShadow;

    @NonNull
    @Deprecated
    public static LayoutStoreLocatorDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the tree is added to root. The cast relies
        // on the layout id resolving to a subclass of this binding.
        return (LayoutStoreLocatorDetailsBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_store_locator_details_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutStoreLocatorDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure it is initialised before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // A null second argument can only match inflate(LayoutInflater, Object), so this inflates
        // with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static LayoutStoreLocatorDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure it is initialised before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static LayoutStoreLocatorDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutStoreLocatorDetailsBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_store_locator_details_bottom_sheet, null, false, component);
    }

    @Deprecated
    public static LayoutStoreLocatorDetailsBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's static bind(Object, View, int), component first, which
        // returns the binding for view and this layout id.
        return (LayoutStoreLocatorDetailsBottomSheetBinding)bind(component, view, R.layout.layout_store_locator_details_bottom_sheet);
    }

    public static LayoutStoreLocatorDetailsBottomSheetBinding bind(@NonNull View view) {
        // Reading the mapper makes sure it is initialised before binding.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    public LayoutStoreLocatorDetailsBottomSheetBinding(Object component, View root, int localFieldCount, FrameLayout storeLocatorBottomSheetContainer, View storeLocatorBottomSheetShadow) {
        super(component, root, localFieldCount);
        this.storeLocatorBottomSheetContainer = storeLocatorBottomSheetContainer;
        this.storeLocatorBottomSheetShadow = storeLocatorBottomSheetShadow;
    }
}
