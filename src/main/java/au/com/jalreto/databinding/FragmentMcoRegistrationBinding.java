/*
 * Exposes the views of the fragment_mco_registration layout as final fields and holds an
 * McoEnrollmentViewModel that a subclass reads to drive the loading overlay. Instances come from
 * the static bind and inflate methods, which either wrap a view that is already inflated or
 * inflate the layout. The overloads without a component read DataBinderMapperHolder.mapper first,
 * then pass a null component to the deprecated overloads. The model is read through getModel,
 * while setModel is abstract, leaving observer handling and rebind scheduling to the subclass.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.DataBinderMapperHolder;
import unnamed.McoEnrollmentViewModel;
import au.com.jalreto.R;

public abstract class FragmentMcoRegistrationBinding extends ViewDataBinding {

    /**
     * Overlay whose visibility the subclass sets from the model's loading visibility value.
     */
    public final LoadingOverlayView loadingOverlayView;

    public final SvButton payngoSetupButton;

    public final SvTextView payngoSetupDescription;

    public final RelativeLayout payngoSetupFooter;

    public final SvTextView payngoSetupFootnote;

    public final SvTextView payngoSetupFuelUpDescription;

    public final SvImageView payngoSetupFuelUpIcon;

    public final SvTextView payngoSetupFuelUpTitle;

    public final RelativeLayout payngoSetupFuelUpView;

    /**
     * Lottie view used for the setup illustration; this class holds the reference and does not
     * control the animation.
     */
    public final LottieAnimationView payngoSetupIllustration;

    public final ConstraintLayout payngoSetupMainView;

    public final NestedScrollView payngoSetupScrollView;

    public final SvTextView payngoSetupShopInStoreDescription;

    public final SvImageView payngoSetupShopInStoreIcon;

    public final SvTextView payngoSetupShopInStoreTitle;

    public final RelativeLayout payngoSetupShopInStoreView;

    public final SvTextView payngoSetupTitle;

    /**
     * Starts as null. The subclass treats a null model as having no loading visibility value.
     */
    protected McoEnrollmentViewModel mModel;

    /**
     * Stores each view reference as passed. localFieldCount tells ViewDataBinding how many
     * observable slots to keep; the subclass passes one, for the model's loading visibility.
     */
    public FragmentMcoRegistrationBinding(Object component, View view, int localFieldCount, LoadingOverlayView loadingOverlayView, SvButton payngoSetupButton, SvTextView payngoSetupDescription, RelativeLayout payngoSetupFooter, SvTextView payngoSetupFootnote, SvTextView payngoSetupFuelUpDescription, SvImageView payngoSetupFuelUpIcon, SvTextView payngoSetupFuelUpTitle, RelativeLayout payngoSetupFuelUpView, LottieAnimationView payngoSetupIllustration, ConstraintLayout payngoSetupMainView, NestedScrollView payngoSetupScrollView, SvTextView payngoSetupShopInStoreDescription, SvImageView payngoSetupShopInStoreIcon, SvTextView payngoSetupShopInStoreTitle, RelativeLayout payngoSetupShopInStoreView, SvTextView payngoSetupTitle) {
        super(component, view, localFieldCount);
        this.loadingOverlayView = loadingOverlayView;
        this.payngoSetupButton = payngoSetupButton;
        this.payngoSetupDescription = payngoSetupDescription;
        this.payngoSetupFooter = payngoSetupFooter;
        this.payngoSetupFootnote = payngoSetupFootnote;
        this.payngoSetupFuelUpDescription = payngoSetupFuelUpDescription;
        this.payngoSetupFuelUpIcon = payngoSetupFuelUpIcon;
        this.payngoSetupFuelUpTitle = payngoSetupFuelUpTitle;
        this.payngoSetupFuelUpView = payngoSetupFuelUpView;
        this.payngoSetupIllustration = payngoSetupIllustration;
        this.payngoSetupMainView = payngoSetupMainView;
        this.payngoSetupScrollView = payngoSetupScrollView;
        this.payngoSetupShopInStoreDescription = payngoSetupShopInStoreDescription;
        this.payngoSetupShopInStoreIcon = payngoSetupShopInStoreIcon;
        this.payngoSetupShopInStoreTitle = payngoSetupShopInStoreTitle;
        this.payngoSetupShopInStoreView = payngoSetupShopInStoreView;
        this.payngoSetupTitle = payngoSetupTitle;
    }

    @Deprecated
    public static FragmentMcoRegistrationBinding bind(View view, Object component) {
        // The cast relies on the binder mapper producing this type for the
        // fragment_mco_registration layout id.
        return (FragmentMcoRegistrationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mco_registration);
    }

    @Deprecated
    public static FragmentMcoRegistrationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // viewGroup supplies layout parameters and, when attachToParent is true, becomes the
        // parent of the inflated root.
        return (FragmentMcoRegistrationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mco_registration, viewGroup, attachToParent, component);
    }

    public static FragmentMcoRegistrationBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure the holder is initialized
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        // Delegates to the two-argument overload with a null component, so the result has no
        // parent.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentMcoRegistrationBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent view, leaving the caller to add the root to a hierarchy.
        return (FragmentMcoRegistrationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mco_registration, null, false, component);
    }

    public McoEnrollmentViewModel getModel() {
        return this.mModel;
    }

    /**
     * Implementations store the model and schedule a rebind, so the overlay reflects the new
     * model's state.
     */
    public abstract void setModel(McoEnrollmentViewModel mcoEnrollmentViewModel);

    public static FragmentMcoRegistrationBinding bind(View view) {
        // Reading the mapper makes sure the holder is initialized
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        // Wraps an existing view with a null component through the deprecated overload.
        return bind(view, null);
    }

    public static FragmentMcoRegistrationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the mapper makes sure the holder is initialized
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        // Behaves like the four-argument overload with a null component.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }
}
