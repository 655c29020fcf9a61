/*
 * Binds the selfie screen's layout to two view models. SelfieViewModel supplies the LiveData for
 * visibilities, the title, the consent checkbox state and the click events. ProfilePhotoViewModel
 * supplies the toggle between the legal views and the photo views, and it is handed on to the
 * included selfie binding. Each observed LiveData is registered under a local field ID, and a
 * change reaches onFieldChange, which sets that field's bit in mDirtyFlags. executeBindings then
 * snapshots and clears the flags, reads only the values whose bits are set and pushes them into
 * the views, while clicks and checkbox changes flow back into SelfieViewModel.
 */
package au.com.jalreto.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.com.jalreto.BR;
import au.com.jalreto.R;
import au.com.jalreto.ui.LoadingOverlayView;
import au.com.jalreto.uicomponent.base.SvButton;
import au.com.jalreto.uicomponent.base.SvImageView;
import au.com.jalreto.uicomponent.base.SvProgressBar;
import au.com.jalreto.uicomponent.base.SvTextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.Unit;

import unnamed.BindingAdapterHelper;
import unnamed.ClickCallbackHandler;
import unnamed.ConfigMapper;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadingVisibilityObservable;
import unnamed.OnClickCallback;
import unnamed.ProfilePhotoViewModel;
import unnamed.SelfieViewModel;
import unnamed.ViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import unnamed.CheckedChangeAdapter;

public class SelfieFragmentBindingImpl extends SelfieFragmentBinding implements ClickCallbackHandler {

    /**
     * Describes the included selfie layout: it sits inside binding index 1, the LinearLayout, and
     * is bound at index 18 of the 21-slot view array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by plain ID rather than by binding tag; mapBindings places them at indices 19
     * and 20, and they are passed to the superclass but get no bindings here.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way half of the consent checkbox. It writes the checkbox state into
     * consentCheckBoxCheckStatus, which marks field 9 dirty and so rebinds the checkbox and the
     * confirm button's enabled state.
     */
    private InverseBindingListener checkboxConsentandroidCheckedAttrChanged;
    // Bits 0-12 track the observed fields, 13-14 the variables, 15 a full rebind.
    private long mDirtyFlags;
    /**
     * Click listeners with source IDs 1, 2 and 3, all routed to _internalCallbackOnClick; they are
     * attached to the close, take-photo and retake buttons during a full rebind.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    /**
     * Root FrameLayout, the only place the fitsSystemWindows value is applied.
     */
    private final FrameLayout mboundView0;
    /**
     * Hosts the included selfie layout and carries no bindings of its own.
     */
    private final LinearLayout mboundView1;

    static {
        // The include tag and layout resource pair with binding index 18, so mapBindings creates a
        // SelfieBinding for that slot.
        String[] includeTags = new String[]{"selfie"};
        IncludedLayouts includedLayouts = new IncludedLayouts(21);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, includeTags, new int[]{18}, new int[]{R.layout.selfie});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.marginalityStart, 19);
        sparseIntArray.put(R.id.retakeContainer, 20);
    }

    /**
     * Maps the inflated hierarchy into a 21-entry array, holding the tagged views, the include and
     * the two ID-only views, and hands it to the private constructor.
     */
    public SelfieFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private SelfieFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The 13 is the number of local field IDs, 0 to 12, used by onFieldChange and
        // updateLiveDataRegistration. The casts tie each array index to a view type, so a layout
        // change that moves views to other indices fails here with a ClassCastException.
        super(dataBindingComponent, view, 13, (MaterialCheckBox) views[10], (SvImageView) views[2], (SvButton) views[14], (SvTextView) views[15], (SvButton) views[11], (LoadingOverlayView) views[17], (SvTextView) views[4], (SvTextView) views[9], (SvTextView) views[8], (SvProgressBar) views[3], (SvButton) views[16], (SvTextView) views[13], (SelfieBinding) views[18], (RelativeLayout) views[19], (SvTextView) views[7], (LinearLayout) views[20], (SvTextView) views[6], (SvButton) views[12], (SvTextView) views[5]);
        this.checkboxConsentandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If the view model or its LiveData is null, the change is dropped: the checkbox
                // keeps its new state but the model is not updated.
                boolean isChecked = checkboxConsent.isChecked();
                SelfieViewModel selfieViewModel = mViewModel;
                if (selfieViewModel != null) {
                    LoadingVisibilityObservable consentCheckBoxCheckStatus = selfieViewModel.consentCheckBoxCheckStatus;
                    if (consentCheckBoxCheckStatus != null) {
                        consentCheckBoxCheckStatus.setValue(isChecked);
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        this.checkboxConsent.setTag(null);
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.deletePhoto.setTag(null);
        this.iAgreeBtn.setTag(null);
        this.loadingOverlayView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) views[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) views[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        this.photoLegalTitle.setTag(null);
        this.photoTips.setTag(null);
        this.photoTipsTitle.setTag(null);
        this.progressBar.setTag(null);
        this.retakeButton.setTag(null);
        this.retakePhoto.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.selfie);
        this.selfieLegalDetails.setTag(null);
        this.subtitle.setTag(null);
        this.takePhoto.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // Source IDs 1, 2 and 3 select the branch taken in _internalCallbackOnClick.
        this.mCallback15 = new OnClickCallback(1, 0, this);
        this.mCallback16 = new OnClickCallback(2, 0, this);
        this.mCallback17 = new OnClickCallback(3, 0, this);
        // Schedules the first binding pass with every block enabled.
        invalidateAll();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration, so case 9 is
     * consentCheckBoxCheckStatus, case 8 is ProfilePhotoViewModel.initialLegalVisibility and case
     * 7 is the included binding. Returning true records the change and asks for a rebind; unknown
     * IDs return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFitsSystemWindows((LoadingVisibilityObservable) object, fieldId);
            case 1:
                return onChangeViewModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
            case 2:
                return onChangeViewModelDeleteRetakeButtonVisibility((LoadingVisibilityObservable) object, fieldId);
            case 3:
                return onChangeViewModelTitleAndSubtitleVisibility((LoadingVisibilityObservable) object, fieldId);
            case 4:
                return onChangeViewModelProgressVisibility((LoadingVisibilityObservable) object, fieldId);
            case 5:
                return onChangeViewModelConsentCheckBoxVisibility((LoadingVisibilityObservable) object, fieldId);
            case 6:
                return onChangeViewModelTitle((LoadingVisibilityObservable) object, fieldId);
            case 7:
                return onChangeSelfie((SelfieBinding) object, fieldId);
            case 8:
                return onChangeSelfieViewModelInitialLegalVisibility((LoadingVisibilityObservable) object, fieldId);
            case 9:
                return onChangeViewModelConsentCheckBoxCheckStatus((LoadingVisibilityObservable) object, fieldId);
            case 10:
                return onChangeViewModelPhotoLegalTitleVisibility((LoadingVisibilityObservable) object, fieldId);
            case 11:
                return onChangeViewModelTakePhotoBtnVisibility((LoadingVisibilityObservable) object, fieldId);
            case 12:
                return onChangeViewModelConfirmAndRetakeButtonsVisibility((LoadingVisibilityObservable) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below follows the same rule. Only field ID 0, a change of the whole observed
     * value, sets the handler's bit (here bit 0, value 1); any other field ID returns false and
     * leaves the flags alone. The lock keeps the update from racing executeBindings as it reads
     * and clears the flags.
     */
    private boolean onChangeViewModelFitsSystemWindows(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelDeleteRetakeButtonVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTitleAndSubtitleVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelProgressVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelConsentCheckBoxVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * The included binding is registered under field 7 and sets bit 7, value 128.
     */
    private boolean onChangeSelfie(SelfieBinding selfieBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 8 (value 256) belongs to ProfilePhotoViewModel rather than SelfieViewModel, so it
     * appears in the 41216 mask with bits 13 and 15, not in the SelfieViewModel masks.
     */
    private boolean onChangeSelfieViewModelInitialLegalVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelConsentCheckBoxCheckStatus(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelPhotoLegalTitleVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelTakePhotoBtnVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelConfirmAndRetakeButtonsVisibility(LoadingVisibilityObservable loadingVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Forwards the owner to the included binding so that its LiveData is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.selfie.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by BR ID. Any other ID returns false, so the caller knows the variable does not
     * belong to this layout; a value of the wrong type fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.selfieViewModel == variableId) {
            setSelfieViewModel((ProfilePhotoViewModel) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((SelfieViewModel) variable);
        }
        return true;
    }

    /**
     * Sets bit 13 (8192), which the 41216 and 40960 masks include. The next pass therefore
     * re-reads initialLegalVisibility and hands the new model to the included selfie binding.
     */
    @Override
    public void setSelfieViewModel(ProfilePhotoViewModel profilePhotoViewModel) {
        this.mSelfieViewModel = profilePhotoViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(BR.selfieViewModel);
        super.requestRebind();
    }

    /**
     * Sets bit 14 (16384), which is part of every SelfieViewModel mask (49152 plus one field bit),
     * so every value from the new model is re-registered and re-read.
     */
    @Override
    public void setViewModel(SelfieViewModel selfieViewModel) {
        this.mViewModel = selfieViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock; a change that arrives
        // during this pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfilePhotoViewModel profilePhotoViewModel = this.mSelfieViewModel;
        SelfieViewModel selfieViewModel = this.mViewModel;
        boolean legalVisible;
        boolean selfieVisible;
        // 41216 is bits 8, 13 and 15: the legal visibility changed, a new ProfilePhotoViewModel
        // was set, or a full rebind is due. With no model or no value, safeUnbox gives false, so
        // the legal views are hidden and the included selfie root is shown; a value of true flips
        // both.
        if ((41216 & dirtyFlags) != 0) {
            LiveData initialLegalVisibility;
            if (profilePhotoViewModel != null) {
                initialLegalVisibility = profilePhotoViewModel.initialLegalVisibility;
            } else {
                initialLegalVisibility = null;
            }
            // Registering under field 8 moves observation to the current LiveData; passing null
            // drops observation of the previous one.
            updateLiveDataRegistration(8, initialLegalVisibility);
            boolean safeUnbox = ViewDataBinding.safeUnbox(initialLegalVisibility != null ? (Boolean) initialLegalVisibility.getValue() : null);
            selfieVisible = !safeUnbox;
            legalVisible = safeUnbox;
        } else {
            // These defaults never reach a view, because the only use of the two values is guarded
            // by the same 41216 mask.
            legalVisible = false;
            selfieVisible = false;
        }
        int progressVisibility;
        int confirmAndRetakeVisibility;
        int takePhotoVisibility;
        int consentVisibility;
        boolean photoLegalTitleVisible;
        String titleText;
        boolean fitsSystemWindows;
        boolean loadingVisible;
        int deleteRetakeVisibility;
        boolean consentChecked;
        boolean titleAndSubtitleVisible;
        // 56959 is bits 0 to 6, 9 to 12, 14 and 15: any SelfieViewModel field changed, a new
        // SelfieViewModel was set, or a full rebind is due. Each inner mask is 49152 (bits 14 and
        // 15) plus one field bit. For example, a loadingVisibility change sets bit 1 (value 2), so
        // only the 49154 branch reads a value and only the loading overlay is updated.
        if ((56959 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49153) != 0) {
                LiveData fitsSystemWindowsData = selfieViewModel != null ? selfieViewModel.fitsSystemWindows : null;
                updateLiveDataRegistration(0, fitsSystemWindowsData);
                fitsSystemWindows = ViewDataBinding.safeUnbox(fitsSystemWindowsData != null ? (Boolean) fitsSystemWindowsData.getValue() : null);
            } else {
                fitsSystemWindows = false;
            }
            if ((dirtyFlags & 49154) != 0) {
                LiveData loadingVisibility = selfieViewModel != null ? selfieViewModel.loadingVisibility : null;
                updateLiveDataRegistration(1, loadingVisibility);
                loadingVisible = ViewDataBinding.safeUnbox(loadingVisibility != null ? (Boolean) loadingVisibility.getValue() : null);
            } else {
                loadingVisible = false;
            }
            if ((dirtyFlags & 49156) != 0) {
                LiveData deleteRetakeButtonVisibility = selfieViewModel != null ? selfieViewModel.deleteRetakeButtonVisibility : null;
                updateLiveDataRegistration(2, deleteRetakeButtonVisibility);
                // Integer values go straight into setVisibility, so these LiveData must hold View
                // visibility constants; a null model or value unboxes to 0, which is View.VISIBLE.
                deleteRetakeVisibility = ViewDataBinding.safeUnbox(deleteRetakeButtonVisibility != null ? (Integer) deleteRetakeButtonVisibility.getValue() : null);
            } else {
                deleteRetakeVisibility = 0;
            }
            if ((dirtyFlags & 49160) != 0) {
                LiveData titleAndSubtitleVisibility = selfieViewModel != null ? selfieViewModel.titleAndSubtitleVisibility : null;
                updateLiveDataRegistration(3, titleAndSubtitleVisibility);
                titleAndSubtitleVisible = ViewDataBinding.safeUnbox(titleAndSubtitleVisibility != null ? (Boolean) titleAndSubtitleVisibility.getValue() : null);
            } else {
                titleAndSubtitleVisible = false;
            }
            if ((dirtyFlags & 49168) != 0) {
                LiveData progressVisibilityData = selfieViewModel != null ? selfieViewModel.progressVisibility : null;
                updateLiveDataRegistration(4, progressVisibilityData);
                progressVisibility = ViewDataBinding.safeUnbox(progressVisibilityData != null ? (Integer) progressVisibilityData.getValue() : null);
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 49184) != 0) {
                LiveData consentCheckBoxVisibility = selfieViewModel != null ? selfieViewModel.consentCheckBoxVisibility : null;
                updateLiveDataRegistration(5, consentCheckBoxVisibility);
                consentVisibility = ViewDataBinding.safeUnbox(consentCheckBoxVisibility != null ? (Integer) consentCheckBoxVisibility.getValue() : null);
            } else {
                consentVisibility = 0;
            }
            if ((dirtyFlags & 49216) != 0) {
                LiveData title = selfieViewModel != null ? selfieViewModel.title : null;
                updateLiveDataRegistration(6, title);
                if (title != null) {
                    // The title is not unboxed; a null model or value leaves titleText null, and
                    // that null is passed on to ConfigMapper.setText.
                    titleText = (String) title.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 49664) != 0) {
                LiveData consentCheckBoxCheckStatus = selfieViewModel != null ? selfieViewModel.consentCheckBoxCheckStatus : null;
                updateLiveDataRegistration(9, consentCheckBoxCheckStatus);
                consentChecked = ViewDataBinding.safeUnbox(consentCheckBoxCheckStatus != null ? (Boolean) consentCheckBoxCheckStatus.getValue() : null);
            } else {
                consentChecked = false;
            }
            if ((dirtyFlags & 50176) != 0) {
                LiveData photoLegalTitleVisibility = selfieViewModel != null ? selfieViewModel.photoLegalTitleVisibility : null;
                updateLiveDataRegistration(10, photoLegalTitleVisibility);
                photoLegalTitleVisible = ViewDataBinding.safeUnbox(photoLegalTitleVisibility != null ? (Boolean) photoLegalTitleVisibility.getValue() : null);
            } else {
                photoLegalTitleVisible = false;
            }
            if ((dirtyFlags & 51200) != 0) {
                LiveData takePhotoBtnVisibility = selfieViewModel != null ? selfieViewModel.takePhotoBtnVisibility : null;
                updateLiveDataRegistration(11, takePhotoBtnVisibility);
                takePhotoVisibility = ViewDataBinding.safeUnbox(takePhotoBtnVisibility != null ? (Integer) takePhotoBtnVisibility.getValue() : null);
            } else {
                takePhotoVisibility = 0;
            }
            if ((dirtyFlags & 53248) != 0) {
                LiveData confirmAndRetakeButtonsVisibility = selfieViewModel != null ? selfieViewModel.confirmAndRetakeButtonsVisibility : null;
                updateLiveDataRegistration(12, confirmAndRetakeButtonsVisibility);
                confirmAndRetakeVisibility = ViewDataBinding.safeUnbox(confirmAndRetakeButtonsVisibility != null ? (Integer) confirmAndRetakeButtonsVisibility.getValue() : null);
            } else {
                confirmAndRetakeVisibility = 0;
            }
        } else {
            // Every setter block below that reads one of these values uses a mask contained in
            // 56959, so none of these defaults reaches a view.
            consentVisibility = 0;
            titleAndSubtitleVisible = false;
            confirmAndRetakeVisibility = 0;
            deleteRetakeVisibility = 0;
            consentChecked = false;
            loadingVisible = false;
            fitsSystemWindows = false;
            progressVisibility = 0;
            photoLegalTitleVisible = false;
            titleText = null;
            takePhotoVisibility = 0;
        }
        // One value drives both the checkbox and the confirm button, so confirm stays disabled
        // while the consent value is false or missing.
        if ((dirtyFlags & 49664) != 0) {
            BindingAdapterHelper.setChecked(this.checkboxConsent, consentChecked);
            this.confirmButton.setEnabled(consentChecked);
        }
        // The checkbox and both photo-tips views share one visibility value.
        if ((dirtyFlags & 49184) != 0) {
            this.checkboxConsent.setVisibility(consentVisibility);
            this.photoTips.setVisibility(consentVisibility);
            this.photoTipsTitle.setVisibility(consentVisibility);
        }
        // Bit 15 alone: the listeners do not depend on model values, so they are attached only on
        // a full rebind. The invalidateAll call in the constructor guarantees this for the first
        // pass.
        if ((dirtyFlags & 32768) != 0) {
            if (this.checkboxConsentandroidCheckedAttrChanged == null) {
                this.checkboxConsent.setOnCheckedChangeListener(null);
            } else {
                this.checkboxConsent.setOnCheckedChangeListener(new CheckedChangeAdapter(this.checkboxConsentandroidCheckedAttrChanged));
            }
            // The close button gets source ID 1, the retake button ID 3 and the take-photo button
            // ID 2.
            this.closeButton.setOnClickListener(this.mCallback15);
            this.retakeButton.setOnClickListener(this.mCallback17);
            this.takePhoto.setOnClickListener(this.mCallback16);
        }
        if ((dirtyFlags & 49168) != 0) {
            // The close button and the progress bar always share the same visibility value.
            this.closeButton.setVisibility(progressVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 53248) != 0) {
            this.confirmButton.setVisibility(confirmAndRetakeVisibility);
            this.retakePhoto.setVisibility(confirmAndRetakeVisibility);
        }
        if ((dirtyFlags & 49156) != 0) {
            this.deletePhoto.setVisibility(deleteRetakeVisibility);
            this.retakeButton.setVisibility(deleteRetakeVisibility);
        }
        // Uses the same mask as the block that computes these values, so both are freshly read
        // here. iAgreeBtn and selfieLegalDetails always show the opposite of the included selfie
        // root.
        if ((dirtyFlags & 41216) != 0) {
            ViewBindingAdapter.setVisible(this.iAgreeBtn, legalVisible);
            ViewBindingAdapter.setVisible(this.selfie.getRoot(), selfieVisible);
            ViewBindingAdapter.setVisible(this.selfieLegalDetails, legalVisible);
        }
        if ((dirtyFlags & 49154) != 0) {
            ViewBindingAdapter.setVisible(this.loadingOverlayView, loadingVisible);
        }
        // When the model or its value is missing, fitsSystemWindows is false, so the root then
        // does not fit system windows.
        if ((dirtyFlags & 49153) != 0 && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.mboundView0.setFitsSystemWindows(fitsSystemWindows);
        }
        if ((dirtyFlags & 50176) != 0) {
            ViewBindingAdapter.setVisible(this.photoLegalTitle, photoLegalTitleVisible);
        }
        // 40960 is bits 13 and 15. The included binding gets the ProfilePhotoViewModel only when
        // that variable changes or on a full rebind, not when one of the model's values changes.
        if ((dirtyFlags & 40960) != 0) {
            this.selfie.setViewModel(profilePhotoViewModel);
        }
        if ((dirtyFlags & 49160) != 0) {
            ViewBindingAdapter.setVisible(this.subtitle, titleAndSubtitleVisible);
            ViewBindingAdapter.setVisible(this.title, titleAndSubtitleVisible);
        }
        if ((dirtyFlags & 51200) != 0) {
            this.takePhoto.setVisibility(takePhotoVisibility);
        }
        if ((dirtyFlags & 49216) != 0) {
            ConfigMapper.setText(this.title, titleText);
        }
        // Runs the included binding's pending work last, after it has been given its view model in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.selfie);
    }

    /**
     * Turns the three click callbacks into view model events. Source ID 1, the close button, posts
     * closeClickEvent; IDs 2 (take photo) and 3 (retake button) both post takePhotoClickEvent.
     * Clicks are ignored while no view model is set, and any other ID does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    SelfieViewModel selfieViewModel = this.mViewModel;
                    if (selfieViewModel != null) {
                        selfieViewModel.takePhotoClickEvent.setValue(Unit.INSTANCE);
                    }
                }
            } else {
                SelfieViewModel selfieViewModel = this.mViewModel;
                if (selfieViewModel != null) {
                    selfieViewModel.takePhotoClickEvent.setValue(Unit.INSTANCE);
                }
            }
        } else {
            SelfieViewModel selfieViewModel = this.mViewModel;
            if (selfieViewModel != null) {
                selfieViewModel.closeClickEvent.setValue(Unit.INSTANCE);
            }
        }
    }

    /**
     * Sets only bit 15, which every mask in executeBindings includes, so the next pass re-reads
     * and reapplies everything. It also invalidates the included binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768;
        }
        this.selfie.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set here, or while the included selfie binding
     * still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.selfie.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
