/*
 * Concrete binding for the store locator loading layout. Its constructor looks up the views by id
 * through ViewDataBinding.mapBindings and passes them to the parent in the parent's parameter
 * order. A dirty flag guarded by the instance lock records a pending rebind: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it. No variables or observed fields are wired
 * to the views, so a rebind changes nothing on screen.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutStoreLocatorDetailsLoadingBindingImpl extends LayoutStoreLocatorDetailsLoadingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static  {
        // Slot 0 is left for the root container, so the eight listed ids take slots 1 to 8.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.storeLocatorDetailsLoadingHandle, 1);
        viewsWithIds.put(R.id.storeLocatorDetailsLoadingLogo, 2);
        viewsWithIds.put(R.id.storeLocatorDetailsLoadingName, 3);
        viewsWithIds.put(R.id.storeLocatorDetailsLoadingAddress1, 4);
        viewsWithIds.put(R.id.storeLocatorDetailsLoadingAddress2, 5);
        viewsWithIds.put(R.id.storeLocatorDetailsPhoneLoading, 6);
        viewsWithIds.put(R.id.storeLocatorDetailsOpenTimeLoading, 7);
        viewsWithIds.put(R.id.storeLocatorDetailsTakeMeThereButtonLoading, 8);
    }

    public LayoutStoreLocatorDetailsLoadingBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 9 slots: eight listed ids plus the root in slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, LayoutStoreLocatorDetailsLoadingBindingImpl.sIncludes, LayoutStoreLocatorDetailsLoadingBindingImpl.sViewsWithIds));
    }

    private LayoutStoreLocatorDetailsLoadingBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Slots follow the table, not the parameter order: the address views are 4 and 5 and the
        // root container is 0. Phone (6) is passed after open time (7) because the parent orders
        // its parameters alphabetically.
        super(component, root, 0, ((View)bindings[4]), ((View)bindings[5]), ((ConstraintLayout)bindings[0]), ((View)bindings[1]), ((View)bindings[2]), ((View)bindings[3]), ((View)bindings[7]), ((View)bindings[6]), ((View)bindings[8]));
        this.mDirtyFlags = -1L;
        // Clears the container's tag, then setRootTag stores this binding on root.
        this.storeLocatorDetailsLoadingContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag only, because no variables feed these views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up is 0, so no field change is handled.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }
}
