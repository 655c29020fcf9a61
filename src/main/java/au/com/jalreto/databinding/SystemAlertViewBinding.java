/*
 * Gives typed access to the eight views of the system_alert_view layout: the parent and content
 * containers, the title, a scroll view and message, a warning icon, a close button and a
 * guideline. Static factories inflate the layout or bind an existing view. Each short overload
 * passes a null binding component to its deprecated counterpart, which calls ViewDataBinding with
 * the layout id and casts the result to this type.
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

public abstract class SystemAlertViewBinding extends ViewDataBinding {

    // 布局文件视图对象
    public final au.com.jalreto.uicomponent.base.SvImageView systemAlertCloseBtn;
    /**
     * Inner container, filled from slot 1, as distinct from the root systemAlertParentView.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout systemAlertContent;
    public final au.com.jalreto.uicomponent.base.SvTextView systemAlertMessage;
    /**
     * NestedScrollView from slot 3; the message text comes from slot 4.
     */
    public final androidx.core.widget.NestedScrollView systemAlertMessageScroll;
    /**
     * A ConstraintLayout Guideline from slot 7; it is a layout aid, not a visible view.
     */
    public final androidx.constraintlayout.widget.Guideline systemAlertMidGuideline;
    /**
     * Root of the layout from slot 0, so it is the same view the binding was built on.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout systemAlertParentView;
    public final au.com.jalreto.uicomponent.base.SvTextView systemAlertTitle;
    public final au.com.jalreto.uicomponent.base.SvImageView systemAlertWarningIcon;

    // constructor
    public SystemAlertViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.jalreto.uicomponent.base.SvImageView systemAlertCloseBtn
        , androidx.constraintlayout.widget.ConstraintLayout systemAlertContent
        , au.com.jalreto.uicomponent.base.SvTextView systemAlertMessage
        , androidx.core.widget.NestedScrollView systemAlertMessageScroll
        , androidx.constraintlayout.widget.Guideline systemAlertMidGuideline
        , androidx.constraintlayout.widget.ConstraintLayout systemAlertParentView
        , au.com.jalreto.uicomponent.base.SvTextView systemAlertTitle
        , au.com.jalreto.uicomponent.base.SvImageView systemAlertWarningIcon) {
        // The subclass passes 0 for the local field count, so nothing in the alert is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.systemAlertCloseBtn = systemAlertCloseBtn;
        this.systemAlertContent = systemAlertContent;
        this.systemAlertMessage = systemAlertMessage;
        this.systemAlertMessageScroll = systemAlertMessageScroll;
        this.systemAlertMidGuideline = systemAlertMidGuideline;
        this.systemAlertParentView = systemAlertParentView;
        this.systemAlertTitle = systemAlertTitle;
        this.systemAlertWarningIcon = systemAlertWarningIcon;
    }

    // static inflate
    @NonNull
    public static SystemAlertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // attachToRoot true adds the alert to root; the binding is returned either way.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static SystemAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the (LayoutInflater, Object) overload, so no parent is used.
        return inflate(inflater, null);
    }
    // bind
    public static SystemAlertViewBinding bind(@NonNull View view) {
        // ensures the mapper holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Delegates to the deprecated overload with a null binding component.
        return bind(view, null);
    }
    
    @NonNull
    @Deprecated
    public static SystemAlertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SystemAlertViewBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.system_alert_view, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    @Deprecated
    public static SystemAlertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SystemAlertViewBinding)ViewDataBinding.inflateInternal(inflater, au.com.jalreto.R.layout.system_alert_view, null, false, bindingComponent);
    }
    @Deprecated
    public static SystemAlertViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated alert view with the same layout id instead of inflating a new
        // one.
        return (SystemAlertViewBinding)ViewDataBinding.bind(bindingComponent, view, au.com.jalreto.R.layout.system_alert_view);
    }
    
}
