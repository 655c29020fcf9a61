/*
 * Binds the amount selection layout so that the visibility of papAmountLimitedFooter follows the
 * PreAuthAmountViewModel's papAmountLimitedVisibility LiveData. Setting the model, a change in
 * that LiveData and a full invalidation each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the instance lock, re-registers the
 * LiveData and applies its value.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;
import unnamed.PreAuthAmountViewModel;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentPapSelectAmountBindingImpl extends FragmentPapSelectAmountBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 6. Slot 0 is the root and slot 1 is papAmountLimitedFooter, the
     * only view with a binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pap_preauthorisation_container, 2);
        sViewsWithIds.put(R.id.pap_amount_list, 3);
        sViewsWithIds.put(R.id.pap_amount_footer, 4);
        sViewsWithIds.put(au.com.jalreto.R.id.fragment_enter_amount_input, 5);
        sViewsWithIds.put(au.com.jalreto.R.id.enter_amount_proceed_button, 6);
    }

    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Bits: 1 means papAmountLimitedVisibility changed, 2 means the model was replaced, and 4
     * means a full invalidation. Guarded by synchronized(this).
     */
    private long mDirtyFlags;

    private FragmentPapSelectAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the LiveData at local id 0. Slot 1 becomes
        // papAmountLimitedFooter and slots 2 to 6 the id-mapped views.
        super(bindingComponent, root, 1, (au.com.jalreto.uicomponent.base.SvTextView) bindings[4], (au.com.jalreto.uicomponent.base.SvTextView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (ConstraintLayout) bindings[2], (android.widget.EditText) bindings[5], (au.com.jalreto.uicomponent.base.SvButton) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.papAmountLimitedFooter.setTag(null);
        setRootTag(root);
        // Overwrites the -1 above with 4 and requests the first rebind.
        invalidateAll();
    }

    public FragmentPapSelectAmountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData modelPapAmountLimitedVisibility = null;
        PreAuthAmountViewModel model = this.mModel;
        Integer modelPapAmountLimitedVisibilityGetValue = null;
        int papAmountLimitedAmountVisibility = 0;
        // Any of the three bits rereads and re-registers the LiveData. When the model is null,
        // null is registered, which drops the old model's LiveData.
        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                modelPapAmountLimitedVisibility = model.papAmountLimitedVisibility;
            }
            updateLiveDataRegistration(0, modelPapAmountLimitedVisibility);
            if (modelPapAmountLimitedVisibility != null) {
                modelPapAmountLimitedVisibilityGetValue = (Integer) modelPapAmountLimitedVisibility.getValue();
            }
            // A null model, LiveData or value unboxes to 0, which is View.VISIBLE, so the footer
            // shows until the model gives another value.
            papAmountLimitedAmountVisibility = ViewDataBinding.safeUnbox(modelPapAmountLimitedVisibilityGetValue);
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: a value of View.GONE (8) hides the footer. A later change in the LiveData
            // sets bit 1, and this line runs again with the new value.
            this.papAmountLimitedFooter.setVisibility(papAmountLimitedAmountVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any flagging call until the next executeBindings clears the bits.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags rather than OR-ing them; 4 alone passes the mask 7 in
            // executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is observed; any other id returns false, meaning no rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelPapAmountLimitedVisibility((LiveData) object, fieldId);
    }

    private boolean onChangeModelPapAmountLimitedVisibility(LiveData ModelPapAmountLimitedVisibility, int fieldId) {
        // Only fieldId 0 marks bit 1 and asks for a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setModel(PreAuthAmountViewModel Model) {
        // Bit 2 makes the next executeBindings read the new model's LiveData. A null model
        // unregisters the old LiveData and shows the footer.
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.model is rejected with false. A BR.model value of the wrong type
        // throws ClassCastException.
        if (BR.model != variableId) {
            return false;
        }
        setModel((PreAuthAmountViewModel) variable);
        return true;
    }
}
