/*
 * Concrete binding for the offers layout that turns the two list-empty flags into visibility for
 * three views: the empty-state group, the scroll view and the promotion fragment. Each setter
 * stores its value, sets a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the dirty bits under the lock, recomputes only what those bits touch, and passes the results to
 * BindingAdapters.setVisible. Bit 0x1 marks the basic flag, 0x2 the promotion flag and 0x4 a full
 * refresh; higher bits are set only on the local copy during a single pass.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentOffersBindingImpl extends FragmentOffersBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Indexes 4–11 of the bindings array come from these ids; indexes 0–3 are not listed here and
    // are the root, scroll view, promotion fragment and group whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.offerScrollContentLayout, 4);
    sViewsWithIds.put(R.id.offerRewardCounter, 5);
    sViewsWithIds.put(R.id.activeRewardsFragment, 6);
    sViewsWithIds.put(R.id.offerBasicFragment, 7);
    sViewsWithIds.put(R.id.offerEmptyImage, 8);
    sViewsWithIds.put(R.id.offerEmptyTitleText, 9);
    sViewsWithIds.put(R.id.offerEmptyDescText, 10);
    sViewsWithIds.put(R.id.offersSystemAlertView, 11);
  }

  // views
  private final androidx.constraintlayout.widget.Group mboundView3;

  // General Values
  private long mDirtyFlags = -1L;

  public FragmentOffersBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Allocates 12 binding slots, one for each index 0–11 that the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (androidx.fragment.app.FragmentContainerView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[10]
        , (au.com.jalreto.uicomponent.base.SvImageView) bindings[8]
        , (au.com.jalreto.uicomponent.base.SvTextView) bindings[9]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (au.com.jalreto.ui.home.offers.RewardCounterView) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (au.com.jalreto.ui.SystemAlertView) bindings[11]
        );
    this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
    // Clears the tags on the four views found without an id entry; invalidateAll then forces the
    // first pass to compute every visibility.
    this.mboundView3.setTag(null);
    this.offerContainerLayout.setTag(null);
    this.offerPromotionFragment.setTag(null);
    this.offerScroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both the 0x7 and 0x6 masks, so a full refresh recomputes all three
        // visibilities.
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
      if (BR.isBasicOfferListEmpty == variableId) {
        setIsBasicOfferListEmpty((Boolean) variable);
      }
      else if (BR.isPromoOfferListEmpty == variableId) {
        setIsPromoOfferListEmpty((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setIsBasicOfferListEmpty(Boolean IsBasicOfferListEmpty) {
    this.mIsBasicOfferListEmpty = IsBasicOfferListEmpty;
    synchronized(this) {
      // The bit is ORed in, so several setter calls before one pass merge into a single
      // recomputation.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isBasicOfferListEmpty);
    super.requestRebind();
  }

  @Override
  public void setIsPromoOfferListEmpty(Boolean IsPromoOfferListEmpty) {
    this.mIsPromoOfferListEmpty = IsPromoOfferListEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isPromoOfferListEmpty);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isBasicOfferListEmpty = mIsBasicOfferListEmpty;
    java.lang.Boolean isPromoOfferListEmpty = mIsPromoOfferListEmpty;
    boolean isPromoOfferListNotEmpty = false;
    boolean isPromoOfferListNotEmpty1 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsBasicOfferListEmpty = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsBasicOfferListEmptyViewVisibilitybooleanTrueViewVisibilitybooleanFalse = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsPromoOfferListEmpty = false;
    boolean viewVisibilitybooleanTrueViewVisibilitybooleanFalse1 = false;
    boolean viewVisibilitybooleanTrueViewVisibilitybooleanFalse = false;

    // safeUnbox turns a null flag into false, so a missing basic value counts as a non-empty list.
    // The extra bits 0x40/0x20 record whether the basic flag is true, and 0x10/0x8 whether its
    // negation is true; they exist only in this local copy.
    if ((dirtyFlags & 0x7L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isBasicOfferListEmpty)
        androidxDatabindingViewDataBindingSafeUnboxIsBasicOfferListEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isBasicOfferListEmpty);
        if((dirtyFlags & 0x7L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsBasicOfferListEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // read !androidx.databinding.ViewDataBinding.safeUnbox(isBasicOfferListEmpty)
        androidxDatabindingViewDataBindingSafeUnboxIsBasicOfferListEmptyViewVisibilitybooleanTrueViewVisibilitybooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxIsBasicOfferListEmpty;
        if((dirtyFlags & 0x7L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsBasicOfferListEmptyViewVisibilitybooleanTrueViewVisibilitybooleanFalse) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isPromoOfferListEmpty)
        androidxDatabindingViewDataBindingSafeUnboxIsPromoOfferListEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isPromoOfferListEmpty);
        // read !androidx.databinding.ViewDataBinding.safeUnbox(isPromoOfferListEmpty)
        isPromoOfferListNotEmpty1 = !androidxDatabindingViewDataBindingSafeUnboxIsPromoOfferListEmpty;
        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(isPromoOfferListEmpty))
        isPromoOfferListNotEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isPromoOfferListNotEmpty1);
    }
    // 0x8 and 0x40 are set only when the basic list is empty, so the promotion flag is read here
    // even when only the basic flag changed; without this, the scroll visibility below would use
    // the default false for the promotion list.
    if ((dirtyFlags & 0x48L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isPromoOfferListEmpty)
        androidxDatabindingViewDataBindingSafeUnboxIsPromoOfferListEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isPromoOfferListEmpty);
        if((dirtyFlags & 0x8L) != 0) {
            // read !androidx.databinding.ViewDataBinding.safeUnbox(isPromoOfferListEmpty)
            isPromoOfferListNotEmpty1 = !androidxDatabindingViewDataBindingSafeUnboxIsPromoOfferListEmpty;
        }
    }
    // Example: basic empty (true) and promotion not empty (false) give group = false and scroll =
    // true; both true give group = true and scroll = false; basic false gives scroll = true and
    // group = false whatever the promotion flag.
    if ((dirtyFlags & 0x7L) != 0) {
        // the scroll view shows whenever basic offers exist, otherwise only with promo offers
        viewVisibilitybooleanTrueViewVisibilitybooleanFalse = androidxDatabindingViewDataBindingSafeUnboxIsBasicOfferListEmptyViewVisibilitybooleanTrueViewVisibilitybooleanFalse ? true : isPromoOfferListNotEmpty1;
        // the empty-state group shows only when both lists are empty
        viewVisibilitybooleanTrueViewVisibilitybooleanFalse1 = androidxDatabindingViewDataBindingSafeUnboxIsBasicOfferListEmpty ? androidxDatabindingViewDataBindingSafeUnboxIsPromoOfferListEmpty : false;

        BindingAdapters.setVisible(this.mboundView3, viewVisibilitybooleanTrueViewVisibilitybooleanFalse1);
        BindingAdapters.setVisible(this.offerScroll, viewVisibilitybooleanTrueViewVisibilitybooleanFalse);
    }
    // The promotion fragment depends only on the promotion flag, so this step is skipped when only
    // 0x1 is dirty.
    if ((dirtyFlags & 0x6L) != 0) {

        BindingAdapters.setVisible(this.offerPromotionFragment, isPromoOfferListNotEmpty);
    }
  }
}
