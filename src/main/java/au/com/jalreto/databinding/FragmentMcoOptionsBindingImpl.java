/*
 * Binds a view model's three LiveData values to an options screen: an integer drives the loading
 * overlay's visibility, and two nullable integer counts become the labels of two
 * participating-stores buttons. Setting the view model, or a change in any observed LiveData, ORs
 * a bit into mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. The constructor runs
 * invalidateAll so the first pass reads every value, and the LiveData observers are re-registered
 * during a pass so they follow whichever view model is current.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;
import unnamed.ConfigMapper;
import unnamed.LoadingVisibilityObservable;
import unnamed.McoScanViewModel;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentMcoOptionsBindingImpl extends FragmentMcoOptionsBinding  {

    /**
     * With no included layouts, mapBindings resolves views only by their binding tags and by the
     * ID table below.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout ID to its slot in the bindings array; slots 4 to 28 come from this table,
     * while slots 0 to 3 are the tagged views the binding writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mcoOptionNestedScrollView, 4);
        sViewsWithIds.put(R.id.viewMcoOptionsContainer, 5);
        sViewsWithIds.put(R.id.mcoShopInStoreOptionCardView, 6);
        sViewsWithIds.put(R.id.shopInStoreBannerImg, 7);
        sViewsWithIds.put(R.id.shopInStoreBannerTitle, 8);
        sViewsWithIds.put(R.id.shopInStoreBannerDescription, 9);
        sViewsWithIds.put(R.id.mcoShopInStoreOptionOnlyCardView, 10);
        sViewsWithIds.put(R.id.shopInStoreOnlyBannerImg, 11);
        sViewsWithIds.put(R.id.shopInStoreOnlyBannerTitle, 12);
        sViewsWithIds.put(R.id.shopInStoreOnlyBannerDescription, 13);
        sViewsWithIds.put(R.id.shopInStoreGetStartedBtnTitle, 14);
        sViewsWithIds.put(R.id.mcoOptionShopEndBarrier, 15);
        sViewsWithIds.put(R.id.mcoOptionShopBottomBarrier, 16);
        sViewsWithIds.put(R.id.mcoOptionShopButtonBottomBarrier, 17);
        sViewsWithIds.put(R.id.papOptionCardView, 18);
        sViewsWithIds.put(R.id.papBannerImg, 19);
        sViewsWithIds.put(R.id.papBannerTitle, 20);
        sViewsWithIds.put(R.id.papBannerDescription, 21);
        sViewsWithIds.put(R.id.papOptionOnlyCardView, 22);
        sViewsWithIds.put(R.id.papOptionOnlyBannerImg, 23);
        sViewsWithIds.put(R.id.papOptionOnlyBannerTitle, 24);
        sViewsWithIds.put(R.id.papOptionOnlyBannerDescription, 25);
        sViewsWithIds.put(R.id.papOptionGetStartedBtnTitle, 26);
        sViewsWithIds.put(R.id.papOptionEndBarrier, 27);
        sViewsWithIds.put(R.id.papOptionBottomBarrier, 28);
    }

    // views
    private final android.widget.FrameLayout rootLayout;

    public FragmentMcoOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 sizes the bindings array to hold slots 0 through 28, the highest slot in the ID
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMcoOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0, 1 and 2, matching the indices passed to
        // updateLiveDataRegistration in executeBindings. Each cast fixes which array slot feeds
        // which view field in the parent, so a slot change in the layout must be mirrored here.
        super(bindingComponent, root, 3
            , (au.com.jalreto.ui.LoadingOverlayView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (au.com.jalreto.uicomponent.base.SvCardView) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvCardView) bindings[10]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[21]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[19]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (au.com.jalreto.uicomponent.base.SvCardView) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[26]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[25]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[23]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[24]
            , (au.com.jalreto.uicomponent.base.SvCardView) bindings[22]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[9]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[14]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[13]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[11]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[12]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Binding tags on the tagged views are cleared once mapping is done, and setRootTag then
        // ties this binding to the root view.
        this.loadingOverlayView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.papParticipatingStoreButton.setTag(null);
        this.shopInStoreParticipatingStoresButton.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the all-ones starting value with the single bit
                // 0x10. Each of the three view masks 0x19, 0x1a and 0x1c includes that bit, so one
                // pass refreshes the overlay and both buttons.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that arrives while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id changes nothing and returns false,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((McoScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(McoScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three view masks, so a new view model, including null, makes
            // the next pass re-read and re-register all three LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot given to updateLiveDataRegistration: 0 for loading, 1 for
        // the MCO count and 2 for the PAP count. Unknown slots return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
            case 1 :
                return onChangeViewModelMcoParticipatingStores((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPapParticipatingStores((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(LoadingVisibilityObservable ViewModelLoadingVisibility, int fieldId) {
        // A LiveData change reports fieldId 0; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only inside mask 0x19, so only the overlay visibility is
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMcoParticipatingStores(LiveData ViewModelMcoParticipatingStores, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only inside mask 0x1a, so only the MCO button text is rebuilt.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPapParticipatingStores(LiveData ViewModelPapParticipatingStores, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls only inside mask 0x1c, so only the PAP button text is rebuilt.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a change that arrives mid-pass lands in the fresh
        // mDirtyFlags and triggers another pass instead of being lost. The local copy can then
        // gain the derived bits 0x20 to 0x100 without touching the field.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelMcoParticipatingStores = null;
        java.lang.String shopInStoreParticipatingStoresButtonTextString0 = null;
        LiveData viewModelLoadingVisibility = null;
        LiveData viewModelPapParticipatingStores = null;
        int viewModelLoadingVisibilityValue = 0;
        // The view model is read once per pass. A null view model leaves every LiveData null,
        // which drops the observers and gives the fallback values below.
        McoScanViewModel viewModel = mViewModel;
        java.lang.Integer viewModelMcoParticipatingStoresN = null;
        boolean viewModelMcoParticipatingStoresNNull = false;
        java.lang.Integer viewModelPapParticipatingStoresN = null;
        boolean viewModelPapParticipatingStoresNNull = false;
        java.lang.String papParticipatingStoreButtonTextString0 = null;

        // 0x1f is the union of the masks 0x19 (overlay), 0x1a (MCO) and 0x1c (PAP); each of them
        // includes 0x8 and 0x10, so a new view model or invalidateAll refreshes all three.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressLiveData
                    viewModelLoadingVisibility = viewModel.progressLiveData;
                }
                // Points observer slot 0 at the current LiveData, replacing any earlier one, or
                // drops it when null, so later changes reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelLoadingVisibility);

                // safeUnbox turns a missing LiveData or a null value into 0, which is
                // View.VISIBLE, so the overlay shows until a value arrives.
                viewModelLoadingVisibilityValue = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? (java.lang.Integer) viewModelLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mcoParticipatingStores
                    viewModelMcoParticipatingStores = viewModel.mcoParticipatingStores;
                }
                updateLiveDataRegistration(1, viewModelMcoParticipatingStores);

                if (viewModelMcoParticipatingStores != null) {
                    // read viewModel.mcoParticipatingStores.getValue()
                    viewModelMcoParticipatingStoresN = (java.lang.Integer) viewModelMcoParticipatingStores.getValue();
                }

                viewModelMcoParticipatingStoresNNull = viewModelMcoParticipatingStoresN != null;

                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelMcoParticipatingStoresNNull) {
                            // The null check is recorded as a bit on the local copy so the text
                            // choice below can test it. A count of 12 sets 0x100 and formats
                            // participating_stores_count with 12; a null count sets 0x80 and falls
                            // back to the plain participating_stores string.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.papParticipatingStores
                    viewModelPapParticipatingStores = viewModel.papParticipatingStores;
                }
                updateLiveDataRegistration(2, viewModelPapParticipatingStores);

                if (viewModelPapParticipatingStores != null) {
                    // read viewModel.papParticipatingStores.getValue()
                    viewModelPapParticipatingStoresN = (java.lang.Integer) viewModelPapParticipatingStores.getValue();
                }

                viewModelPapParticipatingStoresNNull = viewModelPapParticipatingStoresN != null;

                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelPapParticipatingStoresNNull) {
                            // Same scheme for the PAP count: 0x40 when the value is non-null, 0x20
                            // when it is null.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Formatting runs only for a non-null count, so the count string resource never receives
        // null.
        if ((dirtyFlags & 0x40L) != 0) {
            papParticipatingStoreButtonTextString0 = papParticipatingStoreButton.getResources().getString(R.string.participating_stores_count, viewModelPapParticipatingStoresN);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            shopInStoreParticipatingStoresButtonTextString0 = shopInStoreParticipatingStoresButton.getResources().getString(R.string.participating_stores_count, viewModelMcoParticipatingStoresN);
        }
        // Fallback for a null PAP count. When the PAP mask is clear the text becomes null, but
        // setText below is skipped under the same mask, so the button keeps its current text.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (!viewModelPapParticipatingStoresNNull) {
                papParticipatingStoreButtonTextString0 = papParticipatingStoreButton.getResources().getString(R.string.participating_stores);
            }
        }
        else {
            papParticipatingStoreButtonTextString0 = null;
        }
        // Same fallback for the MCO count, guarded by mask 0x1a for both the choice and the
        // setText call.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (!viewModelMcoParticipatingStoresNNull) {
                shopInStoreParticipatingStoresButtonTextString0 = shopInStoreParticipatingStoresButton.getResources().getString(R.string.participating_stores);
            }
        }
        else {
            shopInStoreParticipatingStoresButtonTextString0 = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The raw integer goes straight to setVisibility, so the LiveData is expected to hold
            // one of the View visibility constants.
            this.loadingOverlayView.setVisibility(viewModelLoadingVisibilityValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ConfigMapper.setText(this.papParticipatingStoreButton, papParticipatingStoreButtonTextString0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ConfigMapper.setText(this.shopInStoreParticipatingStoresButton, shopInStoreParticipatingStoresButtonTextString0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.loadingVisibility
        flag 1 (0x2L): ViewModel.mcoParticipatingStores
        flag 2 (0x4L): ViewModel.papParticipatingStores
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewModel.papParticipatingStores.getValue() == null
        flag 6 (0x40L): ViewModel.papParticipatingStores.getValue() != null
        flag 7 (0x80L): ViewModel.mcoParticipatingStores.getValue() == null
        flag 8 (0x100L): ViewModel.mcoParticipatingStores.getValue() != null
    flag mapping end*/
}
