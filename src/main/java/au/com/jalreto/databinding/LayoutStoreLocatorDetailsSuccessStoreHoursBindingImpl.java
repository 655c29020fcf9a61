/*
 * Binds the store-hours layout by mapping its views into a bindings array and handing them to the
 * typed fields of its parent class. The layout has no variables or expressions. Its dirty flag
 * therefore only switches between pending, after construction or invalidateAll, and clear, after
 * executeBindings.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutStoreLocatorDetailsSuccessStoreHoursBindingImpl extends LayoutStoreLocatorDetailsSuccessStoreHoursBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which mapBindings
     * places without an id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeLocatorDetailsHoursWeekdayList, 1);
        sViewsWithIds.put(R.id.storeLocatorDetailsOpeningHoursList, 2);
    }

    public LayoutStoreLocatorDetailsSuccessStoreHoursBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the array: the root plus the two mapped lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutStoreLocatorDetailsSuccessStoreHoursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the binding tag that mapBindings used to place this view.
        this.storeLocatorDetailsHoursWeek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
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
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; the method returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
