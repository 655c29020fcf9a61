/*
 * Concrete binding for the biometric registration screen. It maps ten views into slots and
 * observes the isAuthenticating LiveData as local field 0. In executeBindings it shows the loading
 * overlay only while that LiveData holds a LoadingResult. Setting isAuthenticating, or a value
 * change from the LiveData, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x4, and
 * either bit makes executeBindings recompute. The view model is only stored, so setting it
 * schedules no work.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import unnamed.LoadingResult;
import unnamed.McoRepositoryHolder;
import unnamed.ResultWrapper;
import unnamed.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class McoRegisterNewBiometricFragmentBindingImpl extends McoRegisterNewBiometricFragmentBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 9. Slot 1, the loading overlay, has no entry here and is filled
     * through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.detail, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.buttonsContainer, 7);
        sViewsWithIds.put(R.id.enableBiometrics, 8);
        sViewsWithIds.put(R.id.bioDoItLater, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public McoRegisterNewBiometricFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, the overlay and the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private McoRegisterNewBiometricFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for the isAuthenticating LiveData.
        super(bindingComponent, root, 1
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[6]
            , (au.com.jalreto.ui.LoadingOverlayView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvProgressBar) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the overlay both carry binding tags, which are cleared once they are
        // placed.
        this.mcoBiometricRegisterLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, kept apart from 0x1 for isAuthenticating.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id; an unknown id leaves variableSet false, telling the caller the
        // variable was not accepted.
        if (BR.isAuthenticating == variableId) {
            setIsAuthenticating((LiveData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((McoRepositoryHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAuthenticating(@Nullable LiveData IsAuthenticating) {
        // Points observation slot 0 at the new LiveData, so its value changes arrive in
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, IsAuthenticating);
        this.mIsAuthenticating = IsAuthenticating;
        synchronized(this) {
            // Marks isAuthenticating dirty under the same lock that guards every other access to
            // mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAuthenticating);
        super.requestRebind();
    }
    public void setViewModel(@Nullable McoRepositoryHolder ViewModel) {
        // Only stores the value; no dirty bit, notification or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field; any other id returns false and causes no
                // rebind.
                return onChangeIsAuthenticating((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsAuthenticating(LiveData IsAuthenticating, int fieldId) {
        // fieldId 0 is the LiveData's whole-value change and the only id handled.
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
        // Copies and clears the flags under the lock, then works from the copy, so a change
        // arriving during the rebind sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts false, so a null LiveData or a null value hides the overlay.
        boolean IsAuthenticateIsLoadingResult = false;
        LiveData IsAuthenticating = mIsAuthenticating;

        // 0x5 is isAuthenticating (0x1) plus the full rebind (0x4). For example, flags 0x1 give
        // 0x1 & 0x5 = 0x1, so the value is read; flags 0x2 would give 0 and skip it.
        if ((dirtyFlags & 0x5L) != 0) {
            // The value must be a ResultWrapper or null, otherwise the cast throws
            // ClassCastException.
            if (IsAuthenticating != null) {
                // read isAuthenticating.value
                ResultWrapper IsAuthenticatingValue = (ResultWrapper) IsAuthenticating.getValue();
                // A LoadingResult gives true; any other ResultWrapper gives false.
                if (IsAuthenticatingValue != null) {
                    // read isAuthenticating.value.isLoadingResult
                    IsAuthenticateIsLoadingResult = IsAuthenticatingValue instanceof LoadingResult;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same mask, so visibility is pushed only when the value may have changed;
            // with neither bit set, the overlay keeps its current state.
            ViewBindingAdapter.setVisible(this.mcoBiometricRegisterLoading, IsAuthenticateIsLoadingResult);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAuthenticating
    flag mapping end*/
}
