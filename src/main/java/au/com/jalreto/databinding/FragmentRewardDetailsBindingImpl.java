/*
 * Shows an offer's title, description and image, and drives the claim button's loading state from
 * a LiveData. setOffer and setActivateOfferState each store their value and set a dirty bit. The
 * LiveData is also registered as local field 0, so its later emissions reach onFieldChange and set
 * the same bit. executeBindings takes and clears the bits, then updates the button when the state
 * changed and the three offer views when the offer changed, with bit 0x4 forcing both.
 */
package au.com.jalreto.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import unnamed.ButtonBindings;
import unnamed.LoadingResult;
import unnamed.OfferBindingsKt;
import unnamed.ResultWrapper;

public class FragmentRewardDetailsBindingImpl extends FragmentRewardDetailsBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives slots 5 to 11 to views found by id. Slots 0 to 4 hold the views that carry bindings,
     * which makes the 12 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardDetailsScrollView, 5);
        sViewsWithIds.put(R.id.rewardDetailsScrollContent, 6);
        sViewsWithIds.put(R.id.rewardDetailsImageHolder, 7);
        sViewsWithIds.put(R.id.rewardDetailsCloseBtn, 8);
        sViewsWithIds.put(R.id.rewardDetailsTncText, 9);
        sViewsWithIds.put(R.id.rewardDetailsBottomView, 10);
        sViewsWithIds.put(R.id.rewardDetailsExpiry, 11);
    }
    // 0x1: activateOfferState, 0x2: offer, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public FragmentRewardDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRewardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1 because exactly one observable, the activation state, is
        // watched. Each cast relies on the slot numbers in sViewsWithIds and the layout agreeing.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[10], (SvButton) bindings[4], (SvImageView) bindings[8], (SvTextView) bindings[3], (SvTextView) bindings[11], (SvImageView) bindings[1], (View) bindings[7], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (NestedScrollView) bindings[5], (SvTextView) bindings[2], (SvTextView) bindings[9]
        );
        this.rewardDetailsClaimNowBtn.setTag(null);
        this.rewardDetailsDesc.setTag(null);
        this.rewardDetailsImage.setTag(null);
        this.rewardDetailsParentView.setTag(null);
        this.rewardDetailsTitle.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type fails its cast before anything is
        // stored.
        if (BR.offer == variableId) {
            setOffer((Offer) variable);
        }
        else if (BR.activateOfferState == variableId) {
            setActivateOfferState((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(Offer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.offer);
        super.requestRebind();
    }
    @Override
    public void setActivateOfferState(LiveData ActivateOfferState) {
        // Registering first makes the binding stop observing the previous LiveData and observe the
        // new one as local field 0; passing null only unregisters. LiveData emissions are
        // delivered only after a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, ActivateOfferState);
        this.mActivateOfferState = ActivateOfferState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activateOfferState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable. Every other id returns false, so it
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivateOfferState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivateOfferState(LiveData ActivateOfferState, int fieldId) {
        // LiveData changes arrive with field id 0. Only then is the state bit set and true
        // returned, which lets the base class schedule the rebind.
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
            mDirtyFlags = 0;
        }
        Offer offer = mOffer;
        LiveData activateOfferState = mActivateOfferState;
        boolean activateOfferStateValueIsLoading = false;
        if ((dirtyFlags & 0x5L) != 0) {
            ResultWrapper activateOfferStateValue = null;
            // A null LiveData or a null current value leaves the flag false, because instanceof is
            // false for null.
            if (activateOfferState != null) {
                activateOfferStateValue = (ResultWrapper) activateOfferState.getValue();
            }
            // Example: a LoadingResult value gives true and passes true to setLoading, while any
            // other ResultWrapper gives false. A value that is not a ResultWrapper throws at the
            // cast above.
            activateOfferStateValueIsLoading = activateOfferStateValue instanceof LoadingResult;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ButtonBindings.setLoading(this.rewardDetailsClaimNowBtn, activateOfferStateValueIsLoading, Boolean.TRUE);
        }
        // Example: bits 0x1 from a LiveData emission match only the 0x5 mask, so the offer views
        // are not rebound. Bits 0x2 from setOffer match only 0x6, so the button is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            OfferBindingsKt.bindDescription(this.rewardDetailsDesc, offer);
            SvImageView rewardDetailsImage = this.rewardDetailsImage;
            // The placeholder colour is resolved through the image view's context on every offer
            // rebind, and a new ColorDrawable wrapping it is handed to bindImage each time.
            int placeholderColor = getColorFromResource(rewardDetailsImage, R.color.darkGreyPlaceholder);
            OfferBindingsKt.bindImage(rewardDetailsImage, offer, new ColorDrawable(placeholderColor), null);
            OfferBindingsKt.bindTitle(this.rewardDetailsTitle, offer);
        }
    }
}
