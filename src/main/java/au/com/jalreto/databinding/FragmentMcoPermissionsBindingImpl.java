/*
 * Turns the two readiness LiveData inputs into view state. Each input sets its checkbox's checked
 * state and colours its label active_text when true or coolGrey when false. Setters and LiveData
 * change callbacks mark bits in mDirtyFlags and lead to a rebind. executeBindings later copies the
 * flags, zeroes them under the lock and updates just the views whose bits were set. Bit 1 tracks
 * Bluetooth, bit 2 tracks location, and bit 4, set by invalidateAll, covers both. The private
 * constructor maps the inflated views into fields and calls invalidateAll, so the first pass fills
 * every bound view.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.BindingAdapterHelper;
import androidx.databinding.DataBindingComponent;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentMcoPermissionsBindingImpl extends FragmentMcoPermissionsBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the bindings array built by mapBindings. Slots 5 to 11 hold views
     * found by id; slots 0 to 4 are not listed here and hold the root and the four bound views.
     */
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootView;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mco_landing_image, 5);
        viewsWithIds.put(R.id.mco_permissions_title_text, 6);
        viewsWithIds.put(R.id.mco_permission_rational_text, 7);
        viewsWithIds.put(R.id.mco_location_permission_container, 8);
        viewsWithIds.put(R.id.mco_bluetooth_permission_container, 9);
        viewsWithIds.put(R.id.mco_enable_permissions_button, 10);
        viewsWithIds.put(R.id.mco_permissions_not_now_button, 11);
    }

    public FragmentMcoPermissionsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Collects 12 view slots from the inflated hierarchy and hands them to the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includes, viewsWithIds));
    }

    private boolean onChangeIsBluetoothReady(LiveData isBluetoothReady, int fieldId) {
        // A fieldId of 0 signals that the observed LiveData value changed. Other ids return false,
        // so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Marks just the Bluetooth part dirty, so the location views are skipped on the next
            // pass.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIsLocationReady(LiveData isLocationReady, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 selects the location checkbox and label in executeBindings.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int bluetoothColor;
        int locationColor;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a change that arrives during
            // the view updates sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData isBluetoothReady = this.mIsBluetoothReady;
        LiveData isLocationReady = this.mIsLocationReady;
        // Mask 5 is bit 1 or bit 4, so a Bluetooth change or invalidateAll selects this branch.
        // After setIsLocationReady alone the flags are 2, 2 & 5 is 0, and the Bluetooth views are
        // skipped.
        long bluetoothDirty = dirtyFlags & 5;
        int textColor = 0;
        boolean bluetoothReady = false;
        if (bluetoothDirty != 0) {
            // A null LiveData or a null value unboxes to false, so the checkbox is cleared and the
            // label turns coolGrey.
            bluetoothReady = ViewDataBinding.safeUnbox(isBluetoothReady != null ? (Boolean) isBluetoothReady.getValue() : null);
            if (bluetoothDirty != 0) {
                dirtyFlags |= bluetoothReady ? 16L : 8L;
            }
            SvTextView bluetoothText = this.mcoBluetoothPermissionText;
            // The colour is resolved from a resource through the label view each time this branch
            // runs.
            bluetoothColor = bluetoothReady ? ViewDataBinding.getColorFromResource(bluetoothText, R.color.active_text) : ViewDataBinding.getColorFromResource(bluetoothText, R.color.coolGrey);
        } else {
            bluetoothColor = 0;
        }
        // Mask 6 is bit 2 or bit 4. With flags of 4 after invalidateAll, both this mask and the
        // Bluetooth mask match, so both pairs of views are refreshed.
        long locationDirty = 6 & dirtyFlags;
        boolean locationReady = false;
        if (locationDirty != 0) {
            locationReady = ViewDataBinding.safeUnbox(isLocationReady != null ? (Boolean) isLocationReady.getValue() : null);
            if (locationDirty != 0) {
                dirtyFlags |= locationReady ? 64L : 32L;
            }
            SvTextView locationText = this.mcoLocationPermissionText;
            if (locationReady) {
                textColor = ViewDataBinding.getColorFromResource(locationText, R.color.active_text);
            } else {
                textColor = ViewDataBinding.getColorFromResource(locationText, R.color.coolGrey);
            }
            locationColor = textColor;
            // textColor is reused to carry the Bluetooth colour to the update step below, so it is
            // reassigned only after the location colour has been taken from it.
            textColor = bluetoothColor;
        } else {
            locationColor = 0;
            textColor = bluetoothColor;
        }
        if ((5 & dirtyFlags) != 0) {
            // The checkbox and label are updated under the same condition, so the checked state
            // and colour stay in step.
            BindingAdapterHelper.setChecked(this.mcoBluetoothPermissionCheckbox, bluetoothReady);
            this.mcoBluetoothPermissionText.setTextColor(textColor);
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapterHelper.setChecked(this.mcoLocationPermissionCheckbox, locationReady);
            this.mcoLocationPermissionText.setTextColor(locationColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit counts as pending, including one from a change that has not been bound
            // yet.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough because both update masks include it; requestRebind then
            // schedules executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Bluetooth LiveData and local field 1 is the location LiveData,
        // matching the slots the setters pass to updateLiveDataRegistration.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeIsLocationReady((LiveData) object, fieldId);
        }
        return onChangeIsBluetoothReady((LiveData) object, fieldId);
    }

    @Override
    public void setIsBluetoothReady(LiveData isBluetoothReady) {
        // Registers the new LiveData in slot 0 before storing it, so the binding stops observing
        // the previous instance and reacts to the new one.
        updateLiveDataRegistration(0, isBluetoothReady);
        this.mIsBluetoothReady = isBluetoothReady;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that the variable changed, then schedules a rebind that
        // reads the new value.
        notifyPropertyChanged(BR.isBluetoothReady);
        super.requestRebind();
    }

    @Override
    public void setIsLocationReady(LiveData isLocationReady) {
        updateLiveDataRegistration(1, isLocationReady);
        this.mIsLocationReady = isLocationReady;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.isLocationReady);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so callers can tell this layout does not use the variable; a
        // value that is not LiveData fails the cast.
        if (BR.isBluetoothReady == variableId) {
            setIsBluetoothReady((LiveData) variable);
        } else {
            if (BR.isLocationReady != variableId) {
                return false;
            }
            setIsLocationReady((LiveData) variable);
        }
        return true;
    }

    private FragmentMcoPermissionsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order defines the field mapping: slots 1 and 3 are the location and Bluetooth
        // labels, 2 and 4 are their checkboxes, and 5 to 11 are the views listed in viewsWithIds.
        // The value 2 is the number of LiveData slots.
        super(dataBindingComponent, view, 2, (MaterialCheckBox) bindings[4], (LinearLayout) bindings[9], (SvTextView) bindings[3], (SvButton) bindings[10], (SvImageView) bindings[5], (MaterialCheckBox) bindings[2], (LinearLayout) bindings[8], (SvTextView) bindings[1], (SvTextView) bindings[7], (SvButton) bindings[11], (SvTextView) bindings[6]);
        this.rootView = (ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the four bound views removes the tags mapBindings used
        // to locate them.
        this.rootView.setTag(null);
        this.mcoBluetoothPermissionCheckbox.setTag(null);
        this.mcoBluetoothPermissionText.setTag(null);
        this.mcoLocationPermissionCheckbox.setTag(null);
        this.mcoLocationPermissionText.setTag(null);
        setRootTag(view);
        // Must run after the fields are set, since the first executeBindings writes to the
        // checkboxes and labels.
        invalidateAll();
    }
}
