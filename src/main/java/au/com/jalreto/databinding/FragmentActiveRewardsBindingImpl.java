/*
 * Connects the active-rewards layout to two bound values, an offer and a show flag. Setting the
 * flag, or invalidating everything, records a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes those bits under the lock and, when either bit is set, passes the
 * unboxed flag for the container layout to ViewBindingAdapter.setVisible. setOffer stores the
 * offer, but executeBindings reads only the flag.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;

import androidx.databinding.DataBindingComponent;
import unnamed.ViewBindingAdapter;

public class FragmentActiveRewardsBindingImpl extends FragmentActiveRewardsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list is found by its id and stored in binding slot 1. Slot 0 is the tagged root
        // container, which is why mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.active_reward_list, 1);
    }

    public FragmentActiveRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentActiveRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing here is observed, so onFieldChange never has a field
        // to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root container, now that the view is
        // held in a field.
        this.activeRewardContainerLayout.setTag(null);
        setRootTag(root);
        // Starts with everything pending, so the first executeBindings applies the flag even if
        // setShowActiveRewards is never called. This replaces the all-ones initial mask with the
        // single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything. It falls inside the 0x6 mask in
                // executeBindings, so a full invalidation re-applies visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than offer or showActiveRewards returns false, so the caller can tell this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.offer == variableId) {
            setOffer((Offer) variable);
        }
        else if (BR.showActiveRewards == variableId) {
            setShowActiveRewards((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable Offer Offer) {
        this.mOffer = Offer;
    }
    @Override
    public void setShowActiveRewards(@Nullable Boolean ShowActiveRewards) {
        this.mShowActiveRewards = ShowActiveRewards;
        synchronized(this) {
            // Bit 0x2 marks the flag as changed. Together with 0x4 it forms the 0x6 mask checked
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showActiveRewards);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step matters: a setter that runs while
            // views are being updated sets fresh bits for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showActiveRewards = mShowActiveRewards;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowActiveRewards = false;

        if ((dirtyFlags & 0x6L) != 0) {

            // A null flag unboxes to false, so setShowActiveRewards(null) is applied the same as
            // false.
            androidxDatabindingViewDataBindingSafeUnboxShowActiveRewards = androidx.databinding.ViewDataBinding.safeUnbox(showActiveRewards);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setVisible(this.activeRewardContainerLayout, androidxDatabindingViewDataBindingSafeUnboxShowActiveRewards);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
