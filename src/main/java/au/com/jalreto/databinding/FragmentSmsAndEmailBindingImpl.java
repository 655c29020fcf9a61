/*
 * Binds the SMS and email preference layout to a ProfileUpdateViewModel, whose smsAndEmailUIState
 * LiveData holds a ResultState with activated and loading flags for each channel. setViewModel and
 * each change reported for the observed state set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers the LiveData,
 * reads its current value and pushes it into two switches and two progress bars. Until a view
 * model with a non-null value is present, the pass leaves both switches unchecked and enabled and
 * both progress bars hidden.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.BindingAdapterHelper;
import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.ProfileUpdateViewModel;
import unnamed.ResultState;
import unnamed.ViewBindingAdapter;

public class FragmentSmsAndEmailBindingImpl extends FragmentSmsAndEmailBinding {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, and each id maps to its slot in
        // the bindings array; for example cbSmsYes lands in slot 10, which the constructor casts
        // to CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sms, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.cbEmailNo, 7);
        sViewsWithIds.put(R.id.cbEmailYes, 8);
        sViewsWithIds.put(R.id.cbSmsNo, 9);
        sViewsWithIds.put(R.id.cbSmsYes, 10);
    }

    /**
     * Pending work as bits: 0x1 when the observed UI state changed, 0x2 when a new view model is
     * set, 0x4 when everything is invalidated; read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Bound views the base class does not expose, kept here because only this class updates them.
     */
    private final NestedScrollView mboundView0;
    private final ProgressBar mboundView2;
    private final ProgressBar mboundView3;

    public FragmentSmsAndEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root, 1 the SMS switch, 2 the SMS progress bar, 3 the email
        // progress bar, 4 the email switch, and 5 and 6 the text views; 7 to 10 the yes and no boxes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSmsAndEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, slot 0, which executeBindings uses
        // for the UI state LiveData.
        super(bindingComponent, root, 1,
                (CheckBox) bindings[7], (CheckBox) bindings[8], (CheckBox) bindings[9], (CheckBox) bindings[10],
                (SvTextView) bindings[6], (SwitchCompat) bindings[4], (SvTextView) bindings[5], (SwitchCompat) bindings[1]);
        // -1 marks every bit dirty until invalidateAll, called at the end of this constructor,
        // narrows the flags to 4.
        this.mDirtyFlags = -1L;
        // Clearing the tags leaves them free for other use once the views are bound.
        this.emailSwitch.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.smsSwitch.setTag(null);
        setRootTag(root);
        // Guarantees that the first pass writes every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; since executeBindings tests the 0x7 mask, this one bit is
            // enough to rebind every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass of executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, so the caller can
        // tell this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ProfileUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProfileUpdateViewModel ViewModel) {
        // The reference is stored outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies anything observing this binding's own properties that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot executeBindings registers, so every other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSmsAndEmailUIState((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSmsAndEmailUIState(LoadingVisibilityObservable ViewModelSmsAndEmailUIState, int fieldId) {
        // Field id 0 is the case handled here; returning true lets the base class schedule a
        // rebind, while any other id returns false and causes none.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change flagged during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSmsAndEmailUIStateEmailEnabled = false;
        LiveData viewModelSmsAndEmailUIState = null;
        // Read once into a local so the whole pass works against the same view model.
        ProfileUpdateViewModel viewModel = mViewModel;
        ResultState viewModelSmsAndEmailUIStateGetValue = null;
        boolean viewModelSmsAndEmailUIStateEmailLoading = false;
        boolean viewModelSmsAndEmailUIStateEmailActivated = false;
        boolean viewModelSmsAndEmailUIStateSmsLoading = false;
        boolean viewModelSmsAndEmailUIStateSmsEnabled = false;
        boolean viewModelSmsAndEmailUIStateSmsActivated = false;

        // Any of the three bits recomputes every value; with no view model or no state value the
        // locals keep their false defaults.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.smsAndEmailUIState
                viewModelSmsAndEmailUIState = viewModel.smsAndEmailUIState;
            }

            // Runs on every pass so that a new view model moves observation to its LiveData;
            // passing null drops the old registration.
            updateLiveDataRegistration(0, viewModelSmsAndEmailUIState);


            if (viewModelSmsAndEmailUIState != null) {
                // read viewModel.smsAndEmailUIState.getValue()
                viewModelSmsAndEmailUIStateGetValue = (ResultState) viewModelSmsAndEmailUIState.getValue();
            }

            if (viewModelSmsAndEmailUIStateGetValue != null) {
                // read viewModel.smsAndEmailUIState.getValue().smsActivated
                viewModelSmsAndEmailUIStateSmsActivated = viewModelSmsAndEmailUIStateGetValue.smsActivated;
                // read viewModel.smsAndEmailUIState.getValue().emailLoading
                viewModelSmsAndEmailUIStateEmailLoading = viewModelSmsAndEmailUIStateGetValue.emailLoading;
                // read viewModel.smsAndEmailUIState.getValue().smsLoading
                viewModelSmsAndEmailUIStateSmsLoading = viewModelSmsAndEmailUIStateGetValue.smsLoading;
                // read viewModel.smsAndEmailUIState.getValue().emailActivated
                viewModelSmsAndEmailUIStateEmailActivated = viewModelSmsAndEmailUIStateGetValue.emailActivated;
            }


            // a switch is disabled while its change is loading
            viewModelSmsAndEmailUIStateEmailEnabled = !viewModelSmsAndEmailUIStateEmailLoading;
            viewModelSmsAndEmailUIStateSmsEnabled = !viewModelSmsAndEmailUIStateSmsLoading;
        }
        // Same mask as above, so the views are written exactly when the values were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapterHelper.setChecked(this.emailSwitch, viewModelSmsAndEmailUIStateEmailActivated);
            this.emailSwitch.setEnabled(viewModelSmsAndEmailUIStateEmailEnabled);
            // Slot 2 shows SMS loading and slot 3 email loading, each following its own loading
            // flag.
            ViewBindingAdapter.setVisible(this.mboundView2, viewModelSmsAndEmailUIStateSmsLoading);
            ViewBindingAdapter.setVisible(this.mboundView3, viewModelSmsAndEmailUIStateEmailLoading);
            BindingAdapterHelper.setChecked(this.smsSwitch, viewModelSmsAndEmailUIStateSmsActivated);
            this.smsSwitch.setEnabled(viewModelSmsAndEmailUIStateSmsEnabled);
        }
    }

}
