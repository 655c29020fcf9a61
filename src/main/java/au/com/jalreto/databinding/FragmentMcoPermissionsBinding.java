/*
 * Exposes the views of the fragment_mco_permissions layout as final fields. It also holds two
 * LiveData inputs, one for Bluetooth readiness and one for location readiness, which a subclass
 * turns into view updates. The static bind and inflate methods either wrap a view that is already
 * inflated or inflate the layout. The overloads without a component first read
 * DataBinderMapperHolder.mapper and then delegate to the deprecated overloads with a null
 * component. The LiveData fields are read through getters, but setting them is left to the
 * abstract setters, so the subclass can register observers and schedule a rebind.
 */
package au.com.jalreto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.DataBinderMapperHolder;
import au.com.jalreto.R;

public abstract class FragmentMcoPermissionsBinding extends ViewDataBinding {

    /**
     * Checkbox whose checked state follows the Bluetooth readiness value once the subclass binds
     * it.
     */
    public final MaterialCheckBox mcoBluetoothPermissionCheckbox;

    public final LinearLayout mcoBluetoothPermissionContainer;

    public final SvTextView mcoBluetoothPermissionText;

    public final SvButton mcoEnablePermissionsButton;

    public final SvImageView mcoLandingImage;

    public final MaterialCheckBox mcoLocationPermissionCheckbox;

    public final LinearLayout mcoLocationPermissionContainer;

    public final SvTextView mcoLocationPermissionText;

    public final SvTextView mcoPermissionRationalText;

    public final SvButton mcoPermissionsNotNowButton;

    public final SvTextView mcoPermissionsTitleText;

    /**
     * Raw LiveData with no type argument; the subclass casts its value to Boolean, so it is
     * expected to hold a Boolean or null.
     */
    protected LiveData mIsBluetoothReady;

    protected LiveData mIsLocationReady;

    /**
     * Stores each view reference as passed. localFieldCount tells ViewDataBinding how many
     * observable slots to keep; the subclass passes two, one for each LiveData input.
     */
    public FragmentMcoPermissionsBinding(Object component, View view, int localFieldCount, MaterialCheckBox mcoBluetoothPermissionCheckbox, LinearLayout mcoBluetoothPermissionContainer, SvTextView mcoBluetoothPermissionText, SvButton mcoEnablePermissionsButton, SvImageView mcoLandingImage, MaterialCheckBox mcoLocationPermissionCheckbox, LinearLayout mcoLocationPermissionContainer, SvTextView mcoLocationPermissionText, SvTextView mcoPermissionRationalText, SvButton mcoPermissionsNotNowButton, SvTextView mcoPermissionsTitleText) {
        super(component, view, localFieldCount);
        this.mcoBluetoothPermissionCheckbox = mcoBluetoothPermissionCheckbox;
        this.mcoBluetoothPermissionContainer = mcoBluetoothPermissionContainer;
        this.mcoBluetoothPermissionText = mcoBluetoothPermissionText;
        this.mcoEnablePermissionsButton = mcoEnablePermissionsButton;
        this.mcoLandingImage = mcoLandingImage;
        this.mcoLocationPermissionCheckbox = mcoLocationPermissionCheckbox;
        this.mcoLocationPermissionContainer = mcoLocationPermissionContainer;
        this.mcoLocationPermissionText = mcoLocationPermissionText;
        this.mcoPermissionRationalText = mcoPermissionRationalText;
        this.mcoPermissionsNotNowButton = mcoPermissionsNotNowButton;
        this.mcoPermissionsTitleText = mcoPermissionsTitleText;
    }

    @Deprecated
    public static FragmentMcoPermissionsBinding bind(View view, Object component) {
        // The cast relies on the binder mapper producing this type for the
        // fragment_mco_permissions layout id.
        return (FragmentMcoPermissionsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mco_permissions);
    }

    @Deprecated
    public static FragmentMcoPermissionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // viewGroup supplies layout parameters and, when attachToParent is true, becomes the
        // parent of the inflated root.
        return (FragmentMcoPermissionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mco_permissions, viewGroup, attachToParent, component);
    }

    public static FragmentMcoPermissionsBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure the holder is initialized
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        // Resolves to the two-argument overload with a null component, so the inflated root is not
        // attached to any parent.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentMcoPermissionsBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a hierarchy
        // itself.
        return (FragmentMcoPermissionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mco_permissions, null, false, component);
    }

    public LiveData getIsBluetoothReady() {
        return this.mIsBluetoothReady;
    }

    public LiveData getIsLocationReady() {
        return this.mIsLocationReady;
    }

    /**
     * Implementations swap the observed LiveData, so changes to the new instance, not the old one,
     * drive the bound views.
     */
    public abstract void setIsBluetoothReady(LiveData isBluetoothReady);

    public abstract void setIsLocationReady(LiveData isLocationReady);

    public static FragmentMcoPermissionsBinding bind(View view) {
        // Reading the mapper makes sure the holder is initialized
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        // Wraps an already inflated view with a null component through the deprecated overload.
        return bind(view, null);
    }

    public static FragmentMcoPermissionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the mapper makes sure the holder is initialized
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapperHolder.mapper;
        // Behaves like the four-argument overload with a null component.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }
}
