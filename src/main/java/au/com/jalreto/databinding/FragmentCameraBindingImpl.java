/*
 * Binds the camera layout to a SelfieCaptureViewModel: the flash button's visibility and opacity
 * and the loading overlay's visibility follow three LiveData values on the model. Each source owns
 * one dirty bit (0x1 torchEnabled, 0x2 flashEnabled, 0x4 loadingVisibility), with 0x8 for the
 * model itself and 0x10 for a full invalidation. setViewModel and the LiveData change callbacks
 * set bits. executeBindings takes and clears the bits under the lock, then re-reads only the
 * affected values, re-registers observers in local slots 0 to 2 and updates only the matching
 * views.
 */
package au.com.jalreto.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.SelfieCaptureViewModel;
import unnamed.ViewBindingAdapter;

public class FragmentCameraBindingImpl extends FragmentCameraBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 3 to 6; the flash button (1) and loading
        // overlay (2) are the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewView, 3);
        sViewsWithIds.put(R.id.previewViewFeedback, 4);
        sViewsWithIds.put(R.id.cameraSwitchButton, 5);
        sViewsWithIds.put(R.id.cameraCaptureButton, 6);
    }

    private final FrameLayout mboundView0;

    public FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, two bound views and four id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each LiveData slot used by updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageButton) bindings[1]
                , (au.com.jalreto.ui.LoadingOverlayView) bindings[2]
                , (androidx.camera.view.PreviewView) bindings[3]
                , (androidx.camera.view.PreviewView) bindings[4]
        );
        this.flashButton.setTag(null);
        this.loadingOverlayView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 falls inside every mask in executeBindings, so a full invalidation
            // refreshes all three view updates.
            mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((SelfieCaptureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelfieCaptureViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model re-reads and
            // re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 torchEnabled, 1
        // flashEnabled, 2 loadingVisibility.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlashAvailable((LoadingVisibilityObservable) object, fieldId);
            case 1:
                return onChangeViewModelFlashEnabled((LoadingVisibilityObservable) object, fieldId);
            case 2:
                return onChangeViewModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFlashAvailable(LoadingVisibilityObservable ViewModelFlashAvailable, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit and returns true; any other field id
        // leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlashEnabled(LoadingVisibilityObservable ViewModelFlashEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingVisibility(LoadingVisibilityObservable ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelfieCaptureViewModel viewModel = mViewModel;
        LiveData<?> viewModelFlashAvailable = null;
        LiveData<?> viewModelFlashEnabled = null;
        LiveData<?> viewModelLoadingVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlashAvailable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlashEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility = false;
        float viewModelFlashEnabledAlpha = 0f;

        // 0x1f covers all five bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 matches a full invalidation, a new model or a torchEnabled change.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.torchEnabled
                if (viewModel != null) {
                    viewModelFlashAvailable = viewModel.torchEnabled;
                }
                // Re-registering on each pass moves the observer onto the current model's
                // LiveData; a null model registers null and stops observing slot 0.
                updateLiveDataRegistration(0, viewModelFlashAvailable);
                // A null LiveData or a null value unboxes to false, which later hides the flash
                // button.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlashAvailable = ViewDataBinding.safeUnbox(
                        viewModelFlashAvailable != null ? (Boolean) viewModelFlashAvailable.getValue() : null);
            }
            // 0x1a matches a full invalidation, a new model or a flashEnabled change.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.flashEnabled
                if (viewModel != null) {
                    viewModelFlashEnabled = viewModel.flashEnabled;
                }
                updateLiveDataRegistration(1, viewModelFlashEnabled);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlashEnabled = ViewDataBinding.safeUnbox(
                        viewModelFlashEnabled != null ? (Boolean) viewModelFlashEnabled.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelFlashEnabled ? 0x40L : 0x20L;
                }
                // full opacity when the flash is on, half when off
                viewModelFlashEnabledAlpha = androidxDatabindingViewDataBindingSafeUnboxViewModelFlashEnabled ? 1.0f : 0.5f;
            }
            // 0x1c matches a full invalidation, a new model or a loadingVisibility change.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.loadingVisibility
                if (viewModel != null) {
                    viewModelLoadingVisibility = viewModel.loadingVisibility;
                }
                updateLiveDataRegistration(2, viewModelLoadingVisibility);
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility = ViewDataBinding.safeUnbox(
                        viewModelLoadingVisibility != null ? (Boolean) viewModelLoadingVisibility.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0 && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            // Runs only when 0x1a matched and the build SDK is HONEYCOMB or later; a null
            // flashEnabled value unboxes to false and gives 0.5.
            this.flashButton.setAlpha(viewModelFlashEnabledAlpha);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: a torchEnabled change alone leaves dirtyFlags at 0x1, which matches 0x19
            // but neither 0x1a nor 0x1c, so only this visibility update runs.
            ViewBindingAdapter.setVisible(this.flashButton, androidxDatabindingViewDataBindingSafeUnboxViewModelFlashAvailable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The overlay is visible only when loadingVisibility holds true; null or false passes
            // false.
            ViewBindingAdapter.setVisible(this.loadingOverlayView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
