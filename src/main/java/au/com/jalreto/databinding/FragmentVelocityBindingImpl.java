/*
 * Keeps the velocity screen's views in step with a VelocityTermsViewModel. Nine LiveData fields
 * each own one bit in a shared dirty mask, the view model variable owns another, and invalidateAll
 * owns a third. setViewModel, the LiveData change callbacks and invalidateAll set bits and ask for
 * a rebind. executeBindings later takes and clears the mask, re-registers and reads only the
 * LiveData whose groups are dirty, and pushes those values into the visibility, text and image
 * adapters. A click on the join button comes back through _internalCallbackOnClick, which launches
 * work in the view model's scope.
 */
package au.com.jalreto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import unnamed.ClickCallbackHandler;
import unnamed.ConfigMapper;
import unnamed.CoroutineLauncher;
import androidx.databinding.DataBindingComponent;
import unnamed.ErrorResult;
import unnamed.LoadingResult;
import unnamed.LoyaltyIdLambda;
import unnamed.OnClickCallback;
import unnamed.ResultWrapper;
import unnamed.VelocityTermsViewModel;
import unnamed.ViewBindingAdapter;
import unnamed.ViewModelScopes;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentVelocityBindingImpl extends FragmentVelocityBinding implements ClickCallbackHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array. Slots 13 to 20 follow slots 0 to 12, which hold the root and the twelve bound views.
     * The constructor casts each slot to the type its field expects.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.velocityErrorLayout, 13);
        sViewsWithIds.put(R.id.velocityContainerView, 14);
        sViewsWithIds.put(R.id.velocitySpacerView24dp, 15);
        sViewsWithIds.put(R.id.infoButton, 16);
        sViewsWithIds.put(au.com.jalreto.R.id.velocityEnterCodeLayout, 17);
        sViewsWithIds.put(au.com.jalreto.R.id.velocityInfoLayout, 18);
        sViewsWithIds.put(au.com.jalreto.R.id.velocityLinkLayout, 19);
        sViewsWithIds.put(au.com.jalreto.R.id.velocityDelinkLayout, 20);
    }
    /**
     * Dirty bits 0x1 to 0x100 match local field ids 0 to 8: showJoinButton, landingImage,
     * description, membershipNumber, showLoading, velocityStatus, showMembershipNumber,
     * showLinkView and learnHow. 0x200 marks a new view model and 0x400 a full refresh, and 0x7ff
     * covers all eleven bits. The starting value of -1 is replaced by 0x400 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click listener for the join button. It is built once in the constructor with this
     * binding as its handler, and executeBindings attaches it only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentVelocityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: index 0 is the root layout and 20 is the highest index passed to
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views found by mapBindings. The 9 passed to super is the number of observed
     * LiveData fields, matching the local field ids 0 to 8 handled in onFieldChange.
     */
    private FragmentVelocityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[14]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[11]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
            , (android.view.View) bindings[13]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[10]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[9]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        // The root and the bound views have their tags cleared once mapBindings has used those
        // tags to locate them.
        this.learnHowLink.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.velocityDelinkButton.setTag(null);
        this.velocityDescriptionLabel.setTag(null);
        this.velocityJoinButton.setTag(null);
        this.velocityLandingImage.setTag(null);
        this.velocityLearnHowLink.setTag(null);
        this.velocityLinkButton.setTag(null);
        this.velocityLinkedTextLabel.setTag(null);
        this.velocityMembershipLabel.setTag(null);
        this.velocityMembershipNumber.setTag(null);
        this.velocitySpacerView4dp.setTag(null);
        this.velocityTncButton.setTag(null);
        // Records this binding on the root view, so that later lookups from that view return it.
        setRootTag(root);
        // This is created before invalidateAll, whose refresh bit is the only one that attaches it
        // to the join button.
        mCallback7 = new OnClickCallback(1, 0, this);
        invalidateAll();
    }

    /**
     * Replaces the mask rather than ORing into it. 0x400 alone is enough because every section
     * mask in executeBindings includes it, so all nine LiveData are re-read and every view is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that the setters and change handlers use, so a bit
        // set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; for any other id nothing is stored and false is returned. A
     * non-null object of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VelocityTermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting 0x200, so the next executeBindings reads the new one. A
     * null view model is allowed, and it makes every read fall back to false, 0 or null. The
     * rebind is requested here, not run.
     */
    @Override
    public void setViewModel(@Nullable VelocityTermsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the id given to
     * updateLiveDataRegistration, so 5 means velocityStatus and sets 0x20. Returns true only when
     * a bit was set, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowJoinButton((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLandingImage((LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMembershipNumber((LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelVelocityStatus((LiveData<ResultWrapper>) object, fieldId);
            case 6 :
                return onChangeViewModelShowMembershipNumber((LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowLinkView((LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLearnHow((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for fieldId 0, the whole-value change that a LiveData
     * reports. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelShowJoinButton(LiveData<java.lang.Boolean> ViewModelShowJoinButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLandingImage(LiveData<java.lang.Integer> ViewModelLandingImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(LiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembershipNumber(LiveData<java.lang.String> ViewModelMembershipNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(LiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVelocityStatus(LiveData<ResultWrapper> ViewModelVelocityStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMembershipNumber(LiveData<java.lang.Boolean> ViewModelShowMembershipNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLinkView(LiveData<java.lang.Boolean> ViewModelShowLinkView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLearnHow(LiveData<java.lang.String> ViewModelLearnHow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. First each dirty group re-reads its LiveData into locals; then each
     * dirty group writes to its views. A view is touched only when its own source, the view model
     * or a full refresh has changed.
     */
    @Override
    public void executeBindings() {
        // The mask is taken and cleared under the lock. A change that arrives while the views are
        // being set therefore leaves fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of false, 0 and null are used when the view model or a LiveData is null, and
        // when a section is skipped.
        boolean viewModelShowJoinButtonGetValue = false;
        int viewModelLandingImageGetValue = 0;
        java.lang.String viewModelDescriptionGetValue = null;
        boolean viewModelShowLoadingGetValueInv = false;
        ResultWrapper viewModelVelocityStatusGetValue = null;
        boolean viewModelShowMembershipNumberGetValue = false;
        java.lang.String viewModelMembershipNumberGetValue = null;
        boolean viewModelShowLoadingGetValue = false;
        boolean boolean_ViewModelVelocityStatus = false;
        VelocityTermsViewModel viewModel = mViewModel;
        boolean boolean_ViewModelVelocityStatus1 = false;
        java.lang.String viewModelLearnHowGetValue = null;
        boolean viewModelShowLinkViewGetValue = false;

        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the field's own bit plus 0x200 and 0x400. For example, 0x601 fires for
            // showJoinButton (0x1), for a new view model (0x200) or for a full refresh (0x400).
            if ((dirtyFlags & 0x601L) != 0) {

                        // read ViewModel.showJoinButton
                        LiveData<java.lang.Boolean> viewModelShowJoinButton = viewModel != null ? viewModel.showJoinButton : null;
                        // Registering the LiveData read just now moves observation to it when the
                        // view model has changed. With a null view model, null is registered for
                        // this id.
                        updateLiveDataRegistration(0, viewModelShowJoinButton);
                        // safeUnbox maps a null value to false, so a LiveData with no value yet
                        // passes false to setVisible.
                        viewModelShowJoinButtonGetValue = ViewDataBinding.safeUnbox(viewModelShowJoinButton != null ? viewModelShowJoinButton.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                        // read ViewModel.landingImage
                        LiveData<java.lang.Integer> viewModelLandingImage = viewModel != null ? viewModel.landingImage : null;
                        updateLiveDataRegistration(1, viewModelLandingImage);
                        viewModelLandingImageGetValue = ViewDataBinding.safeUnbox(viewModelLandingImage != null ? viewModelLandingImage.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                        // read ViewModel.description
                        LiveData<java.lang.String> viewModelDescription = viewModel != null ? viewModel.description : null;
                        updateLiveDataRegistration(2, viewModelDescription);
                        viewModelDescriptionGetValue = viewModelDescription != null ? viewModelDescription.getValue() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                        // read ViewModel.showLoading
                        LiveData<java.lang.Boolean> viewModelShowLoading = viewModel != null ? viewModel.showLoading : null;
                        updateLiveDataRegistration(4, viewModelShowLoading);
                        viewModelShowLoadingGetValue = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? viewModelShowLoading.getValue() : null);

                        // This inverse drives learnHowLink below: setVisible gets true while
                        // showLoading is false or unset.
                        viewModelShowLoadingGetValueInv = !viewModelShowLoadingGetValue;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                        // read ViewModel.velocityStatus
                        LiveData<? extends ResultWrapper> viewModelVelocityStatus = viewModel != null ? viewModel.velocityStatus : null;
                        updateLiveDataRegistration(5, viewModelVelocityStatus);
                        viewModelVelocityStatusGetValue = viewModelVelocityStatus != null ? viewModelVelocityStatus.getValue() : null;

                        // Worked cases: for an ErrorResult, the error layout flag is true and the
                        // terms flag is true. For a LoadingResult, the terms flag is false. For a
                        // null value, the error flag stays false and the terms flag becomes true,
                        // because isLoading stays false.
                        boolean viewModelVelocityStatusIsLoading = false;
                        if(viewModelVelocityStatusGetValue != null) {
                            // read ViewModel.velocityStatus instanceof LoadingResult
                            viewModelVelocityStatusIsLoading = viewModelVelocityStatusGetValue instanceof LoadingResult;
                            // read ViewModel.velocityStatus instanceof ErrorResult
                            boolean_ViewModelVelocityStatus1 = viewModelVelocityStatusGetValue instanceof ErrorResult;
                        }
                        boolean_ViewModelVelocityStatus = !viewModelVelocityStatusIsLoading;
            }
            if ((dirtyFlags & 0x640L) != 0) {

                        // read ViewModel.showMembershipNumber
                        LiveData<java.lang.Boolean> viewModelShowMembershipNumber = viewModel != null ? viewModel.showMembershipNumber : null;
                        updateLiveDataRegistration(6, viewModelShowMembershipNumber);
                        viewModelShowMembershipNumberGetValue = ViewDataBinding.safeUnbox(viewModelShowMembershipNumber != null ? viewModelShowMembershipNumber.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                        // read ViewModel.membershipNumber
                        LiveData<java.lang.String> viewModelMembershipNumber = viewModel != null ? viewModel.membershipNumber : null;
                        updateLiveDataRegistration(3, viewModelMembershipNumber);
                        viewModelMembershipNumberGetValue = viewModelMembershipNumber != null ? viewModelMembershipNumber.getValue() : null;
            }
            if ((dirtyFlags & 0x680L) != 0) {

                        // read ViewModel.showLinkView
                        LiveData<java.lang.Boolean> viewModelShowLinkView = viewModel != null ? viewModel.showLinkView : null;
                        updateLiveDataRegistration(7, viewModelShowLinkView);
                        viewModelShowLinkViewGetValue = ViewDataBinding.safeUnbox(viewModelShowLinkView != null ? viewModelShowLinkView.getValue() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {

                        // read ViewModel.learnHow
                        LiveData<java.lang.String> viewModelLearnHow = viewModel != null ? viewModel.learnHow : null;
                        updateLiveDataRegistration(8, viewModelLearnHow);
                        viewModelLearnHowGetValue = viewModelLearnHow != null ? viewModelLearnHow.getValue() : null;
            }
        }
        // The second pass writes under the same masks as the reads, so each value pushed here was
        // read in this pass.
        if ((dirtyFlags & 0x610L) != 0) {

            ViewBindingAdapter.setVisible(this.learnHowLink, viewModelShowLoadingGetValueInv);
        }
        // One flag drives five views, so the delink button, linked text, membership label,
        // membership number and 4dp spacer always receive the same visibility value.
        if ((dirtyFlags & 0x640L) != 0) {

            ViewBindingAdapter.setVisible(this.velocityDelinkButton, viewModelShowMembershipNumberGetValue);
            ViewBindingAdapter.setVisible(this.velocityLinkedTextLabel, viewModelShowMembershipNumberGetValue);
            ViewBindingAdapter.setVisible(this.velocityMembershipLabel, viewModelShowMembershipNumberGetValue);
            ViewBindingAdapter.setVisible(this.velocityMembershipNumber, viewModelShowMembershipNumberGetValue);
            ViewBindingAdapter.setVisible(this.velocitySpacerView4dp, viewModelShowMembershipNumberGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ConfigMapper.setText(this.velocityDescriptionLabel, viewModelDescriptionGetValue);
        }
        // Both values come from the same velocityStatus read, so the error layout and the terms
        // button change together.
        if ((dirtyFlags & 0x620L) != 0) {

            ViewBindingAdapter.setVisible(this.velocityErrorLayout, boolean_ViewModelVelocityStatus1);
            ViewBindingAdapter.setVisible(this.velocityTncButton, boolean_ViewModelVelocityStatus);
        }
        // The listener is attached only on a full refresh, which covers the first bind. A later
        // setViewModel needs no reattach, because the click handler reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.velocityJoinButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ViewBindingAdapter.setVisible(this.velocityJoinButton, viewModelShowJoinButtonGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // landingImage is passed as an int resource value; an unset LiveData gives 0 through
            // safeUnbox.
            ViewBindingAdapter.setImageResource(this.velocityLandingImage, viewModelLandingImageGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            ConfigMapper.setText(this.velocityLearnHowLink, viewModelLearnHowGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            ViewBindingAdapter.setVisible(this.velocityLinkButton, viewModelShowLinkViewGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            ConfigMapper.setText(this.velocityMembershipNumber, viewModelMembershipNumberGetValue);
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // ViewModel
        VelocityTermsViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Nothing is launched when no view model is set, for example before setViewModel is called
        // or after it is given null. sourceId is not checked.
        if (viewModelJavaLangObjectNull) {


            // Starts LoyaltyIdLambda for this view model in the scope that
            // ViewModelScopes.getViewModelScope returns for it.
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, new LoyaltyIdLambda(viewModel, null), 3);
        }
    }

}
