/*
 * Binds the basic-offers layout: a LinearLayout root holding an AppExclusiveView, a RecyclerView
 * and an included empty-offer layout, whose visibilities follow the showEmptyOffersInfo variable.
 * setShowEmptyOffersInfo and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, works out the two
 * visibility flags once and applies them. The included LayoutEmptyOfferBinding is invalidated,
 * given the lifecycle owner and executed together with this binding, and its pending work counts
 * toward hasPendingBindings.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.domain.models.offers.Offer;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import unnamed.ViewBindingAdapter;

public class FragmentBasicOffersBindingImpl extends FragmentBasicOffersBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 before any
     * binding pass; bit 0x2 marks a showEmptyOffersInfo change and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Four binding slots in total; the include at root slot 0 puts layout_empty_offer's
        // binding in slot 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_empty_offer"},
                new int[]{3}, new int[]{R.layout.layout_empty_offer});
        sViewsWithIds = null;
    }

    private final LayoutEmptyOfferBinding mboundView0;

    public FragmentBasicOffersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBasicOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because this binding observes no fields; slots 1, 2 and 0
        // become the app-exclusive view, the list and the root container.
        super(bindingComponent, root, 0
                , (au.com.jalreto.ui.home.offers.AppExclusiveView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.basicOfferAppExclusive.setTag(null);
        this.basicOfferContainerLayout.setTag(null);
        this.basicOfferList.setTag(null);
        // Slot 3 holds the included binding, and setContainedBinding makes it a child of this
        // binding.
        this.mboundView0 = (LayoutEmptyOfferBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included layout too, so a full rebind also refreshes the empty-offer
        // view.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding keeps this binding reported as pending even when
        // its own flags are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than offer and showEmptyOffersInfo, telling the caller
        // the variable does not belong to this layout.
        if (BR.offer == variableId) {
            setOffer((Offer) variable);
        } else if (BR.showEmptyOffersInfo == variableId) {
            setShowEmptyOffersInfo((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOffer(@Nullable Offer Offer) {
        // Only stores the offer: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mOffer = Offer;
    }

    @Override
    public void setShowEmptyOffersInfo(@Nullable Boolean showEmptyOffersInfo) {
        this.mShowEmptyOffersInfo = showEmptyOffersInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showEmptyOffersInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification is handled here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEmptyOffersInfo = mShowEmptyOffersInfo;
        boolean tmpShowEmptyOffersInfoBooleanTrueShowEmptyOffersInfoBooleanFalse = false;
        boolean showEmptyOffersInfoBooleanFalse = false;
        boolean showEmptyOffersInfoBoolean = false;

        // Mask 0x6 matches either a showEmptyOffersInfo change (0x2) or a full invalidation (0x4);
        // safeUnbox turns null into false, so an unset value behaves like false.
        if ((dirtyFlags & 0x6L) != 0) {
            // read showEmptyOffersInfo
            showEmptyOffersInfoBoolean = ViewDataBinding.safeUnbox(showEmptyOffersInfo);
            // read (showEmptyOffersInfo) ? (false) : (true)
            tmpShowEmptyOffersInfoBooleanTrueShowEmptyOffersInfoBooleanFalse = ((showEmptyOffersInfoBoolean) ? (false) : (true));
            // read !(showEmptyOffersInfo)
            showEmptyOffersInfoBooleanFalse = ViewDataBinding.safeUnbox(tmpShowEmptyOffersInfoBooleanTrueShowEmptyOffersInfoBooleanFalse);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: showEmptyOffersInfo true gives showEmptyOffersInfoBoolean true and its
            // negation false, so the app-exclusive view and the list get false and the empty-offer
            // root gets true; null or false reverses this.
            ViewBindingAdapter.setVisible(this.basicOfferAppExclusive, showEmptyOffersInfoBooleanFalse);
            ViewBindingAdapter.setVisible(this.basicOfferList, showEmptyOffersInfoBooleanFalse);
            ViewBindingAdapter.setVisible(this.mboundView0.getRoot(), showEmptyOffersInfoBoolean);
        }
        // Runs the included binding's own pending work on every pass, even when none of this
        // binding's bits were dirty.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

}
