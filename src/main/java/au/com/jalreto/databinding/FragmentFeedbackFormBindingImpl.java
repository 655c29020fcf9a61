/*
 * Connects the feedback form layout to typed view references. A static table gives each view id a
 * slot, and the public constructor has the library walk the inflated tree into a 38-slot array.
 * The private constructor then casts each slot to its view type and hands the views to the
 * superclass. The layout has no variables or observed fields, so binding work comes down to
 * setting and clearing one dirty-flag word: the constructor marks it dirty and requests a rebind,
 * and executeBindings clears it.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import au.com.jalreto.R;

public class FragmentFeedbackFormBindingImpl extends FragmentFeedbackFormBinding  {

    /**
     * Null because this layout includes no other binding layouts; mapBindings receives it as the
     * include table.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids use 1 through 37. A new id'd view needs an entry here, a larger array size in the
        // public constructor and its slot passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relatedToTitle, 1);
        sViewsWithIds.put(R.id.provideMoreDetails, 2);
        sViewsWithIds.put(R.id.requiredInformation, 3);
        sViewsWithIds.put(R.id.whenDidItHappenLabel, 4);
        sViewsWithIds.put(R.id.whenDidItHappen, 5);
        sViewsWithIds.put(R.id.estimatedTimeLabel, 6);
        sViewsWithIds.put(R.id.estimatedTime, 7);
        sViewsWithIds.put(R.id.attachmentsLabel, 8);
        sViewsWithIds.put(R.id.selectAPhotoBtn, 9);
        sViewsWithIds.put(R.id.takeAPhotoBtn, 10);
        sViewsWithIds.put(R.id.attachmentsDescriptionText, 11);
        sViewsWithIds.put(R.id.photoOneLayout, 12);
        sViewsWithIds.put(R.id.photoOne, 13);
        sViewsWithIds.put(R.id.photoOneProgressBar, 14);
        sViewsWithIds.put(R.id.photoOneRetryButton, 15);
        sViewsWithIds.put(R.id.deletePhotoOneBtn, 16);
        sViewsWithIds.put(R.id.photoTwoLayout, 17);
        sViewsWithIds.put(R.id.photoTwo, 18);
        sViewsWithIds.put(R.id.photoTwoProgressBar, 19);
        sViewsWithIds.put(R.id.photoTwoRetryButton, 20);
        sViewsWithIds.put(R.id.deletePhotoTwoBtn, 21);
        sViewsWithIds.put(R.id.photoErrorText, 22);
        sViewsWithIds.put(R.id.descriptionLabel, 23);
        sViewsWithIds.put(R.id.description, 24);
        sViewsWithIds.put(R.id.postalAddressLabel, 25);
        sViewsWithIds.put(R.id.postalAddress, 26);
        sViewsWithIds.put(R.id.postalAddressExplainText, 27);
        sViewsWithIds.put(R.id.whichStore, 28);
        sViewsWithIds.put(R.id.storeLocation, 29);
        sViewsWithIds.put(R.id.customerName, 30);
        sViewsWithIds.put(R.id.customerLoyaltyId, 31);
        sViewsWithIds.put(R.id.customerEmail, 32);
        sViewsWithIds.put(R.id.submitButton, 33);
        sViewsWithIds.put(R.id.fullPhotoDisplay, 34);
        sViewsWithIds.put(R.id.loadingOverlayView, 35);
        sViewsWithIds.put(au.com.jalreto.R.id.photoOneIsMPsLbl, 36);
        sViewsWithIds.put(au.com.jalreto.R.id.photoTwoIsMPsLbl, 37);
    }
    /**
     * Root of the layout, read from slot 0 of the bindings array.
     */
    private final android.widget.FrameLayout mboundView0;

    public FragmentFeedbackFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 38 covers slots 0 to 37, the root plus 37 mapped ids. A smaller size would
        // leave the top slots out, and the private constructor's reads of them would go past the
        // array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, attachmentsDescriptionText sits in slot 11, so bindings[11] is passed first.
        // Each cast throws ClassCastException if the view with that id has a different type. The 0
        // means no observed local fields.
        super(bindingComponent, root, 0
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[11]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[8]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[32]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[31]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[30]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[23]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[7]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[6]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[34]
            , (au.com.jalreto.ui.LoadingOverlayView) bindings[35]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[22]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[13]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (au.com.jalreto.uicomponent.base.SvProgressBar) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (au.com.jalreto.uicomponent.base.SvImageView) bindings[18]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (au.com.jalreto.uicomponent.base.SvProgressBar) bindings[19]
            , (android.widget.ImageButton) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[27]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[25]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[2]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[1]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[3]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[33]
            , (au.com.jalreto.uicomponent.base.SvButton) bindings[10]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[5]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[4]
            , (au.com.jalreto.uicomponent.base.SvTextView) bindings[28]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding against the root, so
        // the view can later be mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing 0x1 under the lock sets the single dirty bit this layout has, and requestRebind
        // then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, both the all-ones start value and the 0x1 written
        // by invalidateAll.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so the binding reads as dirty from creation; the constructor's
     * invalidateAll then narrows it to 0x1. Every method that reads or writes it does so under
     * this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
