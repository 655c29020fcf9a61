/*
 * Concrete binding for view_custom_dialog that only maps views and keeps the dirty-flag
 * bookkeeping; it applies no expressions. The constructor collects all views into a 12-slot array,
 * passes them to the superclass, clears the root's tag and calls invalidateAll. Because
 * executeBindings only clears mDirtyFlags, a rebind changes no view. The views keep what the
 * layout defines until callers change them through the public fields.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;

public class ViewCustomDialogBindingImpl extends ViewCustomDialogBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 are keyed by view id. Slot 0, the root, is placed by mapBindings without
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogTitle, 1);
        sViewsWithIds.put(R.id.dialogMessage, 2);
        sViewsWithIds.put(R.id.dialogSpacerView16dp, 3);
        sViewsWithIds.put(R.id.dialogPrimaryButton, 4);
        sViewsWithIds.put(R.id.dialogSpacerView16dpPriBtn, 5);
        sViewsWithIds.put(R.id.dialogAlertButton, 6);
        sViewsWithIds.put(R.id.dialogSpacerView16dpAlertBtn, 7);
        sViewsWithIds.put(R.id.dialogNeutralButton, 8);
        sViewsWithIds.put(R.id.dialogSpacerView16dpNtrlBtn, 9);
        sViewsWithIds.put(R.id.dialogSecondaryButton, 10);
        sViewsWithIds.put(R.id.dialogSpacerView16dpSecoBtn, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCustomDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewCustomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; for example, slot 6 becomes
        // dialogAlertButton and slot 1 becomes dialogTitle. Each cast must match the view's real
        // class or ClassCastException follows.
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1 and requests a rebind,
        // and that rebind only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true for any id without storing anything, because this binding has no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock makes hasPendingBindings return false; no view is touched.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
