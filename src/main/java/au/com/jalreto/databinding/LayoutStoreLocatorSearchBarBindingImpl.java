/*
 * Concrete binding for the search bar layout. It maps the root and three id-tagged views into
 * slots, hands the three children to the parent's typed fields and keeps the root privately. With
 * no variables or expressions, the dirty flag only records whether a rebind has been requested
 * since the last executeBindings.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutStoreLocatorSearchBarBindingImpl extends LayoutStoreLocatorSearchBarBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 follow the layout order, but the parent constructor takes button, input and
     * then layout, so the casts read slots 3, 2 and 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchTextLayout, 1);
        sViewsWithIds.put(R.id.searchTextInput, 2);
        sViewsWithIds.put(R.id.currentLocation, 3);
    }
    /**
     * The layout root from slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutStoreLocatorSearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutStoreLocatorSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings relied on, now that the slots are filled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full rebind; there are no other flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clearing the flag is the whole rebind, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
