/*
 * Concrete binding that finds the SyviRiaReactView by id, takes the root ConstraintLayout from
 * slot 0, and has no variables or observed fields. Construction maps the views into a 2-slot
 * array, fills the superclass fields, tags the root and requests a rebind. That rebind's
 * executeBindings only clears the dirty flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.jalreto.reactnative.bridge.SyviRiaReactView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class FragmentGrabangoShopBindingImpl extends FragmentGrabangoShopBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // One id entry plus the root at slot 0 gives the 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.grabangoShopReactView, 1);
    }

    private FragmentGrabangoShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The React view comes from slot 1 and the root from slot 0.
        super(bindingComponent, root, 0
                , (SyviRiaReactView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the tag that mapBindings read from the root before setRootTag links this binding
        // to it.
        this.grabangoShopRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentGrabangoShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x1 and schedules a rebind.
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
        // Stores nothing and returns true for any id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is touched here; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
