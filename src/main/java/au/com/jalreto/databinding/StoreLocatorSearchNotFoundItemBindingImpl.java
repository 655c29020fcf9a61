/*
 * Binding for the not-found search row with no variables, and nothing is ever written to its
 * views. It locates the root, image and text views once, and every binding pass only clears the
 * dirty flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class StoreLocatorSearchNotFoundItemBindingImpl extends StoreLocatorSearchNotFoundItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // initialize
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both child views are found by id, the image into slot 1 and the text into slot 2; the
        // root fills slot 0, for three slots in all.
        sViewsWithIds.put(au.com.jalreto.R.id.imageView, 1);
        sViewsWithIds.put(au.com.jalreto.R.id.svTextView, 2);
    }

    private long mDirtyFlags = -1L;
    public StoreLocatorSearchNotFoundItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreLocatorSearchNotFoundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 keeps hasPendingBindings true until the first pass clears it.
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
            // Any id is reported as set, though nothing is kept.
            return true;
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass; no view changes.
            mDirtyFlags = 0;
        }
    }
}
