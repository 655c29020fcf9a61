/*
 * Binds the feature router layout to its view model by keeping the loading overlay's visibility in
 * step with the model's loadingState LiveData. Setting the model, or a change in the observed
 * LiveData, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears the flags under the lock, registers the current LiveData as local field 0 and hands its
 * Boolean value to the overlay adapter. After construction, each access to mDirtyFlags sits inside
 * synchronized(this).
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

import unnamed.LoadingVisibilityObservable;
import unnamed.McoEnrollmentViewModel2;
import androidx.databinding.DataBindingComponent;
import unnamed.ViewBindingAdapter;

@SuppressWarnings("unchecked")
public class FragmentMcoFeatureRouterBindingImpl extends FragmentMcoFeatureRouterBinding  {

    /**
     * Both are passed to mapBindings, and null means there are no included layouts and no id-only
     * views to collect.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: loading visibility changed, 0x2: view model changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The layout's root FrameLayout, held so its tag can be cleared; no value is bound to it.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * mapBindings fills a two-slot array: index 0 holds the root FrameLayout and index 1 holds the
     * loading overlay.
     */
    public FragmentMcoFeatureRouterBindingImpl(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentMcoFeatureRouterBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 1 is the local field count, matching the single observed slot 0 that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (LoadingOverlayView) bindings[1]
            );
        // The tags that mapBindings used to find the views are cleared, and setRootTag stores this
        // binding on the root so a later bind on that view can find it.
        this.loadingOverlayView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass applies the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 lies inside the 0x7 mask, so the next pass recomputes
            // everything whatever bits were already pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than viewModel, so a caller that sets variables
        // generically can tell the value was not taken.
        boolean variableSet = true;
        // 69 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((McoEnrollmentViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable McoEnrollmentViewModel2 ViewModel) {
        // The field is written before the lock; the flag and the rebind request that follow make
        // the next executeBindings read the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loadingState LiveData registered in executeBindings, and it is the
        // only observed slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(LoadingVisibilityObservable ViewModelLoadingVisibility,
        int fieldId) {
        // fieldId 0 means the whole observed object changed; that is the only case that marks the
        // loading bit.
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
            // Snapshot and reset happen together, so a change arriving during the pass sets a
            // fresh bit and triggers another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelLoadingVisibilityGetValue = false;
        LiveData ViewModelLoadingVisibility = null;
        McoEnrollmentViewModel2 viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    ViewModelLoadingVisibility = viewModel.loadingState;
                }
                // Registering null drops the observer on a previous model's loadingState, so a
                // replaced or cleared model no longer drives the overlay.
                updateLiveDataRegistration(0, ViewModelLoadingVisibility);


                if (ViewModelLoadingVisibility != null) {
                    // safeUnbox turns a null value into false, so with no model, no LiveData or no
                    // value, the adapter receives false.
                    ViewModelLoadingVisibilityGetValue = ViewDataBinding.safeUnbox((Boolean) ViewModelLoadingVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both blocks test the same 0x7 mask, so the overlay is updated on every pass that had
            // any flag set.
            ViewBindingAdapter.setVisible(this.loadingOverlayView, ViewModelLoadingVisibilityGetValue);
        }
    }
}
