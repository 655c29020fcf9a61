/*
 * Builds the success screen binding by finding its four id'd views and the root LinearLayout in a
 * five-slot array. It hands them to the superclass in that class's parameter order. There are no
 * variables or expressions, so invalidateAll sets the dirty flag and executeBindings simply clears
 * it.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;

public class FragmentFeedbackSuccessBindingImpl extends FragmentFeedbackSuccessBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 4 and the root takes slot 0, which is why mapBindings is given 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.success_img, 1);
        sViewsWithIds.put(R.id.success_title_txt, 2);
        sViewsWithIds.put(R.id.success_msg_txt, 3);
        sViewsWithIds.put(R.id.success_ok_btn, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentFeedbackSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the message text is slot 3 but goes second, and
        // the button, slot 4, goes third.
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit before requesting a rebind, so hasPendingBindings
                // reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at creation until the constructor's invalidateAll narrows it to 0x1; it is only
     * read or written under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
