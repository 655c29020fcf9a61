/*
 * An abstract binding for the fragment_web_view layout that exposes its single WebView and
 * supplies static factories. The inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id, and bind checks an existing view against the same layout. The overloads that
 * take no component pass null for it.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.R;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentWebViewBinding extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView webView;
    /**
     * The local field count is supplied by the subclass, and the web view is stored exactly as it
     * is given.
     */
    public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The shared mapper is read but not passed on; the default component is null.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Uses the same null default component as the inflate overloads.
        return bind(view, null);
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Inflates detached, through the overload that passes no parent and false for attach.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentWebViewBinding)bind(bindingComponent, view, R.layout.fragment_web_view);
    }
    @Deprecated
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, nothing is attached and no container's layout parameters are
        // applied.
        return (FragmentWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, null, false, bindingComponent);
    }
}
