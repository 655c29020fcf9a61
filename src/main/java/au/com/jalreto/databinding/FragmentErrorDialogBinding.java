/*
 * Declares the abstract binding for the fragment_error_dialog layout. It holds five final view
 * references: a guideline, the container layout, a title text, a message text and an OK button. It
 * has no bindable variables. The static inflate and bind overloads all resolve to the
 * fragment_error_dialog layout id. The component-free overloads forward to the component-taking
 * ones with null.
 */
package au.com.jalreto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentErrorDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline errorCenterGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorContainerLayout;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView errorMsgTxt;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvButton errorOkBtn;
    @NonNull
    public final au.com.jalreto.uicomponent.base.SvTextView errorTitleTxt;

    /**
     * The views arrive already resolved and are stored in fixed final fields, so they cannot
     * change after construction.
     */
    public FragmentErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline errorCenterGuideline
        , androidx.constraintlayout.widget.ConstraintLayout errorContainerLayout
        , au.com.jalreto.uicomponent.base.SvTextView errorMsgTxt
        , au.com.jalreto.uicomponent.base.SvButton errorOkBtn
        , au.com.jalreto.uicomponent.base.SvTextView errorTitleTxt
    ) {
        // The base class is set up first with the component, root and observable field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorCenterGuideline = errorCenterGuideline;
        this.errorContainerLayout = errorContainerLayout;
        this.errorMsgTxt = errorMsgTxt;
        this.errorOkBtn = errorOkBtn;
        this.errorTitleTxt = errorTitleTxt;
    }

    @NonNull
    public static FragmentErrorDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null component and keeps the caller's attach choice.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentErrorDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_error_dialog into root, attaching only when attachToRoot is true.
        return (FragmentErrorDialogBinding)ViewDataBinding.<FragmentErrorDialogBinding>inflateInternal(inflater, au.com.jalreto.R.layout.fragment_error_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentErrorDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null component and no parent.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentErrorDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout with a null parent and false, so the caller must attach the result.
        return (FragmentErrorDialogBinding)ViewDataBinding.<FragmentErrorDialogBinding>inflateInternal(inflater, au.com.jalreto.R.layout.fragment_error_dialog, null, false, component);
    }
    public static FragmentErrorDialogBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Wraps an existing view tree, passing a null component.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves view as a fragment_error_dialog layout; the cast assumes the view came from
        // that layout.
        return (FragmentErrorDialogBinding)ViewDataBinding.bind(component, view, au.com.jalreto.R.layout.fragment_error_dialog);
    }
}
