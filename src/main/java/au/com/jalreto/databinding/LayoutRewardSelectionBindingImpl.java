/*
 * Concrete binding for layout_reward_selection that pushes an Offer into the card's views.
 * setOffer, reached directly or through setVariable, stores the offer, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. If either bit is set, executeBindings passes the
 * offer to BindingAdapters for the description, image and title and picks the terms icon style.
 * The constructor ends with invalidateAll, so a first pass runs even if no offer is ever set.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.jalreto.domain.models.offers.GenericOffer;
import au.com.jalreto.domain.models.offers.Offer;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import unnamed.BindingAdapters;
import unnamed.Drawables;
import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class LayoutRewardSelectionBindingImpl extends LayoutRewardSelectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-mapped views fill slots 5 to 7 (the card, content container and bottom space); slots 0 to
     * 4 come from tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fuelTypeTitleText, 5);
        sViewsWithIds.put(R.id.fullPhotoDisplay, 6);
        sViewsWithIds.put(R.id.global_action_reward_bottom_space, 7);
    }

    public long mDirtyFlags = -1L;

    public LayoutRewardSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public LayoutRewardSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (CardView) bindings[5], (ConstraintLayout) bindings[6]
                        , (SvTextView) bindings[3], (SvImageView) bindings[1]
                        , (Space) bindings[7], (SvImageView) bindings[4]
                        , (LinearLayout) bindings[0], (SvTextView) bindings[2]
                );
        this.rewardSelectionDesc.setTag(null);
        this.rewardSelectionImage.setTag(null);
        this.rewardSelectionInfoImage.setTag(null);
        this.rewardSelectionPageContainer.setTag(null);
        this.rewardSelectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 33 is handled, and it is routed to setOffer; any other id returns false.
        if (33 == variableId) {
            setOffer((Offer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    @Override
    public void setOffer(Offer offer) {
        this.mOffer = offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 33, the same id setVariable accepts, then schedules
        // executeBindings rather than updating views here.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setOffer arriving during this
            // pass sets 0x1 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Offer offer = mOffer;

        // Example: after construction the flags are 0x2; setOffer makes them 0x3; 0x3 & 0x3 is
        // nonzero, so the views update and the flags drop to 0. A later call with no change sees 0
        // and does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindOfferDesc(this.rewardSelectionDesc, offer);
            BindingAdapters.bindOfferImage(this.rewardSelectionImage, offer,
                    Drawables.get(this.rewardSelectionImage.getContext(), R.drawable.ic_card_offer_placeholder),
                    Drawables.get(this.rewardSelectionImage.getContext(), R.drawable.ic_card_offer_placeholder));
            // T&C icon: badge background, or a plain icon for generic offers
            if (BindingAdapters.showsTermsBadge(offer)) {
                this.rewardSelectionInfoImage.setBackground(
                        this.rewardSelectionInfoImage.getContext().getDrawable(R.drawable.gradient_reward_terms_badge));
            } else if (offer instanceof GenericOffer) {
                // An offer matching neither branch leaves the info image's background and drawable
                // as earlier passes set them; this branch clears the background so a badge from a
                // previous offer does not remain.
                this.rewardSelectionInfoImage.setBackground(null);
                this.rewardSelectionInfoImage.setImageDrawable(
                        BindingAdapters.getDrawable(this.rewardSelectionInfoImage, R.drawable.btn_reward_terms_info));
            }
            BindingAdapters.bindOfferTitle(this.rewardSelectionTitle, offer);
        }
    }

}
