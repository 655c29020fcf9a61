/*
 * Binds OrdersViewModel.loadingVisibility to the loading overlay's visibility. Three dirty bits
 * track the work: 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for invalidateAll.
 * setViewModel and onFieldChange raise bits. executeBindings takes and clears the mask,
 * re-registers the observer on the current LiveData in local field slot 0, and applies its value
 * to the overlay. Any of the three bits causes the full update.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.com.jalreto.ui.LoadingOverlayView;

import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.OrdersViewModel;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentPayNGoOrdersBindingImpl extends FragmentPayNGoOrdersBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list has an id without an expression and gets slot 2. The root (slot 0) and the
        // overlay (slot 1) are found through their layout tags.
        sViewsWithIds.put(R.id.basicOrdersList, 2);
    }
    private final ConstraintLayout mboundView0;

    public FragmentPayNGoOrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPayNGoOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the loadingVisibility LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (LoadingOverlayView) bindings[1]
            );
        this.landingProgressBar.setTag(null);
        // The root view is kept in this class because the superclass has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 starts the first pass with a clean mask; the 0x7 test in
                // executeBindings accepts it as a full rebind.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((OrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raising 0x2 makes the next pass read loadingVisibility from the new model and move
            // the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingVisibility(LoadingVisibilityObservable ViewModelLoadingVisibility, int fieldId) {
        // A LiveData update reports field id 0. Returning true after raising 0x1 tells the library
        // a rebind is needed.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrdersViewModel viewModel = mViewModel;
        // Any of the three bits (0x1 value, 0x2 model, 0x4 invalidate) recomputes the visibility.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        int viewModelLoadingVisibilityViewVisible = 0;

        if (viewModelDirtyFlags != 0) {
                LiveData viewModelLoadingVisibility;
                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.loadingVisibility;
                } else {
                    viewModelLoadingVisibility = null;
                }

                    // Drops the observer on any previous LiveData and observes this one in slot 0,
                    // or observes nothing when it is null. The library delivers LiveData updates
                    // only while the binding has a lifecycle owner.
                    this.updateLiveDataRegistration(0, viewModelLoadingVisibility);
                    // read viewModel.loadingVisibility.value
                    Integer viewModelLoadingVisibilityValue = (viewModelLoadingVisibility != null) ? (Integer) viewModelLoadingVisibility.getValue() : null;
                    // safeUnbox turns a null value into 0, which equals View.VISIBLE. A null view
                    // model or an unset value therefore shows the overlay.
                    viewModelLoadingVisibilityViewVisible = ViewDataBinding.safeUnbox(viewModelLoadingVisibilityValue);
        }
        if (viewModelDirtyFlags != 0) {
            this.landingProgressBar.setVisibility(viewModelLoadingVisibilityViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
