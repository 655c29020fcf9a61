/*
 * Concrete binding for view_claim_reward_dialog that pushes the current offer into the dialog's
 * description text and image. The constructor collects every view into an 11-slot array through
 * mapBindings and hands the slots to the superclass. It then forces a first full refresh with
 * invalidateAll. setOffer and invalidateAll record pending work as bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the same lock, and when
 * either bit is set it refreshes the text and the image together.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.BR;
import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;
import unnamed.ConfigMapper;
import unnamed.LiveDataConverter;
import unnamed.OfferBindingsKt;

public class ViewClaimRewardDialogBindingImpl extends ViewClaimRewardDialogBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed; the
        // root, the image and the how-to-redeem text are placed there by mapBindings without this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reward_dialog_parent_layout, 3);
        sViewsWithIds.put(R.id.reward_dialog_image_layout, 4);
        sViewsWithIds.put(R.id.reward_dialog_image_top_guideline, 5);
        sViewsWithIds.put(R.id.reward_dialog_image_bottom_guideline, 6);
        sViewsWithIds.put(R.id.reward_dialog_image_start_guideline, 7);
        sViewsWithIds.put(R.id.reward_dialog_image_end_guideline, 8);
        sViewsWithIds.put(R.id.reward_dialog_title, 9);
        sViewsWithIds.put(R.id.reward_dialog_okay_button, 10);
    }
    /**
     * Root view in slot 0, kept only so its tag can be cleared; no expression writes to it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ViewClaimRewardDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, one more than the highest slot, 10, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewClaimRewardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the superclass parameters expect; for example, slot 2
        // becomes rewardDialogHowToRedeem and slot 10 becomes rewardDialogOkayButton. A cast that
        // does not match the view's real class throws ClassCastException. The 0 means no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags of the three views that are not keyed in sViewsWithIds, after
        // mapBindings has already placed them.
        this.mboundView0.setTag(null);
        this.rewardDialogHowToRedeem.setTag(null);
        this.rewardDialogImage.setTag(null);
        setRootTag(root);
        // The field initializer has already run when this executes, setting mDirtyFlags to all
        // ones. invalidateAll replaces that with 0x2, so the first executeBindings refreshes the
        // views even if no offer was ever set.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them, which drops a pending 0x1 bit. The 0x2 bit
     * alone still passes the 0x3 mask in executeBindings, so the offer is still applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setOffer or invalidateAll call and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.offer; any other id is ignored and reports false. A value of the
     * wrong type for BR.offer makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.offer == variableId) {
                setOffer((au.com.jalreto.domain.models.offers.GenericOffer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the offer first, then sets bit 0x1 under the lock, notifies listeners of BR.offer,
     * and requests a rebind. The views only change later, when executeBindings runs.
     */
    @Override
    public void setOffer(@Nullable au.com.jalreto.domain.models.offers.GenericOffer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offer);
        super.requestRebind();
    }

    /**
     * No observable local fields are registered, so this never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under one lock, so a setOffer that arrives during the
        // refresh sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the offer once into a local so the rest of the pass uses a single value.
        au.com.jalreto.domain.models.offers.GenericOffer mOffer = this.mOffer;
        java.lang.String offerDesc = null;
        android.graphics.drawable.Drawable rewardDialogImageMOfferProductCardPlaceholderDrawableRewardDialogImageAndroidDrawableImagePlaceholderOffer = null;

        // 0x3 covers both the offer bit and the invalidate bit. After setOffer, 0x1 & 0x3 = 0x1;
        // after invalidateAll, 0x2 & 0x3 = 0x2. In either case the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null offer, the description stays null and is still passed to setText
                // below.
                if (mOffer != null) {
                    // read Offer.desc
                    offerDesc = mOffer.getDesc();
                }
        }
        // Uses the same mask as above, so the text and the image are always refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {

            ConfigMapper.setText(this.rewardDialogHowToRedeem, offerDesc);
            // Looks the placeholder drawable up again on every pass and hands it to bindImage
            // along with the offer, which may be null.
            rewardDialogImageMOfferProductCardPlaceholderDrawableRewardDialogImageAndroidDrawableImagePlaceholderOffer = LiveDataConverter.getDrawable(this.rewardDialogImage.getContext(), R.drawable.image_placeholder_offer);
            OfferBindingsKt.bindImage(this.rewardDialogImage, mOffer, rewardDialogImageMOfferProductCardPlaceholderDrawableRewardDialogImageAndroidDrawableImagePlaceholderOffer, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
