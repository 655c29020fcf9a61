/*
 * Binds the instructions layout to a PreAuthViewModel2. It keeps the don't-show-again checkbox and
 * the model's dontShowAgainIsChecked LiveData in step in both directions, and sends clicks on the
 * two step info buttons to the model. Setting the model, a change in that LiveData and a full
 * invalidation each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the instance lock and updates only what they cover. The click and
 * checkbox listeners are attached only on a full invalidation, which the constructor triggers
 * once.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.Unit;

import unnamed.BindingAdapterHelper;
import unnamed.CheckedChangeAdapter;
import unnamed.ClickCallbackHandler;
import unnamed.CoroutineLauncher;
import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.OnClickCallback;
import unnamed.PapConfigLoader;
import unnamed.PreAuthViewModel2;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.ViewModelKt;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentPapInstructionsBindingImpl extends FragmentPapInstructionsBinding implements ClickCallbackHandler {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 18 of the array that mapBindings fills. Slots 0 to 3 are the
     * root and the three views that carry binding expressions: the two step info buttons and the
     * checkbox.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pap_instructions_container, 4);
        sViewsWithIds.put(R.id.pap_instructions_header, 5);
        sViewsWithIds.put(R.id.pap_instructions_step1_image, 6);
        sViewsWithIds.put(R.id.pap_instructions_step1_description, 7);
        sViewsWithIds.put(R.id.pap_instructions_step1_divider, 8);
        sViewsWithIds.put(R.id.pap_instructions_step2_image, 9);
        sViewsWithIds.put(R.id.pap_instructions_step2_description, 10);
        sViewsWithIds.put(R.id.pap_instructions_step2_divider, 11);
        sViewsWithIds.put(R.id.pap_instructions_step3_image, 12);
        sViewsWithIds.put(R.id.pap_instructions_step3_description, 13);
        sViewsWithIds.put(R.id.pap_instructions_step3_footnote, 14);
        sViewsWithIds.put(R.id.pap_instructions_start_filling_button, 15);
        sViewsWithIds.put(au.com.jalreto.R.id.instructions_pap_toolbar_label_txtview, 16);
        sViewsWithIds.put(au.com.jalreto.R.id.instructions_pap_toolbar_number_txtview, 17);
        sViewsWithIds.put(au.com.jalreto.R.id.instructions_pap_toolbar_number_icon_imgview, 18);
    }

    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Click listeners for the step 2 and step 1 info buttons. The ids 2 and 1 given to them match
     * the cases in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private InverseBindingListener papInstructionsCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies the new state into
        // model.dontShowAgainIsChecked, which is the view-to-model half of the two-way binding. If
        // there is no model, or the LiveData is null, the change is dropped and the model keeps
        // its old value.
        @Override
        public void onChange() {
            // Inverse of model.dontShowAgainIsChecked.getValue()
            boolean papInstructionsCheckboxandroidChecked = papInstructionsCheckbox.isChecked();
            // model
            PreAuthViewModel2 model = mModel;
            if (model != null) {
                // model.dontShowAgainIsChecked
                LoadingVisibilityObservable dontShowAgainIsChecked = model.dontShowAgainIsChecked;
                if (dontShowAgainIsChecked != null) {
                    // LiveData.setValue must run on the main thread, which is where the checkbox
                    // delivers its change callbacks.
                    dontShowAgainIsChecked.setValue(((boolean) (papInstructionsCheckboxandroidChecked)));
                }
            }
        }
    };
    /**
     * Pending-update bits: 0x1 means dontShowAgainIsChecked changed, 0x2 means the model was
     * replaced, and 0x4 means a full rebind that includes listener setup. Read and written only
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    private FragmentPapInstructionsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count of 1 covers the single observed field, dontShowAgainIsChecked at
        // local id 0. Each slot is cast to the view type the superclass expects: slot 3 is the
        // checkbox, and slots 1 and 2 are the step info buttons.
        super(bindingComponent, root, 1, (MaterialCheckBox) bindings[3], (ConstraintLayout) bindings[4], (TextView) bindings[5],
                (au.com.jalreto.uicomponent.base.SvButton) bindings[15], (TextView) bindings[7], (View) bindings[8],
                (au.com.jalreto.uicomponent.base.SvImageView) bindings[6], (RelativeLayout) bindings[1], (TextView) bindings[10],
                (View) bindings[11], (au.com.jalreto.uicomponent.base.SvImageView) bindings[9], (RelativeLayout) bindings[2],
                (TextView) bindings[13], (TextView) bindings[14], (au.com.jalreto.uicomponent.base.SvImageView) bindings[12],
                (TextView) bindings[16], (TextView) bindings[17], (android.widget.ImageView) bindings[18]);
        // initialize mDirtyFlags
        mDirtyFlags = -1L;

        // initialize views
        this.mboundView0 = (NestedScrollView) bindings[0];
        // mapBindings has already located these views by their tags, so the tags are cleared.
        this.mboundView0.setTag(null);
        this.papInstructionsCheckbox.setTag(null);
        this.papInstructionsStep1InfoButton.setTag(null);
        this.papInstructionsStep2InfoButton.setTag(null);

        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // path for listeners
        this.mCallback11 = new OnClickCallback(2, 0, this);
        this.mCallback10 = new OnClickCallback(1, 0, this);
        // Replaces the -1 set above with 0x4 and requests the first rebind, which attaches the
        // listeners and sets the checkbox.
        invalidateAll();
    }

    public FragmentPapInstructionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 19 slots run from index 0 to 18 and are filled from the view tags and the
        // sViewsWithIds table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Dispatches a click from one of the two OnClickCallback listeners by id. Id 1 comes from the
     * step 1 info button and pushes Unit into the model's amount source; id 2 comes from the step
     * 2 info button and calls showPreAuthInfo. With no model bound, the click does nothing, and
     * any other id falls through.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
            {
                // localize variables for thread safety
                // model
                PreAuthViewModel2 model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Unit carries no data, so the emission itself is the signal.
                    model.getAmountSource().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                // model
                PreAuthViewModel2 model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.showPreAuthInfo();
                }
                break;
            }
        }
    }

    /**
     * Applies pending changes once per rebind. The snapshot-and-clear under the lock means a
     * change flagged during this pass stays set for the next one. Any of bits 0x1, 0x2 or 0x4
     * rereads and re-registers the LiveData and sets the checkbox; only 0x4 reattaches listeners.
     * Example: setModel alone leaves 0x2, and 0x2 & 0x7 is nonzero, so the checkbox is refreshed.
     * But 0x2 & 0x4 is zero, so the listeners stay as they are.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        PreAuthViewModel2 model = mModel;
        // model.dontShowAgainIsChecked.getValue()
        java.lang.Boolean modelDontShowAgainIsCheckedGetValue = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.dontShowAgainIsChecked != null
        boolean modelDontShowAgainIsCheckedJavaLangObjectNull = false;
        // model.dontShowAgainIsChecked.getValue()
        boolean modelDontShowAgainIsCheckedGetValueBoolean = false;
        // model.dontShowAgainIsChecked
        LiveData modelDontShowAgainIsChecked = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // read model.dontShowAgainIsChecked
                modelDontShowAgainIsChecked = model.dontShowAgainIsChecked;
            }
            // Registers the LiveData as local field 0 in place of any earlier one. With no model,
            // null is passed, which drops the old registration, so a replaced model stops causing
            // rebinds.
            updateLiveDataRegistration(0, modelDontShowAgainIsChecked);

            // model.dontShowAgainIsChecked != null
            modelDontShowAgainIsCheckedJavaLangObjectNull = (modelDontShowAgainIsChecked) != (null);
            if (modelDontShowAgainIsCheckedJavaLangObjectNull) {
                // read model.dontShowAgainIsChecked.getValue()
                modelDontShowAgainIsCheckedGetValue = (java.lang.Boolean) modelDontShowAgainIsChecked.getValue();
            }

            // a missing value counts as unchecked
            modelDontShowAgainIsCheckedGetValueBoolean = ViewDataBinding.safeUnbox(modelDontShowAgainIsCheckedGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Because a null model also unboxes to false, removing the model leaves the box
            // unchecked.
            BindingAdapterHelper.setCheckedValue(this.papInstructionsCheckbox,
                    modelDontShowAgainIsCheckedGetValueBoolean);
        }
        // Listeners are set only on a full invalidation (bit 0x4) because they do not depend on
        // which model is bound. The click callbacks read mModel at click time, and the inverse
        // listener does the same when the box changes.
        if ((dirtyFlags & 0x4L) != 0) {
            InverseBindingListener checkedAttrChanged = this.papInstructionsCheckboxandroidCheckedAttrChanged;
            if (checkedAttrChanged == null) {
                this.papInstructionsCheckbox.setOnCheckedChangeListener(null);
            } else {
                this.papInstructionsCheckbox.setOnCheckedChangeListener(new CheckedChangeAdapter(checkedAttrChanged));
            }
            this.papInstructionsStep1InfoButton.setOnClickListener(this.mCallback10);
            this.papInstructionsStep2InfoButton.setOnClickListener(this.mCallback11);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelDontShowAgainIsChecked((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelDontShowAgainIsChecked(LoadingVisibilityObservable ModelDontShowAgainIsChecked, int fieldId) {
        // Bit 0x1 alone makes executeBindings refresh the checkbox but not the listeners; any
        // fieldId other than 0 is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(PreAuthViewModel2 Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((PreAuthViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
