/*
 * Binds two nullable Boolean visibility flags onto the quick tour screen's close button and page
 * indicator. Each setter stores its value, sets its own dirty bit under the instance lock and
 * requests a rebind. executeBindings later takes and clears the bits, then updates only the views
 * whose bit, or the full-rebind bit, is set. The views come from the array that mapBindings builds
 * in the public constructor, which the private constructor then reads.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import au.com.jalreto.ui.ViewPagerIndicator;
import au.com.jalreto.uicomponent.base.SvImageView;

import androidx.databinding.DataBindingComponent;
import unnamed.VisibilityBindings;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentQuickTourBindingImpl extends FragmentQuickTourBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps only the pager's id, to slot 3. mapBindings fills slots 0 to 2 without an entry here,
     * which is why 4 is passed as the array size.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quickTourPager, 3);
    }
    // 0x1: isCloseButtonVisible, 0x2: isIndicatorVisible, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public FragmentQuickTourBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentQuickTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed: 2 is the close button, 0 the root container, 1 the indicator and 3
        // the pager. A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (SvImageView) bindings[2], (ConstraintLayout) bindings[0], (ViewPagerIndicator) bindings[1], (ViewPager2) bindings[3]
        );
        this.quickTourCloseButton.setTag(null);
        this.quickTourContainer.setTag(null);
        this.quickTourPageIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x4 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A non-Boolean value throws ClassCastException at the cast.
        if (BR.isCloseButtonVisible == variableId) {
            setIsCloseButtonVisible((Boolean) variable);
        }
        else if (BR.isIndicatorVisible == variableId) {
            setIsIndicatorVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCloseButtonVisible(Boolean IsCloseButtonVisible) {
        this.mIsCloseButtonVisible = IsCloseButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCloseButtonVisible);
        super.requestRebind();
    }
    @Override
    public void setIsIndicatorVisible(Boolean IsIndicatorVisible) {
        this.mIsIndicatorVisible = IsIndicatorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isIndicatorVisible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setter that runs while views
            // are updating sets a fresh bit and gets its own rebind, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isCloseButtonVisible = mIsCloseButtonVisible;
        Boolean isIndicatorVisible = mIsIndicatorVisible;
        boolean isCloseButtonVisibleUnboxed = false;
        boolean isIndicatorVisibleUnboxed = false;
        // Example: after only setIsIndicatorVisible the bits are 0x2. Since 0x2 & 0x5 is 0 the
        // close button is left alone, and since 0x2 & 0x6 is 2 the indicator is updated. safeUnbox
        // turns a null flag into false, so a variable that was never set passes false.
        if ((dirtyFlags & 0x5L) != 0) {
                isCloseButtonVisibleUnboxed = safeUnbox(isCloseButtonVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                isIndicatorVisibleUnboxed = safeUnbox(isIndicatorVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            VisibilityBindings.setVisible(this.quickTourCloseButton, isCloseButtonVisibleUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            VisibilityBindings.setVisible(this.quickTourPageIndicator, isIndicatorVisibleUnboxed);
        }
    }
}
