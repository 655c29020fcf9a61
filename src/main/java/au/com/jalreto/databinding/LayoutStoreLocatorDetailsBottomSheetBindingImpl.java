/*
 * Concrete binding for the store locator bottom sheet layout. Its constructor collects the views
 * by id, passes the container and shadow up to the parent, and keeps the root LinearLayout
 * privately. A single dirty flag, guarded by the instance lock, marks a pending rebind:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, since no
 * variables or observed fields feed these views.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutStoreLocatorDetailsBottomSheetBindingImpl extends LayoutStoreLocatorDetailsBottomSheetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static  {
        // Slot 0 is kept for the root layout, so the two ids take slots 1 and 2.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.storeLocatorBottomSheetShadow, 1);
        viewsWithIds.put(R.id.storeLocatorBottomSheetContainer, 2);
    }

    public LayoutStoreLocatorDetailsBottomSheetBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 slots: the root plus the two listed ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, LayoutStoreLocatorDetailsBottomSheetBindingImpl.sIncludes, LayoutStoreLocatorDetailsBottomSheetBindingImpl.sViewsWithIds));
    }

    private LayoutStoreLocatorDetailsBottomSheetBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 2 is the container and slot 1 the shadow, matching the table above rather than the
        // parameter order.
        super(component, root, 0, ((FrameLayout)bindings[2]), ((View)bindings[1]));
        this.mDirtyFlags = -1L;
        // The parent does not expose the root, so it is held here. Its tag is cleared before
        // setRootTag stores this binding on root.
        LinearLayout layout = (LinearLayout)bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a rebind is pending from the start.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag only; there are no values to write to the views.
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
        // The count passed up is 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, keeps nothing and leaves the flag unchanged.
        return true;
    }
}
