/*
 * Typed binding for an error layout made of an image, a title text, a message text and a button,
 * exposed as final fields. Callers get an instance either from the inflate overloads or from bind
 * on an existing view. The overloads that take no component argument touch the shared mapper, then
 * forward a null component to the deprecated variants, which call ViewDataBinding with the fixed
 * layout id. The concrete subclass pulls the four views out of the mapped hierarchy and passes
 * them to the constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentGrabangoPreAuthFailBinding extends ViewDataBinding {

    @NonNull
    public final SvImageView errorImg;
    @NonNull
    public final SvTextView errorMsgTxt;
    @NonNull
    public final SvButton errorOkBtn;
    @NonNull
    public final SvTextView errorTitleTxt;

    /**
     * Parameters follow the fields' alphabetical order, not the layout order. errorMsgTxt and
     * errorTitleTxt share a type, so swapping them still compiles and puts each text in the wrong
     * view.
     */
    public FragmentGrabangoPreAuthFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SvImageView errorImg
        , SvTextView errorMsgTxt
        , SvButton errorOkBtn
        , SvTextView errorTitleTxt
    ) {
        // The field count tells the superclass how many observables to track. The four views are
        // stored as given, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorImg = errorImg;
        this.errorMsgTxt = errorMsgTxt;
        this.errorOkBtn = errorOkBtn;
        this.errorTitleTxt = errorTitleTxt;
    }

    @NonNull
    public static FragmentGrabangoPreAuthFailBinding inflate(@NonNull LayoutInflater inflater) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes no parent and no attach, so the returned hierarchy is detached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGrabangoPreAuthFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the root's layout params are not resolved against any container.
        return ViewDataBinding.<FragmentGrabangoPreAuthFailBinding>inflateInternal(inflater, R.layout.fragment_grabango_pre_auth_fail, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGrabangoPreAuthFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Root may be null, in which case attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGrabangoPreAuthFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All four inflate paths end in inflateInternal with this layout id; only the parent and
        // attach arguments differ.
        return ViewDataBinding.<FragmentGrabangoPreAuthFailBinding>inflateInternal(inflater, R.layout.fragment_grabango_pre_auth_fail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGrabangoPreAuthFailBinding bind(@NonNull View view) {
        // touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The view must already be the root of this layout.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGrabangoPreAuthFailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view maps to a binding of another type.
        return (FragmentGrabangoPreAuthFailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_grabango_pre_auth_fail);
    }

}
