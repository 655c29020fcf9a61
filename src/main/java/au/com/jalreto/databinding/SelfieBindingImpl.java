/*
 * Binds a selfie layout to a ProfilePhotoViewModel. Two integer LiveData values from the view
 * model are applied directly as View visibility codes on two image borders, and a button click
 * posts to the view model's openSelfieEvent. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates just the views they cover, registering each LiveData it reads so later
 * changes come back through onFieldChange.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.uicomponent.base.SvImageView;

import kotlin.Unit;

import unnamed.ClickCallbackHandler;
import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.OnClickCallback;
import unnamed.ProfilePhotoViewModel;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class SelfieBindingImpl extends SelfieBinding implements ClickCallbackHandler {

    /**
     * Stays null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, placed in slots 4 to 6 of the bindings
     * array, which the private constructor reads as the image view and the two guidelines.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selfieImageView, 4);
        sViewsWithIds.put(R.id.verticalGuidelineCameraButton, 5);
        sViewsWithIds.put(R.id.horizontalGuidelineCameraButton, 6);
    }

    private final ConstraintLayout mboundView0;
    private final ImageButton mboundView3;
    private final View.OnClickListener mCallback1;
    // Flag bits: 1 = maxPhotoCount changed, 2 = photoCount changed, 4 = view model set, 8 = full rebind
    private long mDirtyFlags;

    /**
     * Bindings array slots: 0 is the root ConstraintLayout, 1 is emptyBorder, 2 is imageBorder, 3
     * is the button, and 4 to 6 follow sViewsWithIds. The 2 passed to super is the number of
     * LiveData slots observed.
     */
    private SelfieBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2, (SvImageView) bindings[1], (Guideline) bindings[6], (SvImageView) bindings[2], (SvImageView) bindings[4], (Guideline) bindings[5]);
        // -1 marks every bit dirty until invalidateAll below replaces the flags with the
        // full-rebind bit 8.
        mDirtyFlags = -1L;
        emptyBorder.setTag(null);
        imageBorder.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (ImageButton) bindings[3];
        mboundView3.setTag(null);
        setRootTag(view);
        // Built once here, but it is attached to the button in executeBindings only when bit 8 is
        // set.
        mCallback1 = new OnClickCallback(1, 0, this);
        invalidateAll();
    }

    public SelfieBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Fills 7 slots, one per bound or id-carrying view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 1, which holds photoCount. A fieldId of 0 means the LiveData value
     * itself changed; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelEmptyVisibility(LiveData<Integer> photoCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Handles local field 0, which holds maxPhotoCount, and sets bit 1.
     */
    private boolean onChangeViewModelPhotoTakenVisibility(LiveData<Integer> maxPhotoCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId and view are not used. Without a view model the click is dropped.
        ProfilePhotoViewModel profilePhotoViewModel = mViewModel;
        if (profilePhotoViewModel != null) {
            profilePhotoViewModel.openSelfieEvent.setValue(Unit.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        int count;
        int selfieCount = 0;
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps any bits set while this method
            // runs for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfilePhotoViewModel profilePhotoViewModel = mViewModel;

        // 15 covers all four bits. 13 is 1|4|8 (maxPhotoCount, view model, full rebind), and 14 is
        // 2|4|8 (photoCount, view model, full rebind).
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                LiveData<Integer> maxPhotoCount = null;
                if (profilePhotoViewModel != null) {
                    maxPhotoCount = profilePhotoViewModel.maxPhotoCount;
                }
                updateLiveDataRegistration(0, maxPhotoCount);
                // safeUnbox turns null into 0, which equals View.VISIBLE, so a missing view model
                // or an unset value shows the border.
                count = ViewDataBinding.safeUnbox(maxPhotoCount != null ? maxPhotoCount.getValue() : null);
            } else {
                count = 0;
            }
            if ((dirtyFlags & 14L) != 0) {
                LiveData<Integer> photoCount = null;
                if (profilePhotoViewModel != null) {
                    photoCount = profilePhotoViewModel.photoCount;
                }
                updateLiveDataRegistration(1, photoCount);
                selfieCount = ViewDataBinding.safeUnbox(photoCount != null ? photoCount.getValue() : null);
            }
        } else {
            count = 0;
        }
        // Example: flags = 1 gives 1 & 13 nonzero, so count is read and imageBorder is updated. 1
        // & 14 is 0, so emptyBorder is left alone and selfieCount's default of 0 is never applied.
        if ((dirtyFlags & 14L) != 0) {
            // The integer goes straight into setVisibility, so the LiveData must hold VISIBLE,
            // INVISIBLE or GONE.
            emptyBorder.setVisibility(selfieCount);
        }
        if ((13L & dirtyFlags) != 0) {
            imageBorder.setVisibility(count);
        }
        if ((dirtyFlags & 8L) != 0) {
            mboundView3.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a rebind is still pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone lies in both 13 and 14, so it drives every
            // update, including the click listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the ids passed to updateLiveDataRegistration in
        // executeBindings.
        if (localFieldId == 0) {
            return onChangeViewModelPhotoTakenVisibility((LiveData<Integer>) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelEmptyVisibility((LiveData<Integer>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable accepted; any other id returns false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ProfilePhotoViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ProfilePhotoViewModel profilePhotoViewModel) {
        mViewModel = profilePhotoViewModel;
        synchronized (this) {
            // Bit 4 makes executeBindings read both LiveData values again from the new model.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
