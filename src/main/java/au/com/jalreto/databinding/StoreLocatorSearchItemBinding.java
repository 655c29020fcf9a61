/*
 * Declares the views and the single PlaceEntryItem variable for the store_locator_search_item
 * layout, leaving setItem to the subclass that records and renders the item. Static factories
 * inflate the layout or bind an existing view through ViewDataBinding. The short overloads fill in
 * a null binding component, and the deprecated ones cast the result to this type.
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
import unnamed.PlaceEntryItem;

/**
 * Typed holder for store_locator_search_item: an image, a title and a subtitle. It also holds the
 * PlaceEntryItem whose location match fills the two texts.
 */
public abstract class StoreLocatorSearchItemBinding extends ViewDataBinding {

    // variables
    
    protected PlaceEntryItem mItem;

    // 布局文件视图对象
    public final au.com.jalreto.uicomponent.base.SvImageView imageView;
    /**
     * Shows the location address of the item's place after each binding pass.
     */
    public final au.com.jalreto.uicomponent.base.SvTextView searchResultSubTitle;
    /**
     * Shows the location name of the item's place.
     */
    public final au.com.jalreto.uicomponent.base.SvTextView searchResultTitle;

    // constructor
    public StoreLocatorSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.jalreto.uicomponent.base.SvImageView imageView
        , au.com.jalreto.uicomponent.base.SvTextView searchResultSubTitle
        , au.com.jalreto.uicomponent.base.SvTextView searchResultTitle) {
        // The subclass supplies these from its slot array: the image from slot 3, the subtitle
        // from 2 and the title from 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.searchResultSubTitle = searchResultSubTitle;
        this.searchResultTitle = searchResultTitle;
    }

    // setter and getter
    public abstract void setItem(@Nullable PlaceEntryItem Item);
    /**
     * Returns whatever setItem or setVariable last stored, which may be null, including before any
     * item is set.
     */
    public PlaceEntryItem getItem() {
        return mItem;
    }
    // setter / getter end
    // static inflate
    @NonNull
    public static StoreLocatorSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // attachToRoot decides whether the inflated row is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static StoreLocatorSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the (LayoutInflater, Object) overload, inflating with no parent.
        return inflate(inflater, null);
    }
    // bind
    public static StoreLocatorSearchItemBinding bind(@NonNull View view) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }
    
    @NonNull
    @Deprecated
    public static StoreLocatorSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (StoreLocatorSearchItemBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.store_locator_search_item, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    @Deprecated
    public static StoreLocatorSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (StoreLocatorSearchItemBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.store_locator_search_item, null, false, bindingComponent);
    }
    @Deprecated
    public static StoreLocatorSearchItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated, using the same layout id, instead of inflating a
        // new one.
        return (StoreLocatorSearchItemBinding)ViewDataBinding.bind(bindingComponent, view, au.com.jalreto.R.layout.store_locator_search_item);
    }
    
}
