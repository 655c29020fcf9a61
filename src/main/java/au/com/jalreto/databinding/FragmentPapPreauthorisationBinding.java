/*
 * Declares the abstract binding for the preauthorisation layout. It holds final references to the
 * layout's views and a PaymentMethodViewModel, and offers static factories that inflate or bind
 * R.layout.fragment_pap_preauthorisation. Each non-deprecated factory reads
 * DataBinderMapperHolder.mapper and then passes a null component to a deprecated overload. That
 * overload casts what ViewDataBinding's inflateInternal or bind returns. A subclass supplies
 * setModel and hands the located views to the constructor.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.LoadingOverlayWithMsgView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import unnamed.PaymentMethodViewModel;
import au.com.jalreto.R;

public abstract class FragmentPapPreauthorisationBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setModel stores a model; it is protected so that the subclass can
     * write it.
     */
    protected PaymentMethodViewModel mModel;

    /**
     * Each view reference is assigned once, in the constructor, and never changes afterwards.
     */
    public final LoadingOverlayWithMsgView loadingOverlayView;
    public final SvTextView papPreauthorisationAmountBottomLabel;

    public final SvTextView papPreauthorisationAmountLabel;

    public final ConstraintLayout papPreauthorisationAmountSection;
    public final SvTextView papPreauthorisationAmountTopLabel;

    public final Space papPreauthorisationBottomMinSpace;

    public final Guideline papPreauthorisationButtonGuideline;

    public final SvButton papPreauthorisationChangeFuelAmount;

    public final SvButton papPreauthorisationChangePaymentMethod;

    public final ConstraintLayout papPreauthorisationContainer;

    public final SvTextView papPreauthorisationHeading;

    public final SvTextView papPreauthorisationLocation;

    public final View papPreauthorisationLocationDivider;

    public final View papPreauthorisationLocationDivider2;

    public final SvButton papPreauthorisationPayNow;

    public final SvButton papPreauthorisationPayWithCard;

    /**
     * Typed as a plain View, so only View methods can be called on it without a cast.
     */
    public final View papPreauthorisationPayWithGpay;

    public final SvImageView papPreauthorisationPumpHandle;

    public final SvImageView papPreauthorisationPumpHandleBody;

    public final ConstraintLayout papPreauthorisationPumpLocationSection;

    public final SvTextView papPreauthorisationPumpStation;

    public final SvTextView papPreauthorisationSelectedPump;

    public final SvTextView papPreauthorisationSubheading;

    public final Space papPreauthorisationTopMinSpace;

    /**
     * Abstract here; the concrete binding decides how storing the model updates the views.
     */
    public abstract void setModel(PaymentMethodViewModel paymentMethodViewModel);

    /**
     * With attachToRoot true, the inflated layout is added to root, following LayoutInflater
     * rules. The call delegates with a null component.
     */
    public static FragmentPapPreauthorisationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Wraps a view that was already inflated from fragment_pap_preauthorisation and delegates with
     * a null component.
     */
    public static FragmentPapPreauthorisationBinding bind(View view) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPapPreauthorisationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the mapper returns a binding of this type for this layout id; any other
        // mapping would throw ClassCastException.
        return (FragmentPapPreauthorisationBinding) inflateInternal(inflater, R.layout.fragment_pap_preauthorisation, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentPapPreauthorisationBinding bind(View view, Object component) {
        // Calls ViewDataBinding's static bind, which takes the component first. The different
        // argument order is what separates it from this class's bind(view, component).
        return (FragmentPapPreauthorisationBinding) bind(component, view, R.layout.fragment_pap_preauthorisation);
    }

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * tracks. The view arguments are stored in the public fields in the same order.
     */
    public FragmentPapPreauthorisationBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingOverlayWithMsgView loadingOverlayView, SvTextView papPreauthorisationAmountBottomLabel, SvTextView papPreauthorisationAmountLabel, ConstraintLayout papPreauthorisationAmountSection, SvTextView papPreauthorisationAmountTopLabel, Space papPreauthorisationBottomMinSpace, Guideline papPreauthorisationButtonGuideline, SvButton papPreauthorisationChangeFuelAmount, SvButton papPreauthorisationChangePaymentMethod, ConstraintLayout papPreauthorisationContainer, SvTextView papPreauthorisationHeading, SvTextView papPreauthorisationLocation, View papPreauthorisationLocationDivider, View papPreauthorisationLocationDivider2, SvButton papPreauthorisationPayNow, SvButton papPreauthorisationPayWithCard, View papPreauthorisationPayWithGpay, SvImageView papPreauthorisationPumpHandle, SvImageView papPreauthorisationPumpHandleBody, ConstraintLayout papPreauthorisationPumpLocationSection, SvTextView papPreauthorisationPumpStation, SvTextView papPreauthorisationSelectedPump, SvTextView papPreauthorisationSubheading, Space papPreauthorisationTopMinSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingOverlayView = loadingOverlayView;
        this.papPreauthorisationAmountBottomLabel = papPreauthorisationAmountBottomLabel;
        this.papPreauthorisationAmountLabel = papPreauthorisationAmountLabel;
        this.papPreauthorisationAmountSection = papPreauthorisationAmountSection;
        this.papPreauthorisationAmountTopLabel = papPreauthorisationAmountTopLabel;
        this.papPreauthorisationBottomMinSpace = papPreauthorisationBottomMinSpace;
        this.papPreauthorisationButtonGuideline = papPreauthorisationButtonGuideline;
        this.papPreauthorisationChangeFuelAmount = papPreauthorisationChangeFuelAmount;
        this.papPreauthorisationChangePaymentMethod = papPreauthorisationChangePaymentMethod;
        this.papPreauthorisationContainer = papPreauthorisationContainer;
        this.papPreauthorisationHeading = papPreauthorisationHeading;
        this.papPreauthorisationLocation = papPreauthorisationLocation;
        this.papPreauthorisationLocationDivider = papPreauthorisationLocationDivider;
        this.papPreauthorisationLocationDivider2 = papPreauthorisationLocationDivider2;
        this.papPreauthorisationPayNow = papPreauthorisationPayNow;
        this.papPreauthorisationPayWithCard = papPreauthorisationPayWithCard;
        this.papPreauthorisationPayWithGpay = papPreauthorisationPayWithGpay;
        this.papPreauthorisationPumpHandle = papPreauthorisationPumpHandle;
        this.papPreauthorisationPumpHandleBody = papPreauthorisationPumpHandleBody;
        this.papPreauthorisationPumpLocationSection = papPreauthorisationPumpLocationSection;
        this.papPreauthorisationPumpStation = papPreauthorisationPumpStation;
        this.papPreauthorisationSelectedPump = papPreauthorisationSelectedPump;
        this.papPreauthorisationSubheading = papPreauthorisationSubheading;
        this.papPreauthorisationTopMinSpace = papPreauthorisationTopMinSpace;
    }

    public PaymentMethodViewModel getModel() {
        // Returns the last model a subclass stored, or null if none has been set.
        return this.mModel;
    }

    @Deprecated
    public static FragmentPapPreauthorisationBinding inflate(LayoutInflater inflater, Object component) {
        // Passes no parent and does not attach, so the root view gets no layout params from a
        // parent.
        return (FragmentPapPreauthorisationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pap_preauthorisation, null, false, component);
    }

    /**
     * Single-argument form with no parent. The null selects inflate(LayoutInflater, Object), the
     * only two-argument inflate, so it means a null component.
     */
    public static FragmentPapPreauthorisationBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure its holder is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }
}
