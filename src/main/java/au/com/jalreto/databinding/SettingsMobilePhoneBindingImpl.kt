/*
 * Binds a settings view model's mobile-phone LiveData to a row made of a number text view inside a
 * container. Setting that view model, or a change in its observed LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags, re-registers
 * the LiveData observer and updates the views. The bits are 0x1 for a LiveData value change, 0x2
 * for a replaced view model and 0x8 for a full invalidation, and any of them (mask 0xb) recomputes
 * everything. The number shows only for a non-empty success result, and the container is disabled
 * while the result is loading.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import au.com.jalreto.BR
import au.com.jalreto.R
import au.com.jalreto.uicomponent.base.SvTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.LoadingResult
import unnamed.ResultWrapper
import unnamed.SettingsViewModel
import unnamed.SuccessResult
import unnamed.VelocityViewModel

/**
 * The third base argument, 1, is the count of observable slots; slot 0 is the only one
 * updateLiveDataRegistration and onFieldChange use here.
 */
class SettingsMobilePhoneBindingImpl private constructor(_bindingComponent: DataBindingComponent?, _root: View, bindings: Array<out Any?>) : SettingsMobilePhoneBinding(_bindingComponent, _root, 1, bindings[1] as SvTextView?, bindings[2] as SvTextView?, bindings[0] as LinearLayout?) {
    /**
     * Starting at -1 sets every bit, but init immediately replaces it through invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings fills 3 slots. The tagged views fill slots 0 and 1, and sViewsWithIds places
     * settingsMobilePhone in slot 2.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds))

    init {

        // These tags were only needed for mapBindings to find the views, so they are reset once
        // the views are mapped.
        mobileNumber.tag = null
        settingsMobilePhoneContainer.tag = null
        setRootTag(_root)

        invalidateAll()
    }

    /**
     * Invalidates any flags that cause a binding recalculation.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, so other pending bits are dropped; 0x8 alone still
            // passes the 0xb mask and recomputes everything.
            mDirtyFlags = 0x8L
        }

        requestRebind()
    }
    /**
     * @return true if at least one binding property is modified.
     */
    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Variable id 1 goes to the settings view model and 69 to the other view model. Any other id
     * returns false so the caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            1 -> {
                setAccountAndSettingsViewModel(variable as SettingsViewModel?)
                return true
            }
            69 -> {
                setViewModel(variable as VelocityViewModel?)
                return true
            }
        }
        return false
    }

    override fun setAccountAndSettingsViewModel(accountAndSettingsViewModel: SettingsViewModel?) {
        this.mAccountAndSettingsViewModel = accountAndSettingsViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.accountAndSettingsViewModel)
        super.requestRebind()
    }
    override fun setViewModel(viewModel: VelocityViewModel?) {
        // executeBindings never reads mViewModel, so storing the reference sets no dirty bit and
        // requests no rebind.
        this.mViewModel = viewModel
    }

    /**
     * @param observable The observed field.
     * @param field The field id of the observered field.
     * @return true if the binding has changed.
     */
    private fun onChangeAccountAndSettingsViewModelMobilePhone (observable: LiveData<*>?, field: Int): Boolean {
        // Field 0 means the LiveData value itself changed; that marks bit 0x1 so the next pass
        // re-reads the mobile phone.
        return when (field) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1L
                }
                true
            }
            else -> false
        }
    }

    override fun onFieldChange(localFieldID: Int, observable: Any?, field: Int): Boolean  {
        when (localFieldID) {
            0 -> {
                return onChangeAccountAndSettingsViewModelMobilePhone(observable as LiveData<*>?, field)
            }
        }
        return false
    }

    override fun executeBindings() {
        var accountAndSettingsViewModelGetMobilePhone: ResultWrapper<*>? = null
        var accountAndSettingsViewModelGetMobilePhoneNotLoading = false

        // Reading and clearing the flags under the lock means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }

        val accountAndSettingsViewModel = this.mAccountAndSettingsViewModel

        if ((dirtyFlags and 0xbL) != 0L) {

            val accountAndSettingsViewModelGetMobilePhoneData: LiveData<*>? = accountAndSettingsViewModel?.mobilePhone

            // Re-registering slot 0 on each pass follows whichever LiveData the current view model
            // exposes; passing null when there is no view model drops the observer.
            this.updateLiveDataRegistration(0, accountAndSettingsViewModelGetMobilePhoneData)

            // A missing view model or value leaves this null, which is not a LoadingResult, so the
            // container stays enabled.
            accountAndSettingsViewModelGetMobilePhone = accountAndSettingsViewModelGetMobilePhoneData?.value as ResultWrapper<*>?

            accountAndSettingsViewModelGetMobilePhoneNotLoading = accountAndSettingsViewModelGetMobilePhone !is LoadingResult<*>
        }

        if ((dirtyFlags and 0xbL) != 0L) {

            when (accountAndSettingsViewModelGetMobilePhone) {
                is SuccessResult<*> -> (accountAndSettingsViewModelGetMobilePhone.data as String?).also {
                    when (it.isNullOrEmpty()) {
                        true -> this.mobileNumber.visibility = View.GONE
                        false -> {
                            // Each character is separated by a space, for example "123" becomes "1
                            // 2 3".
                            this.mobileNumber.text = (accountAndSettingsViewModelGetMobilePhone.data as String?)?.toList()?.joinToString(" ")
                            this.mobileNumber.visibility = View.VISIBLE
                        }
                    }
                }
                else -> this.mobileNumber.visibility = View.GONE
            }

            // This runs on every pass, so the container is re-enabled as soon as the result stops
            // being a LoadingResult.
            this.settingsMobilePhoneContainer.setEnabled(accountAndSettingsViewModelGetMobilePhoneNotLoading)
        }
    }

    companion object {
        @JvmStatic
        private val sIncludes: IncludedLayouts? = null
        @JvmStatic
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.settingsMobilePhone, 2)
        }
    }

}
