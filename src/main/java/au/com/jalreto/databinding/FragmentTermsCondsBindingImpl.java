/*
 * Binds a terms-and-conditions screen: two observed loading states drive the agree and disagree
 * buttons, and two Boolean values drive the consent checkbox and the subtitle text. Every setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind, and LiveData emissions
 * reach the same bits through onFieldChange. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose own bit, or the full-rebind bit 0x10, is set.
 * The bit each setter sets must match the masks in executeBindings, and the LiveData slot numbers
 * must match the cases in onFieldChange.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;

import unnamed.AnalyticsTracker3;
import androidx.databinding.DataBindingComponent;
import unnamed.LoadingResult;
import unnamed.ResultWrapper;
import unnamed.ViewBindingAdapter;
import au.com.jalreto.R;

public class FragmentTermsCondsBindingImpl extends FragmentTermsCondsBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Maps the detail text, which executeBindings never updates, to slot 5 of the bindings array
     * by id; slots 0 to 4 come from the tags on the bound views.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.termsDetailTxt, 5);
    }
    private final NestedScrollView mboundView0;

    public FragmentTermsCondsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for six slots, which the private constructor casts in place: 0 root
        // scroll view, 1 subtitle, 2 checkbox, 3 agree button, 4 disagree button, 5 detail text; a
        // layout that disagrees fails with a ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private FragmentTermsCondsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, slots 0 and 1, used by the two LiveData
        // setters and by onFieldChange.
        super(bindingComponent, root, 2
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[3]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag each bound view carried for mapBindings; the detail text, found by id, is
        // not among them.
        this.mboundView0.setTag(null);
        this.termsAgreeButton.setTag(null);
        this.termsAgreeCheckBox.setTag(null);
        this.termsDisagreeButton.setTag(null);
        this.termsSubTitleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings sets every bound view even when no
        // variable has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x10 alone already makes every mask in
                // executeBindings match.
                mDirtyFlags = 16L;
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
        // An id this layout does not use changes nothing and returns false; a value of the wrong
        // type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.marketingConsent == variableId) {
            setMarketingConsent((java.lang.Boolean) variable);
        }
        else if (BR.agreeLoadingState == variableId) {
            setAgreeLoadingState((LiveData) variable);
        }
        else if (BR.disagreeLoadingState == variableId) {
            setDisagreeLoadingState((LiveData) variable);
        }
        else if (BR.hasAcceptedPreviousVersion == variableId) {
            setHasAcceptedPreviousVersion((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarketingConsent(java.lang.Boolean MarketingConsent) {
        this.mMarketingConsent = MarketingConsent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.marketingConsent);
        super.requestRebind();
    }
    @Override
    public void setAgreeLoadingState(LiveData AgreeLoadingState) {
        // Moves the observer in slot 0 onto the new LiveData, so its later emissions arrive at
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, AgreeLoadingState);
        this.mAgreeLoadingState = AgreeLoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.agreeLoadingState);
        super.requestRebind();
    }
    @Override
    public void setDisagreeLoadingState(LiveData DisagreeLoadingState) {
        updateLiveDataRegistration(1, DisagreeLoadingState);
        this.mDisagreeLoadingState = DisagreeLoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.disagreeLoadingState);
        super.requestRebind();
    }
    @Override
    public void setHasAcceptedPreviousVersion(java.lang.Boolean HasAcceptedPreviousVersion) {
        this.mHasAcceptedPreviousVersion = HasAcceptedPreviousVersion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasAcceptedPreviousVersion);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers here are the ones given to updateLiveDataRegistration; a true
                // return tells the base class a rebind is due.
                return onChangeAgreeLoadingState((LiveData) object, fieldId);
            case 1 :
                return onChangeDisagreeLoadingState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgreeLoadingState(LiveData AgreeLoadingState, int fieldId) {
        // Only the whole-value notification, BR._all, marks the agree button dirty; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisagreeLoadingState(LiveData DisagreeLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change that arrives while views
            // are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean marketingConsent = mMarketingConsent;
        LiveData agreeLoadingState = mAgreeLoadingState;
        LiveData disagreeLoadingState = mDisagreeLoadingState;
        java.lang.Boolean hasAcceptedPreviousVersion = mHasAcceptedPreviousVersion;
        boolean booleanValue = false;
        boolean agreeLoading = false;
        boolean disagreeLoading = false;
        boolean unboxedHasAcceptedPreviousVersion = false;
        ResultWrapper agreeLoadingStateValue = null;
        ResultWrapper disagreeLoadingStateValue = null;

        if ((dirtyFlags & 0x14L) != 0) {
                // A null consent value unboxes to false.
                booleanValue = ViewDataBinding.safeUnbox(marketingConsent);
            }
        // Mask 0x11 is the agree-state bit plus the full-rebind bit. For example, a later emission
        // of the agree state alone sets 0x1, which matches 0x11 but none of 0x14, 0x12 or 0x18, so
        // only the agree button is rebound.
        if ((dirtyFlags & 0x11L) != 0) {
                if (agreeLoadingState != null) {
                    agreeLoadingStateValue = (ResultWrapper) agreeLoadingState.getValue();
                }
                // A null LiveData or a null value fails the instanceof test, so the button is
                // bound with false.
                agreeLoading = agreeLoadingStateValue instanceof LoadingResult;
            }
        if ((dirtyFlags & 0x12L) != 0) {
                if (disagreeLoadingState != null) {
                    disagreeLoadingStateValue = (ResultWrapper) disagreeLoadingState.getValue();
                }
                disagreeLoading = disagreeLoadingStateValue instanceof LoadingResult;
            }
        if ((dirtyFlags & 0x18L) != 0) {
                unboxedHasAcceptedPreviousVersion = ViewDataBinding.safeUnbox(hasAcceptedPreviousVersion);
            }
        if ((dirtyFlags & 0x11L) != 0) {
            AnalyticsTracker3.bindButtonLoading(this.termsAgreeButton, agreeLoading, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBoolean(this.termsAgreeCheckBox, booleanValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            AnalyticsTracker3.bindButtonLoading(this.termsDisagreeButton, disagreeLoading, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBoolean(this.termsSubTitleText, unboxedHasAcceptedPreviousVersion);
        }
    }
    // dirty flags: 0x1 agreeLoadingState, 0x2 disagreeLoadingState, 0x4 marketingConsent,
    // 0x8 hasAcceptedPreviousVersion, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
