/*
 * Binds a RegistrationViewModel to a layout whose root FrameLayout holds a LoadingOverlayView, and
 * shows or hides the overlay from the model's loadingVisibility LiveData. Changes are recorded as
 * bits in mDirtyFlags: 0x1 when that LiveData emits, 0x2 when a new view model is set, and 0x4
 * after invalidateAll. setViewModel and the LiveData handler only set bits and ask for a rebind.
 * executeBindings later reads the bits, moves the observer to the current LiveData and passes the
 * Boolean to the overlay.
 */
package au.com.jalreto.databinding;

import au.com.jalreto.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.ui.LoadingOverlayView;

import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.RegistrationViewModel;
import unnamed.ViewBindingAdapter;

public class FragmentMcoRegistrationRouterBindingImpl extends FragmentMcoRegistrationRouterBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentMcoRegistrationRouterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views, the root FrameLayout at index 0 and the overlay at index
        // 1. Both are found by their binding tags, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMcoRegistrationRouterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the loadingVisibility
        // LiveData.
        super(bindingComponent, root, 1
            , (LoadingOverlayView) bindings[1]
            );
        // Clears the binding tag that let mapBindings find this view.
        this.loadingOverlayView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings reads the view model even while it
        // is still null.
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
            // True from construction until an executeBindings pass clears the flags and no later
            // change sets a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told about the new variable, then requestRebind schedules
        // executeBindings, which will see bit 0x2.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the only change id handled. Returning true lets the base class schedule a
     * rebind, while other ids return false and mark nothing.
     */
    private boolean onChangeViewModelLoadingVisibility(LoadingVisibilityObservable ViewModelLoadingVisibility, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingVisibilityGetValue = false;
        LiveData viewModelLoadingVisibility = null;
        RegistrationViewModel viewModel = mViewModel;

        // 0x7 is 0x1|0x2|0x4, so a new view model, a LiveData emission or invalidateAll each cause
        // the value to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.loadingVisibility;
                }
                // Moves slot 0's observer off any previous LiveData onto the current one, or drops
                // it when the view model is null, so an old model's emissions no longer reach this
                // binding.
                updateLiveDataRegistration(0, viewModelLoadingVisibility);

                // read (viewModel.loadingVisibility == null) ? (false) : (viewModel.loadingVisibility.getValue())
                viewModelLoadingVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoadingVisibility == null  ? null : (Boolean) viewModelLoadingVisibility.getValue());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or a null LiveData value unboxes to false, and false is what
            // setViewVisible receives.
            ViewBindingAdapter.setViewVisible(this.loadingOverlayView, viewModelLoadingVisibilityGetValue);
        }
    }
}
