/*
 * Declares the typed handle for the search view: the nested search bar binding from an included
 * layout, a background view and the results RecyclerView. Its static inflate and bind entry points
 * mirror the search bar's. The short forms read the shared mapper and delegate with a null binding
 * component. The long forms call inflateInternal or bind with this layout's resource id.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorSearchViewBinding extends ViewDataBinding {

    /**
     * A child binding rather than a view; the concrete subclass links it so the child's rebinds
     * follow this binding's.
     */
    @NonNull
    public final LayoutStoreLocatorSearchBarBinding storeLocatorSearch;
    @NonNull
    public final View storeLocatorSearchBackground;
    @NonNull
    public final RecyclerView storeLocatorSearchListItems;

    /**
     * _localFieldCount counts observed fields; the concrete subclass passes 1, for the included
     * search bar.
     */
    public LayoutStoreLocatorSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutStoreLocatorSearchBarBinding storeLocatorSearch
        , View storeLocatorSearchBackground
        , RecyclerView storeLocatorSearchListItems
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeLocatorSearch = storeLocatorSearch;
        this.storeLocatorSearchBackground = storeLocatorSearchBackground;
        this.storeLocatorSearchListItems = storeLocatorSearchListItems;
    }

    /**
     * Inflates under root and attaches only when attachToRoot is true.
     */
    @NonNull
    public static LayoutStoreLocatorSearchViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binder mapper is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static LayoutStoreLocatorSearchViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent
    ) {
        // Returns what inflateInternal builds for layout_store_locator_search_view, cast to this
        // type.
        return (LayoutStoreLocatorSearchViewBinding) inflateInternal(inflater, R.layout.layout_store_locator_search_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so no container layout parameters apply.
     */
    @NonNull
    public static LayoutStoreLocatorSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Nullable
    @Deprecated
    public static LayoutStoreLocatorSearchViewBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent
    ) {
        // Passes null as the parent and false for attachment.
        return (LayoutStoreLocatorSearchViewBinding) inflateInternal(inflater, R.layout.layout_store_locator_search_view, null, false, bindingComponent);
    }

    /**
     * Binds to a view already inflated from this layout.
     */
    @NonNull
    public static LayoutStoreLocatorSearchViewBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static LayoutStoreLocatorSearchViewBinding bind(@NonNull View view
        , @Nullable Object bindingComponent
    ) {
        // The view must come from layout_store_locator_search_view for the cast to hold.
        return (LayoutStoreLocatorSearchViewBinding)bind(bindingComponent, view, R.layout.layout_store_locator_search_view);
    }

}
