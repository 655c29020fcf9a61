/*
 * Builds the fuel section binding. sViewsWithIds gives the carousel, its indicator and the
 * updated-time text slots 1 to 3. mapBindings fills a 4-slot array with the root in slot 0, and
 * the constructor passes slots 1 to 3 up in order. Dirty tracking is a single bit: invalidateAll
 * sets it and executeBindings clears it without touching any view.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutStoreLocatorDetailsSuccessFuelBindingImpl extends LayoutStoreLocatorDetailsSuccessFuelBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three ids plus the root slot give the count of 4 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelCarousel, 1);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelCarouselIndicator, 2);
        sViewsWithIds.put(R.id.storeLocatorDetailsFuelUpdatedTime, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public LayoutStoreLocatorDetailsSuccessFuelBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Here the superclass parameter order matches the index order: 1, 2, 3.
     */
    private LayoutStoreLocatorDetailsSuccessFuelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.jalreto.ui.CarouselRecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            );
        // The root ConstraintLayout is kept private; only the three child views are public.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so every field is assigned before a rebind is requested.
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
