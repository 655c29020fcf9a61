/*
 * Holds the views of the corporate-link fragment and shows or hides seven of them from a single
 * LiveData value read from a SettingsViewModel. The constructor locates the views and then calls
 * invalidateAll, which schedules the first executeBindings. setAccountAndSettingsViewModel and
 * LiveData change callbacks each set a bit in mDirtyFlags under a lock. executeBindings takes and
 * clears that mask, re-registers the LiveData observer, and passes the unwrapped ResultWrapper to
 * ConfigMapper for each affected view.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.jalreto.BR;
import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;

public class FragmentCorporateLinkBindingImpl extends FragmentCorporateLinkBinding  {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views have no binding tag and are found by resource id instead; they land in slots 8
        // and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discountDetailsDoublePointerImage, 8);
        sViewsWithIds.put(R.id.corporateLinkImageView, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCorporateLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, indices 0 to 9, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCorporateLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local id 0, which executeBindings registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[9]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            );
        // Each view that was found by its tag has the tag cleared once it is mapped, as is the
        // root scroll view at slot 0.
        this.discountUseBtn.setTag(null);
        this.linkCorporateBtn.setTag(null);
        this.linkCorporateDescription.setTag(null);
        this.linkCorporateTitle.setTag(null);
        this.linkedCorporateDescription.setTag(null);
        this.linkedCorporateEmail.setTag(null);
        this.linkedCorporateTerms.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first bind runs only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value with the
                // full-rebind bit 0x4.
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
        boolean variableSet = true;
        // variable id 1: accountAndSettingsViewModel
        if (BR.accountAndSettingsViewModel == variableId) {
            // Any id other than accountAndSettingsViewModel returns false, which tells the caller
            // this binding did not take the variable.
            setAccountAndSettingsViewModel((unnamed.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountAndSettingsViewModel(@Nullable unnamed.SettingsViewModel AccountAndSettingsViewModel) {
        this.mAccountAndSettingsViewModel = AccountAndSettingsViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, so the next executeBindings reads a new
            // LiveData from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accountAndSettingsViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0 exists; any other id is ignored and returns false.
                return onChangeAccountAndSettingsViewModelIsCorporateAccountLinked((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountAndSettingsViewModelIsCorporateAccountLinked(androidx.lifecycle.LiveData AccountAndSettingsViewModelIsCorporateAccountLinked, int fieldId) {
        // Only the whole-object change id sets bit 0x1 and returns true, which requests a rebind;
        // any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared together under the lock, so a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.ResultWrapper androidxLifecycleLiveDataValueAccountAndSettingsViewModelIsCorporateAccountLinked = null;
        unnamed.SettingsViewModel accountAndSettingsViewModel = mAccountAndSettingsViewModel;
        androidx.lifecycle.LiveData accountAndSettingsViewModelIsCorporateAccountLinked = null;

        // Mask 0x7 covers all three flags. For example, a new view model alone gives 0x2, and 0x2
        // & 0x7 = 2, so the block runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (accountAndSettingsViewModel != null) {
                    // read accountAndSettingsViewModel.isCorporateAccountLinked
                    accountAndSettingsViewModelIsCorporateAccountLinked = accountAndSettingsViewModel.isCorporateAccountLinked;
                }


                // Watches the current LiveData in slot 0 so that its updates reach onFieldChange.
                // When the view model is null, null is passed here.
                updateLiveDataRegistration(0, accountAndSettingsViewModelIsCorporateAccountLinked);


                if (accountAndSettingsViewModelIsCorporateAccountLinked != null) {
                    // read accountAndSettingsViewModel.isCorporateAccountLinked.value
                    androidxLifecycleLiveDataValueAccountAndSettingsViewModelIsCorporateAccountLinked = (unnamed.ResultWrapper) accountAndSettingsViewModelIsCorporateAccountLinked.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no view model or no value, null is passed to every ConfigMapper call.
            unnamed.ConfigMapper.setVisibleWhenTrue(this.discountUseBtn, androidxLifecycleLiveDataValueAccountAndSettingsViewModelIsCorporateAccountLinked);
            unnamed.ConfigMapper.setVisibleWhenFalse(this.linkCorporateBtn, androidxLifecycleLiveDataValueAccountAndSettingsViewModelIsCorporateAccountLinked);
            unnamed.ConfigMapper.setVisibleWhenFalse(this.linkCorporateDescription, androidxLifecycleLiveDataValueAccountAndSettingsViewModelIsCorporateAccountLinked);
            unnamed.ConfigMapper.setVisibleWhenFalse(this.linkCorporateTitle, androidxLifecycleLiveDataValueAccountAndSettingsViewModelIsCorporateAccountLinked);
            unnamed.ConfigMapper.setVisibleWhenTrue(this.linkedCorporateDescription, androidxLifecycleLiveDataValueAccountAndSettingsViewModelIsCorporateAccountLinked);
            unnamed.ConfigMapper.setVisibleWhenTrue(this.linkedCorporateEmail, androidxLifecycleLiveDataValueAccountAndSettingsViewModelIsCorporateAccountLinked);
            unnamed.ConfigMapper.setVisibleWhenTrue(this.linkedCorporateTerms, androidxLifecycleLiveDataValueAccountAndSettingsViewModelIsCorporateAccountLinked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountAndSettingsViewModel.isCorporateAccountLinked
        flag 1 (0x2L): accountAndSettingsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
