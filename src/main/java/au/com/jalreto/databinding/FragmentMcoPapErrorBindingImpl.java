/*
 * Fills the error layout from seven bindable variables and, depending on isFromPap, from one of
 * the view model's two participating-stores LiveData counts. Each setter stores its value, sets
 * one dirty bit and requests a rebind; LiveData changes arrive through onFieldChange and set bit
 * 0x1 or 0x2. executeBindings snapshots and clears the bits, derives branch bits on its local
 * copy, then updates only the views those bits cover. The participating-stores button's click
 * handler reads the same isFromPap and view model fields, so a click follows whatever values are
 * current when it happens.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.Unit;

import androidx.databinding.DataBindingComponent;
import unnamed.ClickCallbackHandler;
import unnamed.ConfigMapper;
import unnamed.McoScanViewModel;
import unnamed.OnClickCallback;
import unnamed.ViewBindingAdapters;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentMcoPapErrorBindingImpl extends FragmentMcoPapErrorBinding implements ClickCallbackHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the no-stores button is found by ID, in slot 6; slots 0 to 5 are tagged views the
        // binding writes to.
        sViewsWithIds.put(R.id.mco_no_stores_button, 6);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and attached during a full pass. It is given this binding as
     * its handler, so clicks reach _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener clickCallback;

    public FragmentMcoPapErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 sizes the bindings array for slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMcoPapErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1 for the MCO and PAP LiveData. Slot 6 feeds
        // mcoNoStoresButton, which receives no bound values here.
        super(bindingComponent, root, 2, (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mcoErrorDescription.setTag(null);
        this.mcoErrorImage.setTag(null);
        this.mcoErrorStoreName.setTag(null);
        this.mcoNoStoresTitle.setTag(null);
        this.mcoParticipatingStoreButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickCallback(1, 0, this);
        // Queues the first full pass, which sets every view and also attaches clickCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x200 alone. Each view mask below
                // includes that bit, so one pass sets all texts, the image, both visibilities and
                // the click listener.
                mDirtyFlags = 0x200L;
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
        // Routes each known variable id to its typed setter. An unknown id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException at its cast.
        if (BR.store == variableId) {
            setStore((java.lang.String) variable);
        }
        else if (BR.isFromPap == variableId) {
            setIsFromPap((java.lang.Boolean) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (BR.errorDrawable == variableId) {
            setErrorDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.shouldShowParticipatingStores == variableId) {
            setShouldShowParticipatingStores((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((McoScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(java.lang.String Store) {
        this.mStore = Store;
        synchronized(this) {
            // Bit 0x4 reaches only mask 0x204, which covers the store name text and its
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }
    @Override
    public void setIsFromPap(java.lang.Boolean IsFromPap) {
        this.mIsFromPap = IsFromPap;
        synchronized(this) {
            // Bit 0x8 is in mask 0x30b, so changing isFromPap re-picks which LiveData is read and
            // which message the button shows.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFromPap);
        super.requestRebind();
    }
    @Override
    public void setDescription(java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 0x10 reaches only mask 0x210, which covers the description text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Override
    public void setErrorDrawable(android.graphics.drawable.Drawable ErrorDrawable) {
        this.mErrorDrawable = ErrorDrawable;
        synchronized(this) {
            // Bit 0x20 reaches only mask 0x220, which covers the error image.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.errorDrawable);
        super.requestRebind();
    }
    @Override
    public void setShouldShowParticipatingStores(java.lang.Boolean ShouldShowParticipatingStores) {
        this.mShouldShowParticipatingStores = ShouldShowParticipatingStores;
        synchronized(this) {
            // Bit 0x40 reaches only mask 0x240, which covers the button's visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.shouldShowParticipatingStores);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x80 reaches only mask 0x280, which covers the title text.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setViewModel(McoScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in mask 0x30b, so a new view model makes the next pass re-read and
            // re-register the selected LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateLiveDataRegistration: 0 is the MCO count and 1 is the PAP count. Both
        // resulting bits lie in 0x30b, so either change re-derives the button text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMcoParticipatingStores((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPapParticipatingStores((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMcoParticipatingStores(LiveData ViewModelMcoParticipatingStores, int fieldId) {
        // A LiveData change reports fieldId 0; other ids return false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPapParticipatingStores(LiveData ViewModelPapParticipatingStores, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps changes made during a pass for the next pass.
            // The derived bits 0x400 to 0x2000 are set only on the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String store = mStore;
        int storeViewVISIBLEViewGONE = 0;
        LiveData viewModelMcoParticipatingStores = null;
        java.lang.String viewModelMcoErrorMessage = null;
        boolean storeJavaLangObjectNull = false;
        java.lang.String storeNameText = null;
        McoScanViewModel viewModel = mViewModel;
        java.lang.Boolean isFromPap = mIsFromPap;
        java.lang.String description = mDescription;
        android.graphics.drawable.Drawable errorDrawable = mErrorDrawable;
        java.lang.Boolean shouldShowParticipatingStores = mShouldShowParticipatingStores;
        java.lang.String title = mTitle;
        LiveData viewModelPapParticipatingStores = null;
        boolean safeUnboxIsFromPap = false;
        boolean safeUnboxShouldShowParticipatingStores = false;
        java.lang.String viewModelPapErrorMessage = null;
        java.lang.String participatingStoreButtonText = null;
        java.lang.Integer viewModelMcoParticipatingStoresInt0 = null;
        java.lang.Integer viewModelPapParticipatingStoresInt0 = null;

        if ((dirtyFlags & 0x204L) != 0) {

                // read store == null
                storeJavaLangObjectNull = (store) == (null);
                // The name is formatted even for a null store, but in that case the view is
                // hidden. A null store sets 0x800 and GONE; any non-null store sets 0x400 and
                // VISIBLE.
                storeNameText = mcoErrorStoreName.getResources().getString(R.string.pump_store_name, store);
            if((dirtyFlags & 0x204L) != 0) {
                if(storeJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read (store) == (null) ? View.GONE : View.VISIBLE
                storeViewVISIBLEViewGONE = ((storeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30bL) != 0) {

                // read safeUnbox(isFromPap)
                safeUnboxIsFromPap = ViewDataBinding.safeUnbox(isFromPap);
            // safeUnbox turns a null isFromPap into false, so the MCO branch (0x1000) is the
            // default; true sets 0x2000 for the PAP branch instead.
            if((dirtyFlags & 0x30bL) != 0) {
                if(safeUnboxIsFromPap) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
                // A null shouldShowParticipatingStores unboxes to false.
                safeUnboxShouldShowParticipatingStores = ViewDataBinding.safeUnbox(shouldShowParticipatingStores);
        }
        // Exactly one of 0x1000 and 0x2000 is set whenever 0x30b matched, so only one LiveData is
        // read and registered in a pass; the other slot is not touched in that pass.
        if ((dirtyFlags & 0x3000L) != 0) {

                if ((dirtyFlags & 0x1000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mcoParticipatingStores
                            viewModelMcoParticipatingStores = viewModel.mcoParticipatingStores;
                        }
                        // Points slot 0 at the MCO LiveData, or clears it when there is no view
                        // model, so later changes call onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, viewModelMcoParticipatingStores);


                        if (viewModelMcoParticipatingStores != null) {
                            // read viewModel.mcoParticipatingStores.getValue()
                            viewModelMcoParticipatingStoresInt0 = (java.lang.Integer) viewModelMcoParticipatingStores.getValue();
                        }
                    // The count can be null, either because it is unset or because there is no
                    // LiveData. getErrorMessage receives it as is, and a null view model leaves
                    // the message null.
                    if (viewModel != null) {
                        // read viewModel.getErrorMessage(viewModelMcoParticipatingStoresInt0)
                        viewModelMcoErrorMessage = viewModel.getErrorMessage(viewModelMcoParticipatingStoresInt0);
                    }
                }
                if ((dirtyFlags & 0x2000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.papParticipatingStores
                            viewModelPapParticipatingStores = viewModel.papParticipatingStores;
                        }
                        updateLiveDataRegistration(1, viewModelPapParticipatingStores);


                        if (viewModelPapParticipatingStores != null) {
                            // read viewModel.papParticipatingStores.getValue()
                            viewModelPapParticipatingStoresInt0 = (java.lang.Integer) viewModelPapParticipatingStores.getValue();
                        }
                    if (viewModel != null) {
                        // read viewModel.getErrorMessage(viewModelPapParticipatingStoresInt0)
                        viewModelPapErrorMessage = viewModel.getErrorMessage(viewModelPapParticipatingStoresInt0);
                    }
                }
        }
        if ((dirtyFlags & 0x30bL) != 0) {

                // When isFromPap is true the PAP message becomes the button text, otherwise the
                // MCO one; the branch that was not taken leaves its message null.
                if (safeUnboxIsFromPap) {
                        participatingStoreButtonText = viewModelPapErrorMessage;
                }
                else {
                        participatingStoreButtonText = viewModelMcoErrorMessage;
                }
        }
        if ((dirtyFlags & 0x210L) != 0) {
            ConfigMapper.setText(this.mcoErrorDescription, description);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.mcoErrorImage.setImageDrawable(errorDrawable);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            ConfigMapper.setText(this.mcoErrorStoreName, storeNameText);
            this.mcoErrorStoreName.setVisibility(storeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            ConfigMapper.setText(this.mcoNoStoresTitle, title);
        }
        // Only a full invalidate matches this mask, so the listener is attached once per
        // invalidateAll rather than on every variable change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mcoParticipatingStoreButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x30bL) != 0) {
            ConfigMapper.setText(this.mcoParticipatingStoreButton, participatingStoreButtonText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // Visibility depends only on shouldShowParticipatingStores, separately from the text
            // chosen above.
            ViewBindingAdapters.setVisible(this.mcoParticipatingStoreButton, safeUnboxShouldShowParticipatingStores);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the live fields rather than a snapshot, so a click uses the latest isFromPap and
        // view model even before a rebind has run. Both sourceId and the clicked view are ignored.
        java.lang.Boolean isFromPap = mIsFromPap;
        McoScanViewModel viewModel = mViewModel;

        // A null isFromPap counts as false. True posts Unit to scanStateLiveData, otherwise Unit
        // goes to errorLiveData, and with no view model the click does nothing. setValue needs the
        // main thread, which is where click callbacks run.
        if (ViewDataBinding.safeUnbox(isFromPap)) {
            if (viewModel != null) {
                viewModel.scanStateLiveData.setValue(Unit.INSTANCE);
            }
        }
        else if (viewModel != null) {
            viewModel.errorLiveData.setValue(Unit.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.mcoParticipatingStores
        flag 1 (0x2L): ViewModel.papParticipatingStores
        flag 2 (0x4L): store
        flag 3 (0x8L): isFromPap
        flag 4 (0x10L): description
        flag 5 (0x20L): errorDrawable
        flag 6 (0x40L): shouldShowParticipatingStores
        flag 7 (0x80L): title
        flag 8 (0x100L): ViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): store != null
        flag 11 (0x800L): store == null
        flag 12 (0x1000L): !safeUnbox(isFromPap)
        flag 13 (0x2000L): safeUnbox(isFromPap)
    flag mapping end*/
}
