/*
 * Implements the help and support binding by mapping the inflated views into fields and observing
 * four LiveData values taken from the VelocityViewModel. It enables or disables four buttons from
 * each value's isEnabled flag. State is shared through mDirtyFlags, a bit set guarded by
 * synchronized(this). Setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings takes and clears the bits, then refreshes only the buttons whose bits were set.
 * The constructor ends with invalidateAll so the first pass updates every button.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;

import androidx.databinding.DataBindingComponent;
import unnamed.SettingsWebItemViewState;
import unnamed.VelocityViewModel;

public class FragmentHelpAndSupportBindingImpl extends FragmentHelpAndSupportBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 5, 6 and 7 of the bindings array are looked up by id here. Slots 0 to 4, the
        // root and four buttons, have no entry, and the constructor clears their tags once they
        // are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabContainer, 5);
        sViewsWithIds.put(R.id.viewTutorialButton, 6);
        sViewsWithIds.put(R.id.versionNumberHelpandsupport, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentHelpAndSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, indices 0 to 7, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHelpAndSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots used with updateLiveDataRegistration, ids 0 to 3. The
        // casts fix which array index feeds each view; for example, index 2 is contactUsButton and
        // index 1 is faqsButton.
        super(bindingComponent, root, 4
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
            );
        this.contactUsButton.setTag(null);
        this.faqsButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyPolicyButton.setTag(null);
        this.termsAndConditionsButton.setTag(null);
        setRootTag(root);
        // Queues a first pass that reads all four LiveData values even if no view model is ever
        // set; with a null model every button ends up disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is in every per-button mask (0x31, 0x32, 0x34,
                // 0x38), so this one bit alone refreshes all four buttons.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel variable is known here; any other id changes nothing and returns
        // false, so the caller can tell it belongs elsewhere.
        if (BR.viewModel == variableId) {
            setViewModel((VelocityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VelocityViewModel ViewModel) {
        // Stored before bit 0x10 is set, so the rebind that follows reads the new model. Bit 0x10
        // is in all four masks, so a new model re-registers and refreshes every button.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // faqDerived, 1 termsDerived, 2 errorDerived and 3 loadingDerived. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFaqViewState((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTermsViewState((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelContactUsViewState((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPrivacyViewState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFaqViewState(LiveData ViewModelFaqViewState, int fieldId) {
        // fieldId 0 marks a change of the whole value, which for LiveData is each emission.
        // Returning true makes the base class schedule a rebind with bit 0x1 set; the three
        // handlers below do the same with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsViewState(LiveData ViewModelTermsViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactUsViewState(LiveData ViewModelContactUsViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyViewState(LiveData ViewModelPrivacyViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPrivacyViewStateIsEnabled = false;
        boolean viewModelContactUsViewStateIsEnabled = false;
        unnamed.VelocityViewModel viewModel = mViewModel;
        boolean viewModelFaqViewStateIsEnabled = false;
        unnamed.SettingsWebItemViewState viewModelFaqViewStateGet = null;
        boolean viewModelTermsViewStateIsEnabled = false;
        unnamed.SettingsWebItemViewState viewModelTermsViewStateGet = null;
        unnamed.SettingsWebItemViewState viewModelContactUsViewStateGet = null;
        unnamed.SettingsWebItemViewState viewModelPrivacyViewStateGet = null;
        LiveData viewModelFaqViewState = null;
        LiveData viewModelTermsViewState = null;
        LiveData viewModelPrivacyViewState = null;
        LiveData viewModelContactUsViewState = null;

        // 0x3f covers all six flag bits; each inner block then tests its own source bit plus 0x10
        // and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a faqDerived emission sets only 0x1. Then 0x1 & 0x31 is nonzero while 0x32,
            // 0x34 and 0x38 give zero, so only faqDerived is re-read and only faqsButton is
            // touched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.faqDerived
                        viewModelFaqViewState = viewModel.faqDerived;
                    }
                // Runs even when the LiveData is null so slot 0 tracks the current model's
                // faqDerived; with no model, any earlier observation in that slot is dropped.
                updateLiveDataRegistration(0, viewModelFaqViewState);


                if (viewModelFaqViewState != null) {
                    // read viewModel.faqDerived.getValue()
                    viewModelFaqViewStateGet = (SettingsWebItemViewState) viewModelFaqViewState.getValue();
                }


                // A missing model, LiveData or value leaves the flag false, so the button is
                // disabled rather than the pass failing.
                if (viewModelFaqViewStateGet != null) {
                    // read viewModel.faqDerived.getValue().isEnabled
                    viewModelFaqViewStateIsEnabled = viewModelFaqViewStateGet.isEnabled;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsDerived
                        viewModelTermsViewState = viewModel.termsDerived;
                    }
                updateLiveDataRegistration(1, viewModelTermsViewState);


                if (viewModelTermsViewState != null) {
                    // read viewModel.termsDerived.getValue()
                    viewModelTermsViewStateGet = (SettingsWebItemViewState) viewModelTermsViewState.getValue();
                }


                if (viewModelTermsViewStateGet != null) {
                    // read viewModel.termsDerived.getValue().isEnabled
                    viewModelTermsViewStateIsEnabled = viewModelTermsViewStateGet.isEnabled;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // contactUsButton takes its state from errorDerived, registered in slot 2;
                    // privacyPolicyButton below takes it from loadingDerived in slot 3.
                    if (viewModel != null) {
                        // read viewModel.errorDerived
                        viewModelContactUsViewState = viewModel.errorDerived;
                    }
                updateLiveDataRegistration(2, viewModelContactUsViewState);


                if (viewModelContactUsViewState != null) {
                    // read viewModel.errorDerived.getValue()
                    viewModelContactUsViewStateGet = (SettingsWebItemViewState) viewModelContactUsViewState.getValue();
                }


                if (viewModelContactUsViewStateGet != null) {
                    // read viewModel.errorDerived.getValue().isEnabled
                    viewModelContactUsViewStateIsEnabled = viewModelContactUsViewStateGet.isEnabled;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingDerived
                        viewModelPrivacyViewState = viewModel.loadingDerived;
                    }
                updateLiveDataRegistration(3, viewModelPrivacyViewState);


                if (viewModelPrivacyViewState != null) {
                    // read viewModel.loadingDerived.getValue()
                    viewModelPrivacyViewStateGet = (SettingsWebItemViewState) viewModelPrivacyViewState.getValue();
                }


                if (viewModelPrivacyViewStateGet != null) {
                    // read viewModel.loadingDerived.getValue().isEnabled
                    viewModelPrivacyViewStateIsEnabled = viewModelPrivacyViewStateGet.isEnabled;
                }
            }
        }
        // Each setEnabled uses the same mask as its read above. A button is written only when its
        // own source, the model or a full invalidation changed.
        if ((dirtyFlags & 0x34L) != 0) {

            this.contactUsButton.setEnabled(viewModelContactUsViewStateIsEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.faqsButton.setEnabled(viewModelFaqViewStateIsEnabled);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.privacyPolicyButton.setEnabled(viewModelPrivacyViewStateIsEnabled);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.termsAndConditionsButton.setEnabled(viewModelTermsViewStateIsEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.faqDerived
        flag 1 (0x2L): viewModel.termsDerived
        flag 2 (0x4L): viewModel.errorDerived
        flag 3 (0x8L): viewModel.loadingDerived
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
