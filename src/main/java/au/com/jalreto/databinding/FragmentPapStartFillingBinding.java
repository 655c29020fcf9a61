/*
 * Declares the view fields and model slot for the start-filling layout, plus static factories that
 * inflate or bind that layout. A concrete subclass supplies the views through the constructor and
 * implements setModel. The factories build the binding through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with R.layout.fragment_pap_start_filling; the non-deprecated ones read
 * DataBinderMapperHolder.mapper first and then delegate to the deprecated overloads with a null
 * component.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.LoadingOverlayWithMsgView;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.PapViewModel;
import au.com.jalreto.R;

public abstract class FragmentPapStartFillingBinding extends ViewDataBinding {

    public final LoadingOverlayWithMsgView loadingOverlayView;
    public final Space papStartFillingBottomMinSpace;
    public final ConstraintLayout papStartFillingContainer;
    public final SvTextView papStartFillingHeading;
    public final SvImageView papStartFillingIcon;
    public final SvTextView papStartFillingLocation;
    public final View papStartFillingLocationDivider;
    public final ConstraintLayout papStartFillingPumpLocationSection;
    public final FrameLayout papStartFillingReminderCard;
    public final SvTextView papStartFillingSubheading;
    public final SvTextView papStartFillingSubheading2;
    public final Space papStartFillingTopMinSpace;
    public final View velocityContainerView;
    public final View papStartFillingLeavePetrolCapOnButton;
    public final View papStartFillingStopFuelPump;
    /**
     * Holds the model last passed to setModel; null until then, and read by the subclass when
     * binding.
     */
    protected PapViewModel mModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, passed on so
     * ViewDataBinding can size its observer slots. Views are matched to fields by argument
     * position, so a subclass must pass them in this order.
     */
    public FragmentPapStartFillingBinding(Object bindingComponent, View root, int localFieldCount
            , LoadingOverlayWithMsgView loadingOverlayView, Space papStartFillingBottomMinSpace
            , ConstraintLayout papStartFillingContainer, SvTextView papStartFillingHeading
            , SvImageView papStartFillingIcon, SvTextView papStartFillingLocation, View papStartFillingLocationDivider
            , ConstraintLayout papStartFillingPumpLocationSection, FrameLayout papStartFillingReminderCard
            , SvTextView papStartFillingSubheading, SvTextView papStartFillingSubheading2, Space papStartFillingTopMinSpace
            , View velocityContainerView, View papStartFillingLeavePetrolCapOnButton, View papStartFillingStopFuelPump) {
        super(bindingComponent, root, localFieldCount);
        this.papStartFillingLeavePetrolCapOnButton = papStartFillingLeavePetrolCapOnButton;
        this.papStartFillingStopFuelPump = papStartFillingStopFuelPump;
        this.loadingOverlayView = loadingOverlayView;
        this.papStartFillingBottomMinSpace = papStartFillingBottomMinSpace;
        this.papStartFillingContainer = papStartFillingContainer;
        this.papStartFillingHeading = papStartFillingHeading;
        this.papStartFillingIcon = papStartFillingIcon;
        this.papStartFillingLocation = papStartFillingLocation;
        this.papStartFillingLocationDivider = papStartFillingLocationDivider;
        this.papStartFillingPumpLocationSection = papStartFillingPumpLocationSection;
        this.papStartFillingReminderCard = papStartFillingReminderCard;
        this.papStartFillingSubheading = papStartFillingSubheading;
        this.papStartFillingSubheading2 = papStartFillingSubheading2;
        this.papStartFillingTopMinSpace = papStartFillingTopMinSpace;
        this.velocityContainerView = velocityContainerView;
    }

    /**
     * With attachToRoot true the inflated view is also added to root; with false, root only
     * supplies layout params.
     */
    public static FragmentPapStartFillingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure it is loaded
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Passes no parent, so the inflated view is detached and gets no parent layout params.
     */
    public static FragmentPapStartFillingBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentPapStartFillingBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPapStartFillingBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false gives the detached form of inflation.
        return ViewDataBinding.<FragmentPapStartFillingBinding>inflateInternal(inflater, R.layout.fragment_pap_start_filling, null, false, component);
    }

    @Deprecated
    public static FragmentPapStartFillingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentPapStartFillingBinding>inflateInternal(inflater, R.layout.fragment_pap_start_filling, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentPapStartFillingBinding bind(View view, Object component) {
        // The cast holds only if the view was inflated from this layout, so that
        // ViewDataBinding.bind returns this binding type.
        return (FragmentPapStartFillingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pap_start_filling);
    }

    public PapViewModel getModel() {
        return mModel;
    }

    /**
     * In FragmentPapStartFillingBindingImpl this stores the model, sets its dirty bit and requests
     * a rebind.
     */
    public abstract void setModel(PapViewModel model);
}
