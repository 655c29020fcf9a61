/*
 * A concrete binding for layout_active_reward that fills the image, title and description from one
 * Offer. setReward and invalidateAll each set a bit and request a rebind. executeBindings then
 * passes the current offer, which may be null, to the OfferBindingsKt helpers. The other seven
 * located views are not written here.
 */
package au.com.jalreto.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;

import androidx.databinding.DataBindingComponent;
import unnamed.OfferBindingsKt;

public class LayoutActiveRewardBindingImpl extends LayoutActiveRewardBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 10 hold views with ids but no expressions. Slots 1 to 3 are the image, title
        // and description, and slot 0 is the root, which gives the 11 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward_container_divider, 4);
        sViewsWithIds.put(R.id.reward_container_card, 5);
        sViewsWithIds.put(R.id.reward_flex_space_view, 6);
        sViewsWithIds.put(R.id.reward_fixed_spacer_view, 7);
        sViewsWithIds.put(R.id.reward_info_text, 8);
        sViewsWithIds.put(R.id.reward_tc_info_container, 9);
        sViewsWithIds.put(R.id.reward_tc_info_image, 10);
    }
    /**
     * Bit 0x1 marks a new reward and 0x2 a full refresh. The initial -1 is replaced by 0x2 in the
     * constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutActiveRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutActiveRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData or observable fields are watched, so the local field count is 0 and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (Space) bindings[7]
            , (Space) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[10]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three bound views have their lookup tags cleared.
        this.rewardDescText.setTag(null);
        this.rewardImage.setTag(null);
        this.rewardTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which the 0x3 mask in executeBindings also accepts. A full refresh
                // therefore rebinds the views even when setReward was never called, passing a null
                // offer.
                mDirtyFlags = 0x2L;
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
        // Only BR.reward is handled; other ids return false with nothing stored.
        if (BR.reward == variableId) {
            setReward((au.com.jalreto.domain.models.offers.Offer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReward(@Nullable Offer Reward) {
        this.mReward = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reward);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setReward that happens during binding leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is read after the snapshot. A reward set between the two steps is bound now and
        // bound again on the next pass.
        au.com.jalreto.domain.models.offers.Offer reward = mReward;

        // Either bit rebinds all three views together, since all of them depend on the same offer.
        if ((dirtyFlags & 0x3L) != 0) {

            OfferBindingsKt.bindDescription(this.rewardDescText, reward);
            OfferBindingsKt.bindImage(this.rewardImage, reward, null, null);
            OfferBindingsKt.bindTitle(this.rewardTitleText, reward);
        }
    }
}
