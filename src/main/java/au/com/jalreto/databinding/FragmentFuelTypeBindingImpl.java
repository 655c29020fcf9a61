/*
 * Wires an inflated layout's root LinearLayout, its SvTextView and its RecyclerView into the typed
 * fields of the binding. This binding has no variables and no observed fields. The public
 * constructor maps the tagged views into an index array and passes them to the private
 * constructor, which fills the superclass fields, tags the root and marks the binding dirty. The
 * rebind that follows calls executeBindings, which only clears the dirty flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class FragmentFuelTypeBindingImpl extends FragmentFuelTypeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
        // container, which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fuelTypeTitleText, 1);
        sViewsWithIds.put(R.id.fuelTypeList, 2);
    }

    private FragmentFuelTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in field order, not slot order, so the list comes from slot 2 and the
        // title from slot 1. A local field count of 0 means no observable is tracked, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (SvTextView) bindings[1]
        );
        // Clears the root's tag, which mapBindings has already read, before setRootTag links this
        // binding to the root view.
        this.fuelTypeContainer.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones starting flag value is replaced
        // by 0x1 before the first rebind.
        invalidateAll();
    }

    public FragmentFuelTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id and value, null included, yields true.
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
            // Clears the flags without touching any view, so hasPendingBindings returns false
            // after the first rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
