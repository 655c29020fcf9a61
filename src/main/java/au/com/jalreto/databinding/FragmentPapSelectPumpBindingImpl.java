/*
 * Binds the pump-number layout to a PumpNumberViewModel: it maps the inflated views into fields,
 * observes two LiveData values on the model and pushes them into the views, and turns info-button
 * clicks into a dismiss event on the model. Every trigger (a LiveData change, setModel or
 * invalidateAll) ORs a bit into mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * Bit 0x1 is the continue-enabled value, 0x2 the loading visibility, 0x4 the model and 0x8 a full
 * invalidation.
 */
package au.com.jalreto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import unnamed.ClickCallbackHandler;
import androidx.databinding.DataBindingComponent;
import unnamed.LoadingVisibilityObservable;
import unnamed.OnClickCallback;
import unnamed.PumpNumberViewModel;
import au.com.jalreto.BR;
import au.com.jalreto.R;

public class FragmentPapSelectPumpBindingImpl extends FragmentPapSelectPumpBinding implements ClickCallbackHandler {

    private static final IncludedLayouts includes = null;
    /**
     * Maps each id-located view to its slot in the bindings array; slots 0 to 3 are absent because
     * those views are found by tag, and every slot must stay below the 12 passed to mapBindings.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pap_select_pump_number_container, 4);
        viewsWithIds.put(R.id.pap_select_pump_number_store_name_layout, 5);
        viewsWithIds.put(R.id.pap_select_pump_number_store_name, 6);
        viewsWithIds.put(R.id.pap_select_pump_number_store_name_border, 7);
        viewsWithIds.put(R.id.pap_select_pump_number_heading, 8);
        viewsWithIds.put(R.id.pap_select_pump_number_subheading, 9);
        viewsWithIds.put(R.id.pap_pump_number_layout, 10);
        viewsWithIds.put(R.id.pap_pump_number, 11);
    }

    // views
    private final android.widget.FrameLayout mboundView0;

    /**
     * Created once with callback id 1 and given to the info button only on a full rebind (bit
     * 0x8); clicks return through _internalCallbackOnClick.
     */
    private final View.OnClickListener infoButtonCallback;
    /**
     * Starts with every bit set so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentPapSelectPumpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private FragmentPapSelectPumpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed model fields: local field 0 is onContinueButtonEnabled
        // and local field 1 is loadingVisibility, matching onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (au.com.jalreto.ui.LoadingOverlayWithMsgView) bindings[3]
                , (android.widget.EditText) bindings[11]
                , (au.com.jalreto.uicomponent.base.SvButton) bindings[2]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tags on the views located by tag once their references are held.
        this.loadingOverlayView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.papPumpNumberContinueButton.setTag(null);
        this.papSelectPumpInfoButton.setTag(null);
        setRootTag(root);
        // listeners
        this.infoButtonCallback = new OnClickCallback(1, 0, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 lies inside both the 0xd and 0xe masks, so the next
            // pass rebinds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    /**
     * sourceId is ignored because this class creates only one callback. Copying mModel into a
     * local keeps a concurrent setModel from changing it between the null check and the call; with
     * no model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PumpNumberViewModel model = mModel;

        if (model != null) {
            model.mutableDismissEvent.setValue(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * Only fieldId 0 marks bit 0x1 and returns true; any other id returns false and causes no
     * rebind.
     */
    private boolean onChangeModelOnContinueButtonEnabled(LiveData ModelOnContinueButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((PumpNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed field to its handler by local field id; unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelOnContinueButtonEnabled((LiveData) object, fieldId);
            case 1:
                return onChangeModelLoadingVisibility((LoadingVisibilityObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelLoadingVisibility(LoadingVisibilityObservable ModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(PumpNumberViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelOnContinueButtonEnabledGet = null;
        LiveData modelOnContinueButtonEnabled = null;
        PumpNumberViewModel model = mModel;
        LiveData modelLoadingVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelOnContinueButtonEnabledGet = false;
        int modelLoadingVisibilityGetAndroidVisibility = 0;
        java.lang.Integer modelLoadingVisibilityGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8: the enabled value is reread when it changed, the model
            // was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                // read model != null ? model.onContinueButtonEnabled : null
                modelOnContinueButtonEnabled = ((model != null) ? model.onContinueButtonEnabled : null);
                // Points observer slot 0 at the current model's LiveData, or clears it for a null
                // model, so later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, modelOnContinueButtonEnabled);


                // read model.onContinueButtonEnabled.getValue()
                modelOnContinueButtonEnabledGet = ((modelOnContinueButtonEnabled != null) ? (java.lang.Boolean) modelOnContinueButtonEnabled.getValue() : null);
                // read ViewDataBinding.safeUnbox(model.onContinueButtonEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelOnContinueButtonEnabledGet = ViewDataBinding.safeUnbox(modelOnContinueButtonEnabledGet);
            }
            // Example: a loadingVisibility change sets only 0x2; 0x2 & 0xe is non-zero so the
            // overlay updates, while 0x2 & 0xd is zero so the button is left alone.
            if ((dirtyFlags & 0xeL) != 0) {

                // read model.loadingVisibility
                modelLoadingVisibility = ((model != null) ? model.loadingVisibility : null);
                updateLiveDataRegistration(1, modelLoadingVisibility);


                // read model.loadingVisibility.getValue()
                modelLoadingVisibilityGet = ((modelLoadingVisibility != null) ? (java.lang.Integer) modelLoadingVisibility.getValue() : null);
                // read ViewDataBinding.safeUnbox(model.loadingVisibility.getValue())
                modelLoadingVisibilityGetAndroidVisibility = ViewDataBinding.safeUnbox(modelLoadingVisibilityGet);
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // With no model or a null value, safeUnbox yields 0, which is View.VISIBLE, so the
            // overlay shows.
            this.loadingOverlayView.setVisibility(modelLoadingVisibilityGetAndroidVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or value unboxes to false, leaving the button disabled.
            this.papPumpNumberContinueButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelOnContinueButtonEnabledGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full invalidation attaches the listener; since it never changes, later passes
            // skip it.
            this.papSelectPumpInfoButton.setOnClickListener(infoButtonCallback);
        }
    }
}
