/*
 * Binds the terms loading screen: one observed Boolean drives the loading image, and two observed
 * results, the terms and the sign-out state, together drive the error image, texts and buttons.
 * Each setter moves its LiveData into a fixed observer slot, sets its dirty bit and requests a
 * rebind, and emissions come back through onFieldChange to the same bit. executeBindings takes and
 * clears the bits under the lock, then updates the loading image when bit 0x1 or the full bit 0x8
 * is set, and the five error views when 0x2, 0x4 or 0x8 is set.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;
import unnamed.ResultWrapper;
import unnamed.ViewStateHelper;
import unnamed.ViewBindingAdapter;

public class FragmentTermsCondsLoadingBindingImpl extends FragmentTermsCondsLoadingBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The spacer, which has no binding, is found by id into slot 7; slots 0 to 6 come from the
        // tags on the bound views.
        viewsWithIds.put(R.id.spacer, 7);
    }

    public FragmentTermsCondsLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 container, 1 loading image, 2 error image, 3 error title, 4 error
        // message, 5 retry button, 6 logout button, 7 spacer; the private constructor casts each
        // in that mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private FragmentTermsCondsLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 the loading flag, 1 the terms result, 2 the sign-out result.
        super(bindingComponent, root, 3
            , (android.widget.Space) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[5]
            );
        // The spacer, found by id, is left out of this tag clearing.
        this.termsLoadingContainer.setTag(null);
        this.termsLoadingErrorImage.setTag(null);
        this.termsLoadingErrorMsgTxt.setTag(null);
        this.termsLoadingErrorTitleTxt.setTag(null);
        this.termsLoadingImage.setTag(null);
        this.termsLoadingLogoutButton.setTag(null);
        this.termsLoadingRetryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone makes both masks, 0x9 and 0xe, match, so the first pass sets every
                // bound view.
                mDirtyFlags = 8L;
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
        // An unknown id changes nothing and returns false; a non-LiveData value for a known id
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.isTermsCondLoading == variableId) {
            setIsTermsCondLoading((LiveData) variable);
        }
        else if (BR.userTermsCond == variableId) {
            setUserTermsCond((LiveData) variable);
        }
        else if (BR.isSigningOut == variableId) {
            setIsSigningOut((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTermsCondLoading(LiveData IsTermsCondLoading) {
        // Slot 0 must agree with case 0 in onFieldChange, or this LiveData's emissions would set
        // another variable's bit.
        updateLiveDataRegistration(0, IsTermsCondLoading);
        this.mIsTermsCondLoading = IsTermsCondLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTermsCondLoading);
        super.requestRebind();
    }
    @Override
    public void setUserTermsCond(LiveData UserTermsCond) {
        updateLiveDataRegistration(1, UserTermsCond);
        this.mUserTermsCond = UserTermsCond;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userTermsCond);
        super.requestRebind();
    }
    @Override
    public void setIsSigningOut(LiveData IsSigningOut) {
        updateLiveDataRegistration(2, IsSigningOut);
        this.mIsSigningOut = IsSigningOut;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSigningOut);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return reports that a dirty bit was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeIsTermsCondLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeUserTermsCond((LiveData) object, fieldId);
            case 2 :
                return onChangeIsSigningOut((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsTermsCondLoading(LiveData IsTermsCondLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserTermsCond(LiveData UserTermsCond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSigningOut(LiveData IsSigningOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        LiveData isTermsCondLoading = mIsTermsCondLoading;
        LiveData userTermsCond = mUserTermsCond;
        LiveData isSigningOut = mIsSigningOut;
        boolean booleanValue = false;
        ResultWrapper userTermsCondValue = null;
        ResultWrapper isSigningOutValue = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // The loading LiveData's value is read as a Boolean; a null LiveData or a null
                // value gives false.
                booleanValue = ViewDataBinding.safeUnbox(isTermsCondLoading != null ? (java.lang.Boolean) isTermsCondLoading.getValue() : null);
        }
        // Mask 0xe is bits 0x2, 0x4 and 0x8: a change in either result rereads both, because each
        // error view takes both values. For example, a sign-out emission sets 0x4, which matches
        // 0xe but not 0x9, so the five error views update and the loading image does not.
        if ((dirtyFlags & 0xeL) != 0) {
                // A null LiveData leaves its value null, and that null is passed to
                // updateVisibility as it is.
                if (userTermsCond != null) {
                    userTermsCondValue = (ResultWrapper) userTermsCond.getValue();
                }
                if (isSigningOut != null) {
                    isSigningOutValue = (ResultWrapper) isSigningOut.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewStateHelper.updateVisibility(this.termsLoadingErrorImage, userTermsCondValue, isSigningOutValue);
            ViewStateHelper.updateVisibility(this.termsLoadingErrorMsgTxt, userTermsCondValue, isSigningOutValue);
            ViewStateHelper.updateVisibility(this.termsLoadingErrorTitleTxt, userTermsCondValue, isSigningOutValue);
            ViewStateHelper.updateVisibility(this.termsLoadingLogoutButton, userTermsCondValue, isSigningOutValue);
            ViewStateHelper.updateVisibility(this.termsLoadingRetryButton, userTermsCondValue, isSigningOutValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBoolean(this.termsLoadingImage, booleanValue);
        }
    }
    // dirty flags: 0x1 isTermsCondLoading, 0x2 userTermsCond, 0x4 isSigningOut, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
