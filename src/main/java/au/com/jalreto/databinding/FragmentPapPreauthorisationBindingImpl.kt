/*
 * Binds a pre-authorisation fragment layout to a PaymentMethodViewModel. Five
 * LoadingVisibilityObservable fields on the model drive the loading overlay and the pay-now,
 * pay-with-card and pay-with-gpay buttons, and three buttons send clicks back into the model as
 * events. Each observed field owns one bit of mDirtyFlags (0x1 to 0x10), setting the model sets
 * 0x20, and invalidateAll sets 0x40. Change callbacks and setters only OR bits in under the lock
 * and ask for a rebind. executeBindings later swaps the flags to zero and updates only the views
 * whose mask overlaps the captured bits.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import au.com.jalreto.ui.LoadingOverlayWithMsgView
import au.com.jalreto.uicomponent.base.SvButton
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import unnamed.ClickCallbackHandler
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.LoadingVisibilityObservable
import unnamed.OnClickCallback
import unnamed.PaymentMethodViewModel
import au.com.jalreto.BR
import au.com.jalreto.R

/**
 * The 5 passed up matches the five local field ids, 0 to 4, routed by onFieldChange. Each
 * bindings[n] is the slot mapBindings filled for that view, so an index here must match the one
 * the view was mapped to.
 */
open class FragmentPapPreauthorisationBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
        FragmentPapPreauthorisationBinding(component, view, 5, bindings[6] as LoadingOverlayWithMsgView?, bindings[21] as SvTextView?, bindings[20] as SvTextView?, bindings[16] as ConstraintLayout?, bindings[17] as SvTextView?, bindings[22] as Space?, bindings[24] as Guideline?, bindings[3] as SvButton?, bindings[23] as SvButton?, bindings[1] as ConstraintLayout?, bindings[13] as SvTextView?, bindings[9] as SvTextView?, bindings[10] as View?, bindings[12] as View?, bindings[4] as SvButton?, bindings[5] as SvButton?, bindings[7] as View?, bindings[18] as SvImageView?, bindings[19] as SvImageView?, bindings[8] as ConstraintLayout?, bindings[11] as SvTextView?, bindings[2] as SvTextView?, bindings[14] as SvTextView?, bindings[15] as Space?), ClickCallbackHandler {
    /**
     * Starts with every bit set, but invalidateAll in the init block replaces it with 0x40 before
     * any binding can run.
     */
    private var mDirtyFlags: Long = -1

    private val rootLayout: FrameLayout
    /**
     * Each listener wraps a source id (2, 3 and 1 for these three), and _internalCallbackOnClick
     * turns that id into a model event.
     */
    private val mCallback3: View.OnClickListener
    private val mCallback4: View.OnClickListener
    private val mCallback2: View.OnClickListener

    /**
     * Scans the inflated hierarchy into a 25-slot array (indices 0 to 24); views listed in
     * sViewsWithIds land at the index stored for their id.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 25, sIncludes, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        // True while any bit, including the 0x40 full-rebind bit, is still waiting for
        // executeBindings to clear it.
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, because 0x40 on its own already selects every block in
        // executeBindings: every mask used there contains that bit.
        synchronized(this) { mDirtyFlags = 64L }
        requestRebind()
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration, so cases 0 to 4 must stay in
     * step with the registrations in executeBindings. Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelPayNowButtonVisibility(localFieldObject as LoadingVisibilityObservable<*>?, fieldId)
            1 -> return onChangeModelLoadingMessage(localFieldObject as LoadingVisibilityObservable<*>?, fieldId)
            2 -> return onChangeModelPayWithCardButtonVisibility(localFieldObject as LoadingVisibilityObservable<*>?, fieldId)
            3 -> return onChangeModelBuyWithGooglePayButtonVisibility(localFieldObject as LoadingVisibilityObservable<*>?, fieldId)
            4 -> return onChangeModelLoadingVisibility(localFieldObject as LoadingVisibilityObservable<*>?, fieldId)
        }
        return false
    }

    private fun onChangeModelPayNowButtonVisibility(ModelPayNowButtonVisibility: LoadingVisibilityObservable<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks bit 0x1 and returns true; any other id reports no change.
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    private fun onChangeModelLoadingMessage(ModelLoadingMessage: LoadingVisibilityObservable<*>?, fieldId: Int): Boolean {
        // Marks 0x2, which executeBindings reads to refresh the overlay message.
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                return true
            }
        }
        return false
    }

    private fun onChangeModelPayWithCardButtonVisibility(ModelPayWithCardButtonVisibility: LoadingVisibilityObservable<*>?, fieldId: Int): Boolean {
        // Marks 0x4, the bit behind the pay-with-card button's visibility.
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                return true
            }
        }
        return false
    }

    private fun onChangeModelBuyWithGooglePayButtonVisibility(ModelBuyWithGooglePayButtonVisibility: LoadingVisibilityObservable<*>?, fieldId: Int): Boolean {
        // Marks 0x8, the bit behind the pay-with-gpay button's visibility.
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                return true
            }
        }
        return false
    }

    private fun onChangeModelLoadingVisibility(ModelLoadingVisibility: LoadingVisibilityObservable<*>?, fieldId: Int): Boolean {
        // Marks 0x10, which drives the loading overlay's visibility.
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 is part of every per-field mask, so the next pass rereads all five fields from the
     * new model and moves the registrations to its observables. Listeners are not reattached
     * because 0x40 stays clear.
     */
    override fun setModel(Model: PaymentMethodViewModel?) {
        mModel = Model
        synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    /**
     * Only variable id 47 is accepted and routed to setModel; any other id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            47 -> {
                setModel(variable as PaymentMethodViewModel?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Source ids 1, 2 and 3 match the OnClickCallback ids built in init. A click while mModel is
     * null does nothing, and an unknown id is ignored.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val Model = mModel
                if (Model != null) {
                    Model.selectedPumpClicked.setValue(Unit)
                }
            }
            2 -> {
                val Model = mModel
                if (Model != null) {
                    Model.changeFuelAmountClicked.setValue(Unit)
                }
            }
            3 -> {
                val Model = mModel
                if (Model != null) {
                    Model.payWithGpayClicked.setValue(Unit)
                }
            }
        }
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
     * for the next pass instead of being wiped out.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Model = mModel
        var payNowVisibility = 0
        var payWithCardVisibility = 0
        var gpayVisibility = 0
        var loadingVisibility = 0
        var loadingMessage: String? = null
        // Bits 0x01..0x10 follow the observed model fields, 0x20 the model itself
        if (dirtyFlags and 0x7fL != 0L) {
            // Each mask is the field's own bit plus 0x20 and 0x40. Example: a pay-now change sets
            // 0x1; 0x1 and 0x61 is non-zero while 0x1 and 0x62 is zero, so only pay-now is reread.
            if (dirtyFlags and 0x61L != 0L) {
                val ModelPayNowButtonVisibility = Model?.payNowButtonVisibility
                // Registering under local id 0 routes later changes of this field back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, ModelPayNowButtonVisibility)
                // safeUnbox turns a missing model or null value into 0, which Android reads as
                // View.VISIBLE.
                payNowVisibility = ViewDataBinding.safeUnbox(ModelPayNowButtonVisibility?.value as Int?)
            }
            if (dirtyFlags and 0x62L != 0L) {
                val ModelLoadingMessage = Model?.loadingMessage
                updateLiveDataRegistration(1, ModelLoadingMessage)
                loadingMessage = ModelLoadingMessage?.value as String?
            }
            if (dirtyFlags and 0x64L != 0L) {
                val ModelPayWithCardButtonVisibility = Model?.payWithCardButtonVisibility
                updateLiveDataRegistration(2, ModelPayWithCardButtonVisibility)
                payWithCardVisibility = ViewDataBinding.safeUnbox(ModelPayWithCardButtonVisibility?.value as Int?)
            }
            if (dirtyFlags and 0x68L != 0L) {
                val ModelBuyWithGooglePayButtonVisibility = Model?.buyWithGooglePayButtonVisibility
                updateLiveDataRegistration(3, ModelBuyWithGooglePayButtonVisibility)
                gpayVisibility = ViewDataBinding.safeUnbox(ModelBuyWithGooglePayButtonVisibility?.value as Int?)
            }
            if (dirtyFlags and 0x70L != 0L) {
                val ModelLoadingVisibility = Model?.loadingVisibility
                updateLiveDataRegistration(4, ModelLoadingVisibility)
                loadingVisibility = ViewDataBinding.safeUnbox(ModelLoadingVisibility?.value as Int?)
            }
        }
        if (dirtyFlags and 0x70L != 0L) {
            // Visibility and message use separate masks, so a message change leaves the overlay's
            // visibility untouched.
            loadingOverlayView.setVisibility(loadingVisibility)
        }
        if (dirtyFlags and 0x62L != 0L) {
            loadingOverlayView.setLoadingMessage(loadingMessage)
        }
        // Click listeners are attached only on a full rebind
        if (dirtyFlags and 0x40L != 0L) {
            papPreauthorisationChangeFuelAmount.setOnClickListener(mCallback3)
            papPreauthorisationPayWithGpay.setOnClickListener(mCallback4)
            papPreauthorisationSelectedPump.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x61L != 0L) {
            papPreauthorisationPayNow.setVisibility(payNowVisibility)
        }
        if (dirtyFlags and 0x64L != 0L) {
            papPreauthorisationPayWithCard.setVisibility(payWithCardVisibility)
        }
        // Written after the listener block, so on a full rebind this button gets both its click
        // listener and its visibility in one pass.
        if (dirtyFlags and 0x68L != 0L) {
            papPreauthorisationPayWithGpay.setVisibility(gpayVisibility)
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        /**
         * Ids here map to binding indices 7 to 24; indices 0 to 6 do not appear in this table.
         */
        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.pap_preauthorisation_pay_with_gpay, 7)
            sViewsWithIds.put(R.id.pap_preauthorisation_pump_location_section, 8)
            sViewsWithIds.put(R.id.pap_preauthorisation_location, 9)
            sViewsWithIds.put(R.id.pap_preauthorisation_location_divider, 10)
            sViewsWithIds.put(R.id.pap_preauthorisation_pump_station, 11)
            sViewsWithIds.put(R.id.pap_preauthorisation_location_divider2, 12)
            sViewsWithIds.put(R.id.pap_preauthorisation_heading, 13)
            sViewsWithIds.put(R.id.pap_preauthorisation_subheading, 14)
            sViewsWithIds.put(R.id.pap_preauthorisation_top_min_space, 15)
            sViewsWithIds.put(R.id.pap_preauthorisation_amount_section, 16)
            sViewsWithIds.put(R.id.pap_preauthorisation_amount_top_label, 17)
            sViewsWithIds.put(R.id.pap_preauthorisation_pump_handle, 18)
            sViewsWithIds.put(R.id.pap_preauthorisation_pump_handle_body, 19)
            sViewsWithIds.put(R.id.pap_preauthorisation_amount_label, 20)
            sViewsWithIds.put(R.id.pap_preauthorisation_amount_bottom_label, 21)
            sViewsWithIds.put(R.id.pap_preauthorisation_bottom_min_space, 22)
            sViewsWithIds.put(R.id.pap_preauthorisation_change_payment_method, 23)
            sViewsWithIds.put(R.id.pap_preauthorisation_button_guideline, 24)
        }
    }

    init {
        // Clears the tags on the root and on the views this class updates.
        loadingOverlayView.setTag(null)
        rootLayout = bindings[0] as FrameLayout
        rootLayout.setTag(null)
        papPreauthorisationChangeFuelAmount.setTag(null)
        papPreauthorisationContainer.setTag(null)
        papPreauthorisationPayNow.setTag(null)
        papPreauthorisationPayWithCard.setTag(null)
        papPreauthorisationSelectedPump.setTag(null)
        setRootTag(view)
        // listeners
        mCallback3 = OnClickCallback(2, 0, this)
        mCallback4 = OnClickCallback(3, 0, this)
        mCallback2 = OnClickCallback(1, 0, this)
        // Runs last, so the first executeBindings finds all three callbacks assigned before
        // attaching them.
        invalidateAll()
    }
}
