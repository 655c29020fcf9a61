/*
 * Binding for the system alert layout with no variables. It collects all eight views once through
 * the id table, and each binding pass only clears the dirty flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class SystemAlertViewBindingImpl extends SystemAlertViewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // initialize
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven children are found by id into slots 1 to 7; the root takes slot 0, which is why
        // mapBindings asks for eight.
        sViewsWithIds.put(au.com.jalreto.R.id.systemAlertContent, 1);
        sViewsWithIds.put(au.com.jalreto.R.id.systemAlertTitle, 2);
        sViewsWithIds.put(au.com.jalreto.R.id.systemAlertMessageScroll, 3);
        sViewsWithIds.put(au.com.jalreto.R.id.systemAlertMessage, 4);
        sViewsWithIds.put(au.com.jalreto.R.id.systemAlertWarningIcon, 5);
        sViewsWithIds.put(au.com.jalreto.R.id.systemAlertCloseBtn, 6);
        sViewsWithIds.put(au.com.jalreto.R.id.systemAlertMidGuideline, 7);
    }

    private long mDirtyFlags = -1L;
    public SystemAlertViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SystemAlertViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: the close button is 6, content 1, message 4, scroll 3,
        // guideline 7, parent 0, title 2 and warning icon 5. The casts must stay aligned with the
        // put calls above.
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[5]
            );
        // Only the root's tag is cleared before setRootTag ties the root to this binding.
        this.systemAlertParentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it keeps hasPendingBindings true until the first pass.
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
            // Every id is reported as set, though none is stored.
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
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
