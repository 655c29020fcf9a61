/*
 * Declares the abstract binding for the pump selection layout. It holds final references to the
 * loading overlay, the pump number input and continue button, the info button, and the heading and
 * store-name views, plus a PumpNumberViewModel. Static factories inflate or bind
 * R.layout.fragment_pap_select_pump. The non-deprecated ones read DataBinderMapperHolder.mapper
 * first and then delegate with a null component to deprecated overloads, which cast what
 * ViewDataBinding returns. A subclass implements setModel and passes the located views to the
 * constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.LoadingOverlayWithMsgView;
import au.com.jalreto.uicomponent.base.SvButton;

import unnamed.DataBinderMapperHolder;
import unnamed.PumpNumberViewModel;
import au.com.jalreto.R;

public abstract class FragmentPapSelectPumpBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setModel stores a model; it is protected so that the subclass can
     * write it.
     */
    protected PumpNumberViewModel mModel;

    public final LoadingOverlayWithMsgView loadingOverlayView;

    public final EditText papPumpNumber;

    public final SvButton papPumpNumberContinueButton;

    public final FrameLayout papPumpNumberLayout;

    /**
     * Typed as a RelativeLayout, so a click listener for it attaches to the whole layout.
     */
    public final RelativeLayout papSelectPumpInfoButton;

    public final ConstraintLayout papSelectPumpNumberContainer;

    public final TextView papSelectPumpNumberHeading;

    public final TextView papSelectPumpNumberStoreName;

    public final View papSelectPumpNumberStoreNameBorder;

    public final FrameLayout papSelectPumpNumberStoreNameLayout;

    public final TextView papSelectPumpNumberSubheading;

    /**
     * Abstract here; the concrete binding decides how the model drives the views.
     */
    public abstract void setModel(PumpNumberViewModel pumpNumberViewModel);

    /**
     * With attachToRoot true, the layout is added to root, following LayoutInflater rules; the
     * call delegates with a null component.
     */
    public static FragmentPapSelectPumpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Wraps a view that was already inflated from fragment_pap_select_pump.
     */
    public static FragmentPapSelectPumpBinding bind(View view) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPapSelectPumpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the mapper maps this layout id to a FragmentPapSelectPumpBinding; any
        // other mapping throws ClassCastException.
        return (FragmentPapSelectPumpBinding) inflateInternal(inflater, R.layout.fragment_pap_select_pump, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentPapSelectPumpBinding bind(View view, Object component) {
        // ViewDataBinding's static bind takes the component first, which keeps it apart from this
        // overload.
        return (FragmentPapSelectPumpBinding) bind(component, view, R.layout.fragment_pap_select_pump);
    }

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * tracks. Each view is stored once, in parameter order.
     */
    public FragmentPapSelectPumpBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingOverlayWithMsgView loadingOverlayView, EditText papPumpNumber, SvButton papPumpNumberContinueButton, FrameLayout papPumpNumberLayout, RelativeLayout papSelectPumpInfoButton, ConstraintLayout papSelectPumpNumberContainer, TextView papSelectPumpNumberHeading, TextView papSelectPumpNumberStoreName, View papSelectPumpNumberStoreNameBorder, FrameLayout papSelectPumpNumberStoreNameLayout, TextView papSelectPumpNumberSubheading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingOverlayView = loadingOverlayView;
        this.papPumpNumber = papPumpNumber;
        this.papPumpNumberContinueButton = papPumpNumberContinueButton;
        this.papPumpNumberLayout = papPumpNumberLayout;
        this.papSelectPumpInfoButton = papSelectPumpInfoButton;
        this.papSelectPumpNumberContainer = papSelectPumpNumberContainer;
        this.papSelectPumpNumberHeading = papSelectPumpNumberHeading;
        this.papSelectPumpNumberStoreName = papSelectPumpNumberStoreName;
        this.papSelectPumpNumberStoreNameBorder = papSelectPumpNumberStoreNameBorder;
        this.papSelectPumpNumberStoreNameLayout = papSelectPumpNumberStoreNameLayout;
        this.papSelectPumpNumberSubheading = papSelectPumpNumberSubheading;
    }

    public PumpNumberViewModel getModel() {
        // Returns the last model stored, or null if none has been set.
        return this.mModel;
    }

    @Deprecated
    public static FragmentPapSelectPumpBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and no attach, the root view gets no layout params from a parent.
        return (FragmentPapSelectPumpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pap_select_pump, null, false, component);
    }

    /**
     * The null resolves to inflate(LayoutInflater, Object), the only two-argument inflate, so it
     * is a null component.
     */
    public static FragmentPapSelectPumpBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }
}
