/*
 * Declares the typed handle for the search bar layout: a location button, the text field and its
 * surrounding text layout, all fixed at construction. The static inflate and bind methods are the
 * entry points. The short forms read the shared mapper and then delegate with a null binding
 * component. The long forms call the library's inflateInternal or bind with this layout's resource
 * id and cast the result.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorSearchBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton currentLocation;
    @NonNull
    public final TextInputEditText searchTextInput;
    @NonNull
    public final TextInputLayout searchTextLayout;

    /**
     * Concrete subclasses pass the views already found in the layout; _localFieldCount is how many
     * observable fields the subclass tracks.
     */
    public LayoutStoreLocatorSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton currentLocation
        , TextInputEditText searchTextInput
        , TextInputLayout searchTextLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLocation = currentLocation;
        this.searchTextInput = searchTextInput;
        this.searchTextLayout = searchTextLayout;
    }

    /**
     * Inflates under root and attaches only when attachToRoot is true; when not attached, root
     * still supplies the layout parameters.
     */
    @NonNull
    public static LayoutStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binder mapper is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static LayoutStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent
    ) {
        // The cast relies on the library building this layout's binding for
        // R.layout.layout_store_locator_search_bar.
        return (LayoutStoreLocatorSearchBarBinding) inflateInternal(inflater, R.layout.layout_store_locator_search_bar, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static LayoutStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Nullable
    @Deprecated
    public static LayoutStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent
    ) {
        // Passes null as the parent and false for attachment.
        return (LayoutStoreLocatorSearchBarBinding) inflateInternal(inflater, R.layout.layout_store_locator_search_bar, null, false, bindingComponent);
    }

    /**
     * Binds to a view already inflated from this layout.
     */
    @NonNull
    public static LayoutStoreLocatorSearchBarBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static LayoutStoreLocatorSearchBarBinding bind(@NonNull View view
        , @Nullable Object bindingComponent
    ) {
        // Uses the library's bind with this layout's id, so the view must come from
        // layout_store_locator_search_bar for the cast to hold.
        return (LayoutStoreLocatorSearchBarBinding)bind(bindingComponent, view, R.layout.layout_store_locator_search_bar);
    }

}
