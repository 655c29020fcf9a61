/*
 * Gives typed access to the seventeen views of the store locator details success layout. These
 * include SvTextView fields for the name, address, distance, phone and open time values and their
 * labels, three custom content views, an SvButton, two SvImageView fields and a ConstraintLayout
 * Barrier. inflate(inflater) and inflate(inflater, root, attachToRoot) fall through to the
 * deprecated four-argument inflate, which calls ViewDataBinding.inflateInternal with this layout
 * id. bind(view) falls through to ViewDataBinding's bind(Object, View, int). A concrete subclass
 * passes the views into the constructor, which sets each final field once.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsContentServicesView;
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsContentStoreHoursView;
import au.com.jalreto.ui.home.settings.storelocator.fuel.StoreLocatorDetailsContentFuelView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class LayoutStoreLocatorDetailsSuccessBinding extends ViewDataBinding {

    @NonNull
    public final SvTextView storeLocatorDetailsAddress;

    @NonNull
    public final SvTextView storeLocatorDetailsDistance;

    /**
     * The fuel, services and store hours fields use custom view types from the store locator ui
     * packages, so callers can use those types' own methods without casting.
     */
    @NonNull
    public final StoreLocatorDetailsContentFuelView storeLocatorDetailsFuel;

    /**
     * The handle and the padding hook are typed as plain View, so only View methods are available
     * on them.
     */
    @NonNull
    public final View storeLocatorDetailsHandle;

    /**
     * A Barrier is a ConstraintLayout helper with no content of its own that positions itself
     * against the views it references.
     */
    @NonNull
    public final Barrier storeLocatorDetailsHeaderBarrier;

    @NonNull
    public final SvImageView storeLocatorDetailsHoursArrow;

    @NonNull
    public final SvImageView storeLocatorDetailsLogo;

    @NonNull
    public final SvTextView storeLocatorDetailsName;

    @NonNull
    public final SvTextView storeLocatorDetailsOpenTime;

    @NonNull
    public final SvTextView storeLocatorDetailsOpenTimeLabel;

    @NonNull
    public final View storeLocatorDetailsPaddingHook;

    @NonNull
    public final SvTextView storeLocatorDetailsPhone;

    @NonNull
    public final SvTextView storeLocatorDetailsPhoneLabel;

    @NonNull
    public final StoreLocatorDetailsContentServicesView storeLocatorDetailsServices;

    @NonNull
    public final StoreLocatorDetailsContentStoreHoursView storeLocatorDetailsStoreHours;

    @NonNull
    public final ConstraintLayout storeLocatorDetailsSuccessContainer;

    @NonNull
    public final SvButton storeLocatorDetailsTakeMeThereButton;

    @NonNull
    @Deprecated
    public static LayoutStoreLocatorDetailsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root and attachToRoot follow LayoutInflater's rules: attachToRoot true adds the tree to
        // a non-null root. The cast relies on this layout id resolving to a subclass of this type.
        return (LayoutStoreLocatorDetailsSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_store_locator_details_success, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutStoreLocatorDetailsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure it is initialised before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // A null second argument matches only inflate(LayoutInflater, Object), so this inflates
        // with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static LayoutStoreLocatorDetailsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure it is initialised before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static LayoutStoreLocatorDetailsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same call as the four-argument form with a null root and attachToRoot false.
        return (LayoutStoreLocatorDetailsSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_store_locator_details_success, null, false, component);
    }

    @Deprecated
    public static LayoutStoreLocatorDetailsSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind takes the component first and uses the layout id to pick
        // the binding for view. The cast assumes that binding is a subclass of this type.
        return (LayoutStoreLocatorDetailsSuccessBinding)bind(component, view, R.layout.layout_store_locator_details_success);
    }

    public static LayoutStoreLocatorDetailsSuccessBinding bind(@NonNull View view) {
        // Reading the mapper makes sure it is initialised before binding.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // A null second argument selects bind(View, Object), the only two-parameter bind.
        return bind(view, null);
    }

    public LayoutStoreLocatorDetailsSuccessBinding(Object component, View root, int localFieldCount, SvTextView storeLocatorDetailsAddress, SvTextView storeLocatorDetailsDistance, StoreLocatorDetailsContentFuelView storeLocatorDetailsFuel, View storeLocatorDetailsHandle, Barrier storeLocatorDetailsHeaderBarrier, SvImageView storeLocatorDetailsHoursArrow, SvImageView storeLocatorDetailsLogo, SvTextView storeLocatorDetailsName, SvTextView storeLocatorDetailsOpenTime, SvTextView storeLocatorDetailsOpenTimeLabel, View storeLocatorDetailsPaddingHook, SvTextView storeLocatorDetailsPhone, SvTextView storeLocatorDetailsPhoneLabel, StoreLocatorDetailsContentServicesView storeLocatorDetailsServices, StoreLocatorDetailsContentStoreHoursView storeLocatorDetailsStoreHours, ConstraintLayout storeLocatorDetailsSuccessContainer, SvButton storeLocatorDetailsTakeMeThereButton) {
        super(component, root, localFieldCount);
        this.storeLocatorDetailsAddress = storeLocatorDetailsAddress;
        this.storeLocatorDetailsDistance = storeLocatorDetailsDistance;
        this.storeLocatorDetailsFuel = storeLocatorDetailsFuel;
        this.storeLocatorDetailsHandle = storeLocatorDetailsHandle;
        this.storeLocatorDetailsHeaderBarrier = storeLocatorDetailsHeaderBarrier;
        this.storeLocatorDetailsHoursArrow = storeLocatorDetailsHoursArrow;
        this.storeLocatorDetailsLogo = storeLocatorDetailsLogo;
        this.storeLocatorDetailsName = storeLocatorDetailsName;
        this.storeLocatorDetailsOpenTime = storeLocatorDetailsOpenTime;
        this.storeLocatorDetailsOpenTimeLabel = storeLocatorDetailsOpenTimeLabel;
        this.storeLocatorDetailsPaddingHook = storeLocatorDetailsPaddingHook;
        this.storeLocatorDetailsPhone = storeLocatorDetailsPhone;
        this.storeLocatorDetailsPhoneLabel = storeLocatorDetailsPhoneLabel;
        this.storeLocatorDetailsServices = storeLocatorDetailsServices;
        this.storeLocatorDetailsStoreHours = storeLocatorDetailsStoreHours;
        this.storeLocatorDetailsSuccessContainer = storeLocatorDetailsSuccessContainer;
        this.storeLocatorDetailsTakeMeThereButton = storeLocatorDetailsTakeMeThereButton;
    }
}
