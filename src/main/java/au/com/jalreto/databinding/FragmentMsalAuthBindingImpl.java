/*
 * Binds fragment_msal_auth by capturing views only: the root ConstraintLayout at slot 0 and, found
 * by id, the overlay at slot 1. It has no variables and observes no fields. executeBindings
 * therefore just clears the dirty state and writes nothing to the views.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.jalreto.ui.LoadingOverlayView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class FragmentMsalAuthBindingImpl extends FragmentMsalAuthBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The overlay is found by its id rather than by a tag, so the constructor clears only the
        // root's tag.
        sViewsWithIds.put(R.id.loadingOverlayView, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentMsalAuthBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for the root and one for the overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMsalAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingOverlayView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it keeps the binding pending until the next
                // executeBindings clears it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so every field change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all that a pass does. After it, hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
