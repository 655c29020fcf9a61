/*
 * Gives typed access to the image view of the store_locator_search_google_powered_item layout and
 * offers static ways to inflate that layout or bind an already inflated view. The short overloads
 * pass a null binding component to the deprecated ones, which hand the layout id to
 * ViewDataBinding and cast what comes back to this type.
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

public abstract class StoreLocatorSearchGooglePoweredItemBinding extends ViewDataBinding {

    // 布局文件视图对象
    public final au.com.jalreto.uicomponent.base.SvImageView imageView;

    // constructor
    public StoreLocatorSearchGooglePoweredItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.jalreto.uicomponent.base.SvImageView imageView) {
        // The local field count tells the base class how many observable slots to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    // static inflate
    @NonNull
    public static StoreLocatorSearchGooglePoweredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // With attachToRoot true the inflated view is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static StoreLocatorSearchGooglePoweredItemBinding inflate(@NonNull LayoutInflater inflater) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the (LayoutInflater, Object) overload, so the view is inflated with no
        // parent and is not attached.
        return inflate(inflater, null);
    }
    // bind
    public static StoreLocatorSearchGooglePoweredItemBinding bind(@NonNull View view) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Delegates to the deprecated overload with a null binding component.
        return bind(view, null);
    }
    
    @NonNull
    @Deprecated
    public static StoreLocatorSearchGooglePoweredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (StoreLocatorSearchGooglePoweredItemBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.store_locator_search_google_powered_item, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    @Deprecated
    public static StoreLocatorSearchGooglePoweredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (StoreLocatorSearchGooglePoweredItemBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.store_locator_search_google_powered_item, null, false, bindingComponent);
    }
    @Deprecated
    public static StoreLocatorSearchGooglePoweredItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated, using the same layout id, instead of inflating a
        // new one.
        return (StoreLocatorSearchGooglePoweredItemBinding)ViewDataBinding.bind(bindingComponent, view, au.com.jalreto.R.layout.store_locator_search_google_powered_item);
    }
    
}
