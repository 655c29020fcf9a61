/*
 * Binds the visibility of the loading overlay to the view model's loadingVisibility LiveData of
 * Integer. setViewModel sets bit 0x2, a change reported for the registered LiveData sets 0x1, and
 * both lead to a rebind. executeBindings re-registers the LiveData, reads its value and hands it
 * straight to setVisibility, so the value has to be one of the View visibility constants. A null
 * view model, LiveData or value unboxes to 0, which is View.VISIBLE, so the overlay then shows.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsBottomSheetView;
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorSearchView;
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel;

import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;

public class FragmentStoreLocatorBindingImpl extends FragmentStoreLocatorBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The map, search view and bottom sheet are found by id; slots 0 and 1, the coordinator
        // layout and the overlay, are filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_locator_maps, 2);
        sViewsWithIds.put(R.id.store_locator_search_view, 3);
        sViewsWithIds.put(R.id.store_locator_bottom_sheet, 4);
    }

    /**
     * Bit 0x1 means loadingVisibility changed, 0x2 a new view model, 0x4 invalidate everything;
     * accessed only under synchronized(this).
     */
    private long mDirtyFlags;

    public FragmentStoreLocatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentStoreLocatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the loadingVisibility LiveData.
        super(bindingComponent, root, 1,
                (CoordinatorLayout) bindings[0], (LoadingOverlayView) bindings[1]
                , (StoreLocatorDetailsBottomSheetView) bindings[4]
                , (FragmentContainerView) bindings[2]
                , (StoreLocatorSearchView) bindings[3]);
        // Every bit dirty until invalidateAll, at the end of this constructor, narrows the flags
        // to 4.
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        this.loadingOverlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because executeBindings tests the 0x7 mask.
            mDirtyFlags = 4L;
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
        // Only viewModel is recognised; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((StoreLocatorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StoreLocatorViewModel ViewModel) {
        // The reference is stored before the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot executeBindings registers.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingVisibility(LoadingVisibilityObservable ViewModelLoadingVisibility, int fieldId) {
        // Field id 0 is the only id handled; true makes the base class schedule a rebind.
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
        // Snapshot and clear together so a change flagged during the pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelLoadingVisibility = null;
        int viewModelLoadingVisibilityGetValue = 0;
        // Read once so the pass uses one view model throughout.
        StoreLocatorViewModel viewModel = mViewModel;
        Integer viewModelLoadingVisibilityGetValue1 = null;

        // Any of the three bits recomputes the visibility; with no view model the value stays
        // null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.loadingVisibility
                viewModelLoadingVisibility = viewModel.loadingVisibility;
            }

            // Re-registers each pass so that a new view model moves observation to its LiveData;
            // null drops the old registration.
            updateLiveDataRegistration(0, viewModelLoadingVisibility);


            if (viewModelLoadingVisibility != null) {
                // read viewModel.loadingVisibility.getValue()
                viewModelLoadingVisibilityGetValue1 = (Integer) viewModelLoadingVisibility.getValue();
            }


            // A null Integer becomes 0 here; for example, before the LiveData holds a value the
            // overlay is set to 0, that is View.VISIBLE.
            viewModelLoadingVisibilityGetValue =
                    ViewDataBinding.safeUnbox(viewModelLoadingVisibilityGetValue1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The integer is used as-is, with no mapping from a flag to a visibility constant.
            this.loadingOverlayView.setVisibility(viewModelLoadingVisibilityGetValue);
        }
    }

}
