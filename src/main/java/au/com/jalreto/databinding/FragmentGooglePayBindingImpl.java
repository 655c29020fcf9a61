/*
 * Concrete binding that finds the LoadingOverlayView inside an inflated FrameLayout root and holds
 * it, with no variables, expressions or observed fields. The public constructor maps the views
 * into a 2-slot array. The private constructor hands slot 1 to the superclass and keeps slot 0 as
 * the root, then tags the root and requests a rebind. That rebind's executeBindings only clears
 * the dirty flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.ui.LoadingOverlayView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class FragmentGooglePayBindingImpl extends FragmentGooglePayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the overlay has an id entry, and the root takes slot 0, so mapBindings needs 2
        // slots.
        sViewsWithIds.put(R.id.loadingOverlayView, 1);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    private FragmentGooglePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LoadingOverlayView) bindings[1]
        );
        // The root is kept privately because the superclass has no field for it.
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentGooglePayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag value means a rebind is pending, and 0x1 is the only value this
                // binding sets.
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
        // Accepts every id and value, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, because the superclass was given a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flags under the lock is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
