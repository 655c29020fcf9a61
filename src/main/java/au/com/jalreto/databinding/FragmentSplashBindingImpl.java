/*
 * Binds the visibility of the splash progress bar to a Boolean LiveData supplied through
 * setIsLoading. The setter registers that LiveData in observable slot 0 and sets bit 0x1; each
 * later change reported for it reaches onFieldChange, sets the same bit and leads to a rebind.
 * executeBindings reads the current value and shows or hides splashProgressBar. A null LiveData or
 * a null value counts as false, so the bar is then hidden.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import unnamed.ViewBindingAdapter;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    /**
     * Null because the splash layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id; slots 0 and 1, the container and the
        // progress bar, are filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_top_guideline, 2);
        sViewsWithIds.put(R.id.txt, 3);
        sViewsWithIds.put(R.id.splash_logo_img, 4);
    }

    /**
     * Bit 0x1 means isLoading changed and 0x2 means invalidate everything; accessed only under
     * synchronized(this).
     */
    private long mDirtyFlags;

    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the isLoading LiveData.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[0], (ImageView) bindings[4]
                , (SvProgressBar) bindings[1], (Guideline) bindings[2]
                , (SvTextView) bindings[3]);
        // Every bit dirty until invalidateAll, at the end of this constructor, sets the flags to
        // 2.
        this.mDirtyFlags = -1L;
        this.splashContainer.setTag(null);
        this.splashProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because executeBindings tests the 0x3 mask, which includes it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only isLoading is recognised; any other id returns false.
        if (BR.isLoading == variableId) {
            setIsLoading((LiveData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(LiveData IsLoading) {
        // Registering first replaces any earlier LiveData in slot 0, and a null argument just
        // drops it.
        updateLiveDataRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the isLoading LiveData, so only it can report a change.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(LiveData IsLoading, int fieldId) {
        // Field id 0 is the only id handled; the true result tells the base class to schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change flagged mid-pass is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses the same LiveData.
        LiveData isLoading = mIsLoading;
        boolean isLoadingGetValue = false;
        Boolean isLoadingGetValue1 = null;

        // Either bit recomputes the value; for example after invalidateAll the flags are 2, and 2
        // & 3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


                if (isLoading != null) {
                    // read isLoading.getValue()
                    isLoadingGetValue1 = (Boolean) isLoading.getValue();
                }


            // safeUnbox turns a null Boolean into false, so a missing value hides the progress
            // bar.
            isLoadingGetValue = ViewDataBinding.safeUnbox(isLoadingGetValue1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setVisible(this.splashProgressBar, isLoadingGetValue);
        }
    }

}
