/*
 * Binds the promotion offers layout, which has no expressions or variables. The constructor maps
 * eight view slots, clears the root's tag and calls invalidateAll. Each executeBindings pass then
 * only resets the dirty mask, so hasPendingBindings reports true just between an invalidate and
 * the next pass.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import au.com.jalreto.ui.ViewPagerIndicator;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvTextView;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class FragmentPromotionOffersBindingImpl extends FragmentPromotionOffersBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 come from view ids. Slot 0 is the root, located through its layout tag,
        // which is cleared in the constructor.
        sViewsWithIds.put(R.id.promotionOfferSubContainer, 1);
        sViewsWithIds.put(R.id.promotionOfferPager, 2);
        sViewsWithIds.put(R.id.promotionPagerIndicator, 3);
        sViewsWithIds.put(R.id.promotionLearnMoreBtn, 4);
        sViewsWithIds.put(R.id.promotionLearnMoreLabel, 5);
        sViewsWithIds.put(R.id.promotionLearnMoreChevron, 6);
        sViewsWithIds.put(R.id.promotionDivider, 7);
    }

    public FragmentPromotionOffersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (RelativeLayout) bindings[4]
            , (SvImageView) bindings[6]
            , (SvTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ViewPager2) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ViewPagerIndicator) bindings[3]
            );
        this.promotionOfferContainerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 exists only so a pending rebind can be recorded and later
                // cleared.
                mDirtyFlags = 0x1L;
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // this layout has no bound expressions; only the dirty state is cleared
        synchronized(this) {
            // Zeroing the mask is the whole pass; after it, hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
            return;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
