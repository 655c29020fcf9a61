/*
 * Loads the bound Offer's image into the promotion image view. setOffer stores the offer, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears the flags under the object's lock; when either bit is set, it calls
 * OfferBindingsKt.bindImage with the view, the offer and two drawables fetched from the view's
 * context.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.domain.models.offers.Offer;
import au.com.jalreto.uicomponent.base.SvImageView;

import androidx.databinding.DataBindingComponent;
import unnamed.LiveDataConverter;
import unnamed.OfferBindingsKt;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class LayoutPromotionOfferBindingImpl extends LayoutPromotionOfferBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutPromotionOfferBindingImpl(DataBindingComponent component, View root) {
        // One slot: the root image view is the only bound view, so no id map is needed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutPromotionOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SvImageView) bindings[0]);
        promotionOfferImage.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass runs bindImage even when no offer has been set, passing a
        // null offer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.offer == variableId) {
            setOffer((Offer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOffer(@Nullable Offer offer) {
        this.mOffer = offer;
        // The flag is raised under the same lock that executeBindings uses to read and clear it,
        // so a change made during a pass is kept for the next one.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.offer);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Offer offer = this.mOffer;
        if ((dirtyFlags & 3) != 0) {
            // Both drawables, icon_promotion_placeholder and image_placeholder_error, are looked
            // up again on every pass rather than cached.
            OfferBindingsKt.bindImage(promotionOfferImage, offer, LiveDataConverter.getDrawable(promotionOfferImage.getContext(), R.drawable.icon_promotion_placeholder), LiveDataConverter.getDrawable(promotionOfferImage.getContext(), R.drawable.image_placeholder_error));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
