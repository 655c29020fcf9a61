package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a feedback form layout with no variables or expressions. It only finds views and
 * tracks whether a rebind is pending.
 */
public class FragmentFeedbackFormBindingImpl extends FragmentFeedbackFormBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key maps to a slot in the bindings array. Slot 0 is the root and has no entry, and
        // slots 1 to 35 must each appear exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362989, 1);
        sViewsWithIds.put(2131362971, 2);
        sViewsWithIds.put(2131362991, 3);
        sViewsWithIds.put(2131363476, 4);
        sViewsWithIds.put(2131363475, 5);
        sViewsWithIds.put(2131362186, 6);
        sViewsWithIds.put(2131362185, 7);
        sViewsWithIds.put(2131361948, 8);
        sViewsWithIds.put(2131363140, 9);
        sViewsWithIds.put(2131363309, 10);
        sViewsWithIds.put(2131361947, 11);
        sViewsWithIds.put(2131362914, 12);
        sViewsWithIds.put(2131362913, 13);
        sViewsWithIds.put(2131362915, 14);
        sViewsWithIds.put(2131362916, 15);
        sViewsWithIds.put(2131362071, 16);
        sViewsWithIds.put(2131362918, 17);
        sViewsWithIds.put(2131362917, 18);
        sViewsWithIds.put(2131362919, 19);
        sViewsWithIds.put(2131362920, 20);
        sViewsWithIds.put(2131362072, 21);
        sViewsWithIds.put(2131362912, 22);
        sViewsWithIds.put(2131362077, 23);
        sViewsWithIds.put(2131362076, 24);
        sViewsWithIds.put(2131362947, 25);
        sViewsWithIds.put(2131362945, 26);
        sViewsWithIds.put(2131362946, 27);
        sViewsWithIds.put(2131363477, 28);
        sViewsWithIds.put(2131363215, 29);
        sViewsWithIds.put(2131362058, 30);
        sViewsWithIds.put(2131362057, 31);
        sViewsWithIds.put(2131362056, 32);
        sViewsWithIds.put(2131363275, 33);
        sViewsWithIds.put(2131362346, 34);
        sViewsWithIds.put(2131362527, 35);
        sViewsWithIds.put(au.com.jalreto.R.id.photoOneIsMPsLbl, 36);
        sViewsWithIds.put(au.com.jalreto.R.id.photoTwoIsMPsLbl, 37);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentFeedbackFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 36 must be one more than the highest slot, 35, or the last view has no place
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: the first
        // view passed is slot 11 and the second is slot 8. Most arguments share a type, so a
        // swapped pair still compiles. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[11]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[32]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[31]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[30]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[23]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[34]
            , (au.com.jalreto.ui.LoadingOverlayView) bindings[35]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[22]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[13]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (au.com.jalreto.uicomponent.base.SvProgressBar) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[18]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (au.com.jalreto.uicomponent.base.SvProgressBar) bindings[19]
            , (android.widget.ImageButton) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[27]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[25]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[33]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[10]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[28]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending. Only bit 0 is used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that guards the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so any id and value are dropped while true is still returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs just after the parent constructor returns. The all-ones value lasts
     * only until invalidateAll in the constructor sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
