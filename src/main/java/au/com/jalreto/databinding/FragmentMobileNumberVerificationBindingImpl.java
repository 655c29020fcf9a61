/*
 * Binds an AuthViewModel2 to the mobile number verification layout through three observed LiveData
 * fields. messageState sets the TextInputLayout's error, signedInState shows or hides the loading
 * overlay, and busyState enables or disables the verify button. Each source has its own dirty bit
 * (0x1, 0x2 and 0x4), with 0x8 for a new view model and 0x10 for invalidateAll. executeBindings
 * tests a mask per view, so an emission refreshes only the view that depends on it. Local field
 * slots 0, 1 and 2 follow the same order as those bits.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AuthViewModel2;
import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.ViewBindingAdapter;

public class FragmentMobileNumberVerificationBindingImpl extends FragmentMobileNumberVerificationBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.mobile_number_field_title, 8);
        sViewsWithIds.put(R.id.mobile_number_entry_field, 9);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentMobileNumberVerificationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMobileNumberVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 3
            , (SvImageView) bindings[4]
            , (LoadingOverlayView) bindings[3]
            , (TextInputEditText) bindings[9]
            , (SvTextView) bindings[8]
            , (SvButton) bindings[2]
            , (SvProgressBar) bindings[5]
            , (SvTextView) bindings[7]
            , (TextInputLayout) bindings[1]
            , (SvTextView) bindings[6]
            );
        // Clears the tags on the four tagged views: overlay, root, verify button and input layout.
        this.loadingOverlayView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileNumberVerifyButton.setTag(null);
        this.tilMobileNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so a full invalidate refreshes
                // all three bound views.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in every mask, so a new view model causes all three LiveData fields to
            // be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the order of the updateLiveDataRegistration calls: 0 for
        // messageState, 1 for signedInState and 2 for busyState. The handlers look only at
        // fieldId, never at the cast object.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobileNumberValidationError((LoadingVisibilityObservable) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
            case 2 :
                return onChangeViewModelIsMobileNumberValid((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x4 is covered only by mask 0x1c, which is the verify button's block.
     */
    private boolean onChangeViewModelIsMobileNumberValid(LoadingVisibilityObservable ViewModelIsMobileNumberValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is covered only by mask 0x1a, which is the overlay's block.
     */
    private boolean onChangeViewModelLoadingVisibility(LoadingVisibilityObservable ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is covered only by mask 0x19, which is the error block.
     */
    private boolean onChangeViewModelMobileNumberValidationError(LoadingVisibilityObservable ViewModelMobileNumberValidationError, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock means an emission during this pass sets new bits
            // and leads to another rebind.
            mDirtyFlags = 0;
        }
        String viewModelMobileNumberValidationErrorGetValue = null;
        boolean tilMobileNumberErrorEnabled = false;
        LiveData viewModelMobileNumberValidationError = null;
        boolean viewModelLoadingVisibilityGetValue = false;
        boolean viewModelIsMobileNumberValidGetValue = false;
        AuthViewModel2 viewModel = mViewModel;
        LiveData viewModelLoadingVisibility = null;
        LiveData viewModelIsMobileNumberValid = null;

        // 0x1f is the union of all five bits; if none is set, no LiveData is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10|0x8|0x1. For example, if only busyState emits, dirtyFlags is 0x4 and
            // 0x4 & 0x19 is 0, so the error text is left as it is.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileNumberValidationError
                        viewModelMobileNumberValidationError = viewModel.messageState;
                    }
                    // Moves slot 0's observer to the current model's messageState, or clears it
                    // when the model is null.
                    updateLiveDataRegistration(0, viewModelMobileNumberValidationError);

                    if (viewModelMobileNumberValidationError != null) {
                        // read viewModel.mobileNumberValidationError.getValue()
                        viewModelMobileNumberValidationErrorGetValue = (String) viewModelMobileNumberValidationError.getValue();
                    }

                    // read viewModel.mobileNumberValidationError.getValue().empty
                    boolean mobileNumberValidationErrorEmpty = viewModelMobileNumberValidationErrorGetValue != null ? viewModelMobileNumberValidationErrorGetValue.equals("") : false;
                if((dirtyFlags & 0x19L) != 0) {
                    if(mobileNumberValidationErrorEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // Error display is enabled unless the message is exactly the empty string. ""
                    // gives false, while a null value or a null model gives true together with a
                    // null error text.
                    tilMobileNumberErrorEnabled = !mobileNumberValidationErrorEmpty;
            }
            // 0x1a is 0x10|0x8|0x2, so this block runs on a full invalidate, a new model or a
            // signedInState emission.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.signedInState;
                    }
                    // Slot 1 follows signedInState; a null model or a null value unboxes to false.
                    updateLiveDataRegistration(1, viewModelLoadingVisibility);

                    // read viewModel.loadingVisibility.getValue()
                    viewModelLoadingVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? (Boolean) viewModelLoadingVisibility.getValue() : null);
            }
            // 0x1c is 0x10|0x8|0x4, so busyState emissions trigger this block along with the two
            // shared bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMobileNumberValid
                        viewModelIsMobileNumberValid = viewModel.busyState;
                    }
                    // Slot 2 follows busyState; a null model or a null value unboxes to false.
                    updateLiveDataRegistration(2, viewModelIsMobileNumberValid);

                    // read viewModel.isMobileNumberValid.getValue()
                    viewModelIsMobileNumberValidGetValue = ViewDataBinding.safeUnbox(viewModelIsMobileNumberValid != null ? (Boolean) viewModelIsMobileNumberValid.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsMobileNumberValidGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The overlay receives signedInState's Boolean, which is false when it is absent.
            ViewBindingAdapter.setViewVisible(this.loadingOverlayView, viewModelLoadingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The button is enabled only while busyState holds true; null or false leaves it
            // disabled.
            this.mobileNumberVerifyButton.setEnabled(viewModelIsMobileNumberValidGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The message and the enabled flag come from the same read in this pass, so they
            // always reflect one emission.
            this.tilMobileNumber.setError(viewModelMobileNumberValidationErrorGetValue);
            this.tilMobileNumber.setErrorEnabled(tilMobileNumberErrorEnabled);
        }
    }
}
