/*
 * Binds the loading overlay's visibility to the loadingVisibility LiveData of the current
 * McoEnrollmentViewModel. Replacing the model sets bit 2 in mDirtyFlags, a change in the observed
 * LiveData sets bit 1, and invalidateAll sets bit 4; each of these leads to a rebind.
 * executeBindings clears the flags under the lock, re-registers the model's current LiveData on
 * local field 0 and applies its integer value to the overlay. The constructor maps the inflated
 * views into fields and calls invalidateAll, so the first pass sets the overlay.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.McoEnrollmentViewModel;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentMcoRegistrationBindingImpl extends FragmentMcoRegistrationBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Slots 2 to 17 of the bindings array are filled by id. Slots 0 and 1 are not listed here and
     * hold the root and the overlay.
     */
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootView;
    /**
     * Every bit is set until invalidateAll in the constructor narrows the value to 4.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.payngoSetupScrollView, 2);
        viewsWithIds.put(R.id.payngoSetupMainView, 3);
        viewsWithIds.put(R.id.payngoSetupIllustration, 4);
        viewsWithIds.put(R.id.payngoSetupTitle, 5);
        viewsWithIds.put(R.id.payngoSetupDescription, 6);
        viewsWithIds.put(R.id.payngoSetupShopInStoreView, 7);
        viewsWithIds.put(R.id.payngoSetupShopInStoreIcon, 8);
        viewsWithIds.put(R.id.payngoSetupShopInStoreTitle, 9);
        viewsWithIds.put(R.id.payngoSetupShopInStoreDescription, 10);
        viewsWithIds.put(R.id.payngoSetupFuelUpView, 11);
        viewsWithIds.put(R.id.payngoSetupFuelUpIcon, 12);
        viewsWithIds.put(R.id.payngoSetupFuelUpTitle, 13);
        viewsWithIds.put(R.id.payngoSetupFuelUpDescription, 14);
        viewsWithIds.put(R.id.payngoSetupFooter, 15);
        viewsWithIds.put(R.id.payngoSetupButton, 16);
        viewsWithIds.put(R.id.payngoSetupFootnote, 17);
    }

    public FragmentMcoRegistrationBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Collects 18 view slots from the inflated hierarchy for the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, includes, viewsWithIds));
    }

    private boolean onChangeModelLoadingVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        // Only fieldId 0, a change of the observed value, marks bit 1; other ids return false and
        // cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        McoEnrollmentViewModel mcoEnrollmentViewModel = this.mModel;
        // Mask 7 covers bits 1, 2 and 4, so a new value, a new model or invalidateAll each lead to
        // the overlay update.
        long modelDirty = 7 & dirtyFlags;
        if (modelDirty != 0) {
            // The LiveData is read from the model on each pass, not in setModel, so a model swap
            // moves the observation here.
            LiveData loadingVisibility = mcoEnrollmentViewModel != null ? mcoEnrollmentViewModel.loadingVisibility : null;
            // Registering on slot 0 replaces any observation of the previous model's LiveData.
            updateLiveDataRegistration(0, loadingVisibility);
            // A null model, LiveData or value unboxes to 0, which is View.VISIBLE, so with no
            // model the overlay is shown.
            visibility = ViewDataBinding.safeUnbox(loadingVisibility != null ? (Integer) loadingVisibility.getValue() : null);
        } else {
            visibility = 0;
        }
        if (modelDirty != 0) {
            this.loadingOverlayView.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 7, so the next pass re-reads the model and sets the overlay
            // again.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the one observed slot, matching the count of one passed to the
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
    }

    @Override
    public void setModel(McoEnrollmentViewModel mcoEnrollmentViewModel) {
        // No LiveData registration happens here; executeBindings registers the model's
        // loadingVisibility when it handles bit 2.
        this.mModel = mcoEnrollmentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies listeners of the model change before scheduling the rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than BR.model return false; a value of another type fails the cast.
        if (BR.model != variableId) {
            return false;
        }
        setModel((McoEnrollmentViewModel) variable);
        return true;
    }

    private FragmentMcoRegistrationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is the overlay and slots 2 to 17 follow viewsWithIds. The value 1 is the number
        // of observable local fields.
        super(dataBindingComponent, view, 1, (LoadingOverlayView) bindings[1], (SvButton) bindings[16], (SvTextView) bindings[6], (RelativeLayout) bindings[15], (SvTextView) bindings[17], (SvTextView) bindings[14], (SvImageView) bindings[12], (SvTextView) bindings[13], (RelativeLayout) bindings[11], (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[3], (NestedScrollView) bindings[2], (SvTextView) bindings[10], (SvImageView) bindings[8], (SvTextView) bindings[9], (RelativeLayout) bindings[7], (SvTextView) bindings[5]);
        // Clearing the tags on the overlay and the root removes the tags mapBindings used to
        // locate them.
        this.loadingOverlayView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        // Runs last, so the first pass sees the overlay field already set.
        invalidateAll();
    }
}
