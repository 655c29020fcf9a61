/*
 * Drives the settings screen from a VelocityViewModel. Five LiveData fields feed the visibility of
 * the velocity row, the store locator row and the progress bar, plus the text and visibility of a
 * status label. Each LiveData sits in an observation slot from 0 to 4. A change arrives in
 * onFieldChange, which sets that slot's dirty bit, and the base class then schedules
 * executeBindings. executeBindings takes and clears mDirtyFlags under the lock, re-reads only the
 * values whose bits are set, re-registers their observers and applies them to the views.
 * setViewModel sets bit 5 and invalidateAll sets bit 6; every mask includes both bits, so either
 * call refreshes all five bindings.
 */
package au.com.jalreto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.BR;
import au.com.jalreto.R;

import unnamed.ConfigMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ViewBindingAdapter;
import unnamed.VelocityViewModel;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are found by id; the root and slots 1 to 4, which carry binding
        // expressions, are found through their tags.
        sViewsWithIds.put(R.id.tabContainer, 5);
        sViewsWithIds.put(R.id.accountandsettingsButton, 6);
        sViewsWithIds.put(R.id.helpandsupportButton, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The status label receives both text and visibility from the model and is reached only
     * through this field.
     */
    @NonNull
    private final au.com.jalreto.uicomponent.base.SvTextView mboundView4;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array: the root, the four expression views at slots 1 to
        // 4 and the three id-only views at slots 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observation slots 0 to 4, the ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (au.com.jalreto.uicomponent.base.SvTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags are cleared only on views that were located by tag; the id-only rows are left
        // alone.
        this.progressBar.setTag(null);
        this.storeLocatorButton.setTag(null);
        this.velocityButton.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x40 alone; since 0x40 & 0x61 = 0x40 and
        // likewise for every other mask, the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) is the full-refresh bit, and each of the slot masks 0x61, 0x62,
                // 0x64, 0x68 and 0x70 contains it.
                mDirtyFlags = 0x40L;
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
        // Any id other than viewModel returns false, which tells the caller that no expression
        // here uses that variable.
        if (BR.viewModel == variableId) {
            // A null is accepted, but an object of another type passed for this id throws
            // ClassCastException.
            setViewModel((VelocityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VelocityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is in every slot mask, so a new model re-reads all five LiveData fields
            // and moves each observer to the new model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        // Lets anything observing this binding's viewModel property react, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 velocityVisibility, 1
        // velocityStatus, 2 showVelocityStatus, 3 storeLocatorVisibility, 4 showVelocityLoading;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVelocityVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelVelocityStatus((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelShowVelocityStatus((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelStoreLocatorVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelShowVelocityLoading((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVelocityVisibility(androidx.lifecycle.LiveData ViewModelVelocityVisibility, int fieldId) {
        // LiveData changes arrive with BR._all, so this sets bit 0 and returns true, which makes
        // the base class request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVelocityStatus(androidx.lifecycle.LiveData ViewModelVelocityStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 is read only by mask 0x62, so a status change rewrites just the
                    // label's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVelocityStatus(androidx.lifecycle.LiveData ViewModelShowVelocityStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 is read only by mask 0x64, which sets the label's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreLocatorVisibility(androidx.lifecycle.LiveData ViewModelStoreLocatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 is read only by mask 0x68, which sets the store locator row's
                    // visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVelocityLoading(androidx.lifecycle.LiveData ViewModelShowVelocityLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 is read only by mask 0x70, which sets the progress bar's visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These values are only placeholders; each is computed inside the same mask test that
        // later applies it to a view.
        boolean viewModelVelocityVisibility = false;
        java.lang.String viewModelVelocityStatus = null;
        boolean viewModelShowVelocityStatus = false;
        boolean viewModelStoreLocatorVisibility = false;
        boolean viewModelShowVelocityLoading = false;
        int viewModelShowVelocityStatusViewVISIBLEViewINVISIBLE = 0;
        // Read once into a local so the whole pass works against a single model.
        VelocityViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelVelocityVisibility1 = null;
        androidx.lifecycle.LiveData viewModelVelocityStatus1 = null;
        androidx.lifecycle.LiveData viewModelShowVelocityStatus1 = null;
        androidx.lifecycle.LiveData viewModelStoreLocatorVisibility1 = null;
        androidx.lifecycle.LiveData viewModelShowVelocityLoading1 = null;

        // 0x7f covers bits 0 to 6, meaning every slot, the model and a full refresh; the branch
        // bits 0x80 and 0x100 fall outside it.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null model the LiveData stays null, so the registration below drops
                    // the old observer and the value falls back to false.
                    if (viewModel != null) {
                        // read viewModel.velocityVisibility
                        viewModelVelocityVisibility1 = viewModel.velocityVisibility;
                    }
                    // Moves slot 0's observer to this LiveData, or removes it when null, so a
                    // later change comes back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelVelocityVisibility1);


                    // safeUnbox turns a null Boolean into false; for example, a LiveData that has
                    // never been given a value yields false here.
                    viewModelVelocityVisibility = safeUnbox(viewModelVelocityVisibility1 != null ? (java.lang.Boolean) viewModelVelocityVisibility1.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.velocityStatus
                        viewModelVelocityStatus1 = viewModel.velocityStatus;
                    }
                    updateLiveDataRegistration(1, viewModelVelocityStatus1);


                    // The text stays null both when the LiveData is missing and when it holds no
                    // value.
                    if (viewModelVelocityStatus1 != null) {
                        viewModelVelocityStatus = (java.lang.String) viewModelVelocityStatus1.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVelocityStatus
                        viewModelShowVelocityStatus1 = viewModel.showVelocityStatus;
                    }
                    updateLiveDataRegistration(2, viewModelShowVelocityStatus1);


                    viewModelShowVelocityStatus = safeUnbox(viewModelShowVelocityStatus1 != null ? (java.lang.Boolean) viewModelShowVelocityStatus1.getValue() : null);
            // Records the branch taken in bit 8 (true) or bit 7 (false) of the local copy only;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelShowVelocityStatus) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // the status text stays in the layout but is hidden while showVelocityStatus is false
                viewModelShowVelocityStatusViewVISIBLEViewINVISIBLE = ((viewModelShowVelocityStatus) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeLocatorVisibility
                        viewModelStoreLocatorVisibility1 = viewModel.storeLocatorVisibility;
                    }
                    // Registers slot 3 in the same way, so store locator changes come back as
                    // onFieldChange case 3.
                    updateLiveDataRegistration(3, viewModelStoreLocatorVisibility1);


                    viewModelStoreLocatorVisibility = safeUnbox(viewModelStoreLocatorVisibility1 != null ? (java.lang.Boolean) viewModelStoreLocatorVisibility1.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVelocityLoading
                        viewModelShowVelocityLoading1 = viewModel.showVelocityLoading;
                    }
                    // Registers slot 4, the progress bar's source, in the same way.
                    updateLiveDataRegistration(4, viewModelShowVelocityLoading1);


                    viewModelShowVelocityLoading = safeUnbox(viewModelShowVelocityLoading1 != null ? (java.lang.Boolean) viewModelShowVelocityLoading1.getValue() : null);
            }
        }
        // Views are written only after all reads, each under the same mask that computed its
        // value. For example, if only velocityStatus changed the flags are 0x2: 0x2 & 0x62 is
        // non-zero and the other masks give 0, so only the label text is rewritten.
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingAdapter.setVisible(this.velocityButton, viewModelVelocityVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ConfigMapper.setText(this.mboundView4, viewModelVelocityStatus);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView4.setVisibility(viewModelShowVelocityStatusViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindingAdapter.setVisible(this.storeLocatorButton, viewModelStoreLocatorVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ViewBindingAdapter.setVisible(this.progressBar, viewModelShowVelocityLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.velocityVisibility
        flag 1 (0x2L): viewModel.velocityStatus
        flag 2 (0x4L): viewModel.showVelocityStatus
        flag 3 (0x8L): viewModel.storeLocatorVisibility
        flag 4 (0x10L): viewModel.showVelocityLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showVelocityStatus is false
        flag 8 (0x100L): viewModel.showVelocityStatus is true
    flag mapping end*/
}
