/*
 * Gives typed access to the image view and the text view of the
 * store_locator_search_not_found_item layout, and offers static ways to inflate that layout or
 * bind an existing view. Each short overload fills in a null binding component and calls the
 * deprecated overload. That overload passes the layout id to ViewDataBinding and casts the result
 * to this type.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import unnamed.DataBinderMapperHolder;

public abstract class StoreLocatorSearchNotFoundItemBinding extends ViewDataBinding {

    // 布局文件视图对象
    public final au.com.jalreto.uicomponent.base.SvImageView imageView;
    /**
     * Filled from slot 2 by the subclass; the image comes from slot 1.
     */
    public final au.com.jalreto.uicomponent.base.SvTextView svTextView;

    // constructor
    public StoreLocatorSearchNotFoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.jalreto.uicomponent.base.SvImageView imageView
        , au.com.jalreto.uicomponent.base.SvTextView svTextView) {
        // The subclass passes 0 as the local field count, so this row observes no data.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.svTextView = svTextView;
    }

    // static inflate
    @NonNull
    public static StoreLocatorSearchNotFoundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static StoreLocatorSearchNotFoundItemBinding inflate(@NonNull LayoutInflater inflater) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the (LayoutInflater, Object) overload: no parent, not attached.
        return inflate(inflater, null);
    }
    // bind
    public static StoreLocatorSearchNotFoundItemBinding bind(@NonNull View view) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }
    
    @NonNull
    @Deprecated
    public static StoreLocatorSearchNotFoundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (StoreLocatorSearchNotFoundItemBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.store_locator_search_not_found_item, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    @Deprecated
    public static StoreLocatorSearchNotFoundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (StoreLocatorSearchNotFoundItemBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.store_locator_search_not_found_item, null, false, bindingComponent);
    }
    @Deprecated
    public static StoreLocatorSearchNotFoundItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view with the same layout id rather than inflating a new one.
        return (StoreLocatorSearchNotFoundItemBinding)ViewDataBinding.bind(bindingComponent, view, au.com.jalreto.R.layout.store_locator_search_not_found_item);
    }
    
}
