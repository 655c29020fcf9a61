/*
 * Binds fragment_mco_shop so that the loading overlay's visibility comes straight from the
 * CheckoutViewModel's loadingOverlayVisibility LiveData, read as an Integer. Bits in mDirtyFlags
 * record what changed: 0x1 for a LiveData emission, 0x2 for a new view model and 0x4 for
 * invalidateAll. executeBindings consumes them in one pass. The camera preview and the react view
 * are only captured by id and are never written here.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.reactnative.bridge.SyviRiaReactView;
import au.com.jalreto.ui.LoadingOverlayView;

import unnamed.CheckoutViewModel;
import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;

public class FragmentMcoShopBindingImpl extends FragmentMcoShopBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mco_shop_camera_preview, 2);
        sViewsWithIds.put(R.id.mco_shop_react_view, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentMcoShopBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, from index 0 up to the highest index 3 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMcoShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for loadingOverlayVisibility.
        super(bindingComponent, root, 1
            , (LoadingOverlayView) bindings[1]
            , (PreviewView) bindings[2]
            , (SyviRiaReactView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Only the overlay and the root were found by tag, so only their tags are cleared.
        this.mcoLoadingOverlayView.setTag(null);
        this.mcoShopRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it replaces the initial -1 with a single bit
                // that still falls inside the 0x7 mask in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel is reported as not handled by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The emitting object is passed on, but the handler looks only at fieldId.
                return onChangeViewModelLoadingOverlayVisibility((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true so a rebind follows; any other fieldId returns false
     * and marks nothing.
     */
    private boolean onChangeViewModelLoadingOverlayVisibility(LiveData ViewModelLoadingOverlayVisibility, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a change made during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingOverlayVisibilityGetValue = 0;
        LiveData viewModelLoadingOverlayVisibility = null;
        CheckoutViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingOverlayVisibility
                    viewModelLoadingOverlayVisibility = viewModel.loadingOverlayVisibility;
                }
                // Re-registers slot 0 on the current model's LiveData, or clears it for a null
                // model, so only the current model's emissions mark this binding dirty.
                updateLiveDataRegistration(0, viewModelLoadingOverlayVisibility);

                // read viewModel.loadingOverlayVisibility.getValue()
                viewModelLoadingOverlayVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoadingOverlayVisibility != null ? (Integer) viewModelLoadingOverlayVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The Integer goes straight to setVisibility, so the LiveData must hold a View
            // visibility constant. A null model or a null value unboxes to 0, which is
            // View.VISIBLE.
            this.mcoLoadingOverlayView.setVisibility(viewModelLoadingOverlayVisibilityGetValue);
        }
    }
}
