/*
 * Binds the start-filling layout to a PapViewModel, with the loading overlay's visibility as the
 * only model value shown. The constructor maps 16 views into the base fields and calls
 * invalidateAll. setModel, invalidateAll and changes to the observed loadingVisibility LiveData
 * each OR a bit into mDirtyFlags under the lock and request a rebind. executeBindings takes and
 * clears the bits, re-registers the observer on the current model's LiveData and sets the
 * overlay's visibility. Bit 0x1 is a loadingVisibility change, 0x2 a new model and 0x4 a full
 * invalidation.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.PapViewModel;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentPapStartFillingBindingImpl extends FragmentPapStartFillingBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Slots 0 and 1 are absent because the root FrameLayout and the loading overlay are found by
     * tag; every id here maps to a slot from 2 to 15, below the 16 passed to mapBindings.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pap_start_filling_container, 2);
        viewsWithIds.put(R.id.pap_start_filling_pump_location_section, 3);
        viewsWithIds.put(R.id.pap_start_filling_location, 4);
        viewsWithIds.put(R.id.pap_start_filling_location_divider, 5);
        viewsWithIds.put(R.id.pap_start_filling_heading, 6);
        viewsWithIds.put(R.id.pap_start_filling_subheading, 7);
        viewsWithIds.put(R.id.pap_start_filling_top_min_space, 8);
        viewsWithIds.put(R.id.pap_start_filling_icon, 9);
        viewsWithIds.put(R.id.velocityContainerView, 10);
        viewsWithIds.put(R.id.pap_start_filling_subheading2, 11);
        viewsWithIds.put(R.id.pap_start_filling_bottom_min_space, 12);
        viewsWithIds.put(R.id.pap_start_filling_reminder_card, 13);
        viewsWithIds.put(au.com.jalreto.R.id.pap_start_filling_leave_petrol_cap_on_button, 14);
        viewsWithIds.put(au.com.jalreto.R.id.pap_start_filling_stop_fuel_pump, 15);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with all bits set so the binding reports pending work until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentPapStartFillingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private FragmentPapStartFillingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed field, loadingVisibility, at local id 0.
        super(bindingComponent, root, 1
                , (au.com.jalreto.ui.LoadingOverlayWithMsgView) bindings[1]
                , (android.widget.Space) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
                , (au.com.jalreto.uicomponent.base.SvImageView) bindings[9]
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[13]
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[7]
                , (au.com.jalreto.uicomponent.base.SvTextView) bindings[11]
                , (android.widget.Space) bindings[8]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
        );
        // Clears the tags on the two tag-located views once their references are held.
        this.loadingOverlayView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 alone; the 0x7 mask includes it, so the next pass rebinds the overlay.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and reports the change; any other id returns false and no rebind
     * follows.
     */
    private boolean onChangeModelLoadingVisibility(LoadingVisibilityObservable ModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((PapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field here; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(PapViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps bits set during a pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PapViewModel model = mModel;
        int modelLoadingVisibilityGetAndroidVisibility = 0;
        java.lang.Integer modelLoadingVisibilityGet = null;
        LiveData modelLoadingVisibility = null;

        // 0x7 spans all three bits, so any pass with a flag set rereads the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            // read model != null ? model.loadingVisibility : null
            modelLoadingVisibility = ((model != null) ? model.loadingVisibility : null);
            // Points observer slot 0 at the current model's LiveData, or clears it for a null
            // model, so later changes reach onFieldChange.
            updateLiveDataRegistration(0, modelLoadingVisibility);


            // read model.loadingVisibility.getValue()
            modelLoadingVisibilityGet = ((modelLoadingVisibility != null) ? (java.lang.Integer) modelLoadingVisibility.getValue() : null);
            // read ViewDataBinding.safeUnbox(model.loadingVisibility.getValue())
            modelLoadingVisibilityGetAndroidVisibility = ViewDataBinding.safeUnbox(modelLoadingVisibilityGet);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with no model, modelLoadingVisibilityGet stays null, safeUnbox returns 0
            // and the overlay is set to View.VISIBLE.
            this.loadingOverlayView.setVisibility(modelLoadingVisibilityGetAndroidVisibility);
        }
    }
}
