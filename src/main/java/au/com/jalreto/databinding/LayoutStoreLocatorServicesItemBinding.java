/*
 * Declares the typed handle for one store service item, a single text view, together with static
 * inflate and bind entry points. Each short form reads the shared mapper and delegates with a null
 * binding component. The long form it calls uses inflateInternal or bind with the services item
 * layout id and casts the result.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorServicesItemBinding extends ViewDataBinding {

    /**
     * The only view exposed; it is set once in the constructor.
     */
    @NonNull
    public final SvTextView storeService;

    /**
     * Subclasses pass the text view they found and their observed-field count.
     */
    public LayoutStoreLocatorServicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SvTextView storeService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeService = storeService;
    }

    /**
     * With attachToRoot false, layout parameters still come from root, but the caller attaches the
     * view itself.
     */
    @NonNull
    public static LayoutStoreLocatorServicesItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binder mapper is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static LayoutStoreLocatorServicesItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent
    ) {
        // Returns what inflateInternal builds for layout_store_locator_services_item, cast to this
        // type.
        return (LayoutStoreLocatorServicesItemBinding) inflateInternal(inflater, R.layout.layout_store_locator_services_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so no container layout parameters apply.
     */
    @NonNull
    public static LayoutStoreLocatorServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Nullable
    @Deprecated
    public static LayoutStoreLocatorServicesItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent
    ) {
        return (LayoutStoreLocatorServicesItemBinding) inflateInternal(inflater, R.layout.layout_store_locator_services_item, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated item view; the view must come from this layout.
     */
    @NonNull
    public static LayoutStoreLocatorServicesItemBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static LayoutStoreLocatorServicesItemBinding bind(@NonNull View view
        , @Nullable Object bindingComponent
    ) {
        return (LayoutStoreLocatorServicesItemBinding)bind(bindingComponent, view, R.layout.layout_store_locator_services_item);
    }

}
