/*
 * Concrete binding for the error layout. It finds the image, title, message and button by id,
 * keeps the root LinearLayout, and has no variables or observed fields. Construction maps the
 * views into a 5-slot array, passes four slots to the superclass, tags the root and requests a
 * rebind. executeBindings then only clears the dirty flag, so it changes no view.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class FragmentGrabangoPreAuthFailBindingImpl extends FragmentGrabangoPreAuthFailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow layout order: image 1, title 2, message 3, button 4, with the root at 0.
        // That gives the 5 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorImg, 1);
        sViewsWithIds.put(R.id.errorTitleTxt, 2);
        sViewsWithIds.put(R.id.errorMsgTxt, 3);
        sViewsWithIds.put(R.id.errorOkBtn, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    private FragmentGrabangoPreAuthFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title comes from slot 2 and the message from slot 3, even though the superclass
        // constructor lists the message first.
        super(bindingComponent, root, 0
                , (SvImageView) bindings[1]
                , (SvTextView) bindings[3]
                , (SvButton) bindings[4]
                , (SvTextView) bindings[2]
        );
        // The root is kept privately because the superclass has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the rebind.
        invalidateAll();
    }

    public FragmentGrabangoPreAuthFailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // No variable is kept, and true is returned for any id.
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
            // Clearing the flags under the lock makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
