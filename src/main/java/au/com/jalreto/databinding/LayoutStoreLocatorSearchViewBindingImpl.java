/*
 * Builds the search view binding with the search bar layout included inside it and keeps the two
 * bindings in step. The included bar is observed as local field 0 and registered as a contained
 * binding. Invalidating, checking for pending work, setting the lifecycle owner and executing
 * bindings therefore all pass through to it. A change reported by the bar sets flag 0x1 here,
 * which leads this binding to rebind and, in executeBindings, to run the bar's pending bindings.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutStoreLocatorSearchViewBindingImpl extends LayoutStoreLocatorSearchViewBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. setIncludes on slot 0 says the root holds one include,
        // layout_store_locator_search_bar, whose binding goes into slot 1 and is inflated from
        // that layout id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_store_locator_search_bar"}
            , new int[] {1}
            , new int[] {R.layout.layout_store_locator_search_bar});
        // Slots 2 and 3 come from ids; slot 1 is filled by the include, not by this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeLocatorSearchBackground, 2);
        sViewsWithIds.put(R.id.storeLocatorSearchListItems, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutStoreLocatorSearchViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutStoreLocatorSearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: field 0 is the included bar binding.
        super(bindingComponent, root, 1
            , (au.com.jalreto.databinding.LayoutStoreLocatorSearchBarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the bar binding to this one so that its changes and rebind requests reach this
        // binding.
        setContainedBinding(this.storeLocatorSearch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept separate from flag 0 (0x1) for the bar.
                mDirtyFlags = 0x2L;
        }
        // The bar keeps its own dirty flags, so it is invalidated as well.
        storeLocatorSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (storeLocatorSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the bar observes LiveData with the same owner.
        storeLocatorSearch.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 is observed, so any other id falls through and returns false.
                return onChangeStoreLocatorSearch((au.com.jalreto.databinding.LayoutStoreLocatorSearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreLocatorSearch(au.com.jalreto.databinding.LayoutStoreLocatorSearchBarBinding StoreLocatorSearch, int fieldId) {
        // fieldId 0 means the bar changed as a whole; other property ids are not tracked and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the bar's own pending bindings; this layout has no expressions of its own.
        executeBindingsOn(storeLocatorSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeLocatorSearch
    flag mapping end*/
}
