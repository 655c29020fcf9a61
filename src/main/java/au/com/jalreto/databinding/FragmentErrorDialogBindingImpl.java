/*
 * Implements the dialog binding, which has no variables and no observables. The constructor maps
 * the five views and invalidates the binding. executeBindings then only clears mDirtyFlags, so
 * hasPendingBindings reports false after the first pass.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;

public class FragmentErrorDialogBindingImpl extends FragmentErrorDialogBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are found by resource id at slots 1 to 4; the root container takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorCenterGuideline, 1);
        sViewsWithIds.put(R.id.errorTitleTxt, 2);
        sViewsWithIds.put(R.id.errorMsgTxt, 3);
        sViewsWithIds.put(R.id.errorOkBtn, 4);
    }

    public FragmentErrorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is ever registered for change callbacks.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            );
        // Only the root container was located by its tag, so only its tag is cleared.
        this.errorContainerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id, stores nothing and returns true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every callback returns false and never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Binding work consists only of clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
