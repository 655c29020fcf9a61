/*
 * Concrete binding for view_fpl_loading_state that maps the layout's views into fields and keeps
 * only dirty-flag bookkeeping. The constructor collects the views into a 7-slot array, passes them
 * to the superclass, clears the root's tag and calls invalidateAll. executeBindings only clears
 * mDirtyFlags, so a rebind leaves every view as the layout defined it.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;

public class ViewFplLoadingStateBindingImpl extends ViewFplLoadingStateBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are keyed by view id. Slot 0, the root, is placed by mapBindings without
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fplLoadingContainer, 1);
        sViewsWithIds.put(R.id.fplLoadingCircleView, 2);
        sViewsWithIds.put(R.id.fplLoadingRectView, 3);
        sViewsWithIds.put(R.id.fplLoadingFuelSelectionShadow, 4);
        sViewsWithIds.put(R.id.fplLoadingTermsShadow, 5);
        sViewsWithIds.put(R.id.fplLoadingButtonShadow, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ViewFplLoadingStateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewFplLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; for example, slot 6 becomes
        // fplLoadingButtonShadow and slot 1 becomes fplLoadingContainer.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests a rebind, and that rebind only
        // clears the flags.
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
     * Returns true for any id and stores nothing, because this binding has no variable fields.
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
