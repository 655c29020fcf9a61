/*
 * Binds the account-and-settings layout to three view-model variables and two LiveData variables,
 * pushing their values into its own views and into five included child bindings. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the sources whose bits are set,
 * and applies each view update whose mask matches. Derived bits for the isLoading and isEnrolled
 * outcomes are added during that pass to steer later steps, the children are executed last, and
 * the one click callback posts to the sign-out events.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import au.com.jalreto.ui.LoadingOverlayView
import au.com.jalreto.uicomponent.base.SvTextView
import androidx.databinding.DataBindingComponent
import unnamed.ClickCallbackHandler
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import unnamed.LoadingResult
import unnamed.LoadingVisibilityObservable
import unnamed.OnClickCallback
import unnamed.ProfilePhotoViewModel
import unnamed.ResultWrapper
import unnamed.SettingsViewModel
import unnamed.SuccessResult
import unnamed.UserProfileState
import unnamed.VelocityViewModel
import unnamed.ViewBindingAdapter
import au.com.jalreto.BR
import au.com.jalreto.R

/**
 * The 13 handed to the superclass is the number of locally observed fields, matching localFieldId
 * 0 to 12 in onFieldChange; each bindings slot is cast to the view or included binding type held
 * at that layout position.
 */
open class FragmentAccountAndSettingsBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View?, bindings: Array<Any?>) : FragmentAccountAndSettingsBinding(bindingComponent, view, 13, bindings[16] as FrameLayout, bindings[19] as SvTextView, bindings[18] as LinearLayoutCompat, bindings[20] as SvTextView, bindings[13] as SettingsUserProfileViewmodelBinding, bindings[14] as SettingsUserProfileViewmodelBinding, bindings[21] as SvTextView, bindings[5] as SvTextView, bindings[10] as LoadingOverlayView, bindings[17] as SvTextView, bindings[12] as SettingsUserProfileViewmodelBinding, bindings[3] as SvTextView, bindings[11] as SelfieBinding, bindings[15] as SettingsMobilePhoneBinding, bindings[8] as SvTextView, bindings[1] as LinearLayout), ClickCallbackHandler {
    /**
     * Bit map: 0x1 to 0x1000 follow local field ids 0 to 12 (0x1 for id 0, 0x1000 for id 12),
     * 0x2000, 0x4000 and 0x8000 mark the three view-model variables, 0x10000 means everything, and
     * 0x20000 to 0x100000 are only set inside executeBindings. Starting at -1 sets every bit until
     * invalidateAll in init replaces it.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout
    private val mboundView2: View
    private val mboundView4: View
    private val mboundView6: SvTextView
    private val mboundView7: View
    private val mboundView9: View
    /**
     * Listener set on smsAndEmail, built in init with this binding as its ClickCallbackHandler.
     */
    private val mCallback9: View.OnClickListener

    /**
     * 22 is the slot count of bindings, indices 0 to 21. It covers bound views, included bindings (11 to
     * 15) and id-only views (16 to 21).
     */
    constructor(bindingComponent: DataBindingComponent?, view: View?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds))

    /**
     * Own flags are checked under the lock, then each included binding in turn; the first one that
     * reports pending work ends the search, so any dirty child makes the parent report true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (selfie.hasPendingBindings()) {
            true
        } else if (nameInc.hasPendingBindings()) {
            true
        } else if (dobInc.hasPendingBindings()) {
            true
        } else if (emailInc.hasPendingBindings()) {
            true
        } else if (settingsMobilePhoneInc.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    /**
     * 65536 is 0x10000, a bit contained in every mask executeBindings tests against stored flags,
     * so the next pass re-reads every source and rewrites every view; the children are invalidated
     * too and a rebind is scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 65536
        }
        selfie.invalidateAll()
        nameInc.invalidateAll()
        dobInc.invalidateAll()
        emailInc.invalidateAll()
        settingsMobilePhoneInc.invalidateAll()
        requestRebind()
    }

    /**
     * Only fieldId 0, a change of the whole observed object, marks the binding dirty; any other
     * field id returns false and requests nothing. The twelve handlers below follow the same
     * pattern, each with its own bit.
     */
    private fun onChangeSettingsMobilePhoneInc(settingsMobilePhoneInc: SettingsMobilePhoneBinding, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeIsLoading(IsLoading: LiveData<*>, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountAndSettingsViewModelLinkedEmail(ViewModelLinkedEmail: LiveData<*>, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEmail(ViewModelEmail: LoadingVisibilityObservable<*>, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeDobInc(DobInc: SettingsUserProfileViewmodelBinding, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeNameInc(NameInc: SettingsUserProfileViewmodelBinding, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeEmailInc(EmailInc: SettingsUserProfileViewmodelBinding, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeSelfie(Selfie: SelfieBinding, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsEnrolled(ViewModelIsEnrolled: LiveData<*>, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeIsAuthenticating(IsAuthenticating: LiveData<*>, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAccountsSettingsVisibility(ViewModelAccountsSettingsVisibility: LiveData<*>, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelName(ViewModelName: LoadingVisibilityObservable<*>, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDateOfBirth(ViewModelDateOfBirth: LoadingVisibilityObservable<*>, localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * localFieldId picks the handler and its bit; ids 1, 2, 3 and 8 to 12 are the slots passed to
     * updateLiveDataRegistration in the setters and executeBindings. An id outside 0 to 12 returns
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSettingsMobilePhoneInc(`object` as SettingsMobilePhoneBinding, fieldId)
            1 -> return onChangeIsLoading(`object` as LiveData<*>, fieldId)
            2 -> return onChangeAccountAndSettingsViewModelLinkedEmail(`object` as LiveData<*>, fieldId)
            3 -> return onChangeViewModelEmail(`object` as LoadingVisibilityObservable<*>, fieldId)
            4 -> return onChangeDobInc(`object` as SettingsUserProfileViewmodelBinding, fieldId)
            5 -> return onChangeNameInc(`object` as SettingsUserProfileViewmodelBinding, fieldId)
            6 -> return onChangeEmailInc(`object` as SettingsUserProfileViewmodelBinding, fieldId)
            7 -> return onChangeSelfie(`object` as SelfieBinding, fieldId)
            8 -> return onChangeViewModelIsEnrolled(`object` as LiveData<*>, fieldId)
            9 -> return onChangeIsAuthenticating(`object` as LiveData<*>, fieldId)
            10 -> return onChangeViewModelAccountsSettingsVisibility(`object` as LiveData<*>, fieldId)
            11 -> return onChangeViewModelName(`object` as LoadingVisibilityObservable<*>, fieldId)
            12 -> return onChangeViewModelDateOfBirth(`object` as LoadingVisibilityObservable<*>, fieldId)
        }
        return false
    }

    /**
     * Registering under id 1 before storing moves observation from the old LiveData to the new
     * one, so later value changes reach onChangeIsLoading and set bit 0x2 again.
     */
    override fun setIsLoading(IsLoading: LiveData<*>?) {
        updateLiveDataRegistration(1, IsLoading)
        mIsLoading = IsLoading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.isLoading)
        super.requestRebind()
    }

    /**
     * No registration here: the LiveData fields of this view model are read in executeBindings
     * when bit 0x2000 is set, and linkedEmail is registered there under id 2.
     */
    override fun setAccountAndSettingsViewModel(AccountAndSettingsViewModel: SettingsViewModel?) {
        mAccountAndSettingsViewModel = AccountAndSettingsViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(BR.accountAndSettingsViewModel)
        super.requestRebind()
    }

    override fun setSelfieViewModel(SelfieViewModel: ProfilePhotoViewModel?) {
        mSelfieViewModel = SelfieViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(BR.selfieViewModel)
        super.requestRebind()
    }

    /**
     * Id 9 is the slot onFieldChange maps to onChangeIsAuthenticating, so the setter and later
     * value changes both set bit 0x200.
     */
    override fun setIsAuthenticating(IsAuthenticating: LiveData<*>?) {
        updateLiveDataRegistration(9, IsAuthenticating)
        mIsAuthenticating = IsAuthenticating
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(BR.isAuthenticating)
        super.requestRebind()
    }

    /**
     * Bit 0x8000 is in every mask for viewModel's fields, so replacing the view model re-registers
     * email, isEnrolled, accountsSettingsVisibility, name and dateOfBirth on the next pass.
     */
    override fun setViewModel(ViewModel: VelocityViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * The children get the same owner so their own LiveData registrations can observe under it.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        selfie.setLifecycleOwner(lifecycleOwner)
        nameInc.setLifecycleOwner(lifecycleOwner)
        dobInc.setLifecycleOwner(lifecycleOwner)
        emailInc.setLifecycleOwner(lifecycleOwner)
        settingsMobilePhoneInc.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell it was
     * ignored; each known id goes through its setter, which marks the matching bit.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.isLoading == variableId) {
            setIsLoading(variable as LiveData<*>?)
        } else if (BR.accountAndSettingsViewModel == variableId) {
            setAccountAndSettingsViewModel(variable as SettingsViewModel?)
        } else if (BR.selfieViewModel == variableId) {
            setSelfieViewModel(variable as ProfilePhotoViewModel?)
        } else if (BR.isAuthenticating == variableId) {
            setIsAuthenticating(variable as LiveData<*>?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as VelocityViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Flags are taken and cleared under the lock, so a change arriving during this pass sets fresh
     * bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val localIsLoading: LiveData<*>? = mIsLoading
        val localAccountAndSettingsViewModel: SettingsViewModel? = mAccountAndSettingsViewModel
        val localSelfieViewModel: ProfilePhotoViewModel? = mSelfieViewModel
        val localIsAuthenticating: LiveData<*>? = mIsAuthenticating
        val localViewModel: VelocityViewModel? = mViewModel
        var safeUnboxLocalIsLoading = false
        // Mask 0x10202 is isLoading, isAuthenticating or full invalidation. The outcome is
        // recorded as 0x40000 for true or 0x20000 for false; a null LiveData or null value unboxes
        // to false.
        if (dirtyFlags and 0x10202L != 0L) {
            safeUnboxLocalIsLoading = ViewDataBinding.safeUnbox(if (localIsLoading != null) localIsLoading.value as Boolean? else null)
            if (safeUnboxLocalIsLoading) {
                dirtyFlags = dirtyFlags or 0x40000L
            } else {
                dirtyFlags = dirtyFlags or 0x20000L
            }
        }
        var linkCorporateAccVisible = false
        var linkedEmailResult: ResultWrapper<*>? = null
        // Mask 0x12004 is a new settings view model, a linkedEmail change or invalidation;
        // linkedEmail is registered again under id 2 each time, following whichever view model is
        // current.
        if (dirtyFlags and 0x12004L != 0L) {
            // settingsLazy is read only when the view model itself changed; if only linkedEmail
            // changed this stays false, but the value is applied only under 0x12000, so the button
            // visibility is left untouched.
            linkCorporateAccVisible = if (dirtyFlags and 0x12000L != 0L && localAccountAndSettingsViewModel != null) localAccountAndSettingsViewModel.settingsLazy.value as Boolean else false
            val viewModelLinkedEmail: LiveData<*>? = if (localAccountAndSettingsViewModel != null) localAccountAndSettingsViewModel.linkedEmail else null
            updateLiveDataRegistration(2, viewModelLinkedEmail)
            if (viewModelLinkedEmail != null) {
                linkedEmailResult = viewModelLinkedEmail.value as ResultWrapper<*>?
            }
        }
        var liveDataViewModelEmail: UserProfileState? = null
        var viewModelIsEnrolledValue: Boolean? = null
        var viewModelIsEnrolled = false
        var viewModelAccountsSettingsVisibility: LiveData<*>? = null
        var viewModelAccountsSettingsVisibilityValue: Boolean? = null
        var viewModelAccountsSettingsVisible = false
        var liveDataViewModelName: UserProfileState? = null
        var liveDataViewModelDateOfBirth: UserProfileState? = null
        // 0x19d08 is the union of the five viewModel masks below, so this block is skipped unless
        // viewModel, one of its fields, or invalidation is pending.
        if (dirtyFlags and 0x19d08L != 0L) {
            if (dirtyFlags and 0x18008L != 0L) {
                val viewModelEmail: LiveData<*>? = if (localViewModel != null) localViewModel.email else null
                updateLiveDataRegistration(3, viewModelEmail)
                if (viewModelEmail != null) {
                    liveDataViewModelEmail = viewModelEmail.value as UserProfileState?
                }
            }
            if (dirtyFlags and 0x18500L != 0L) {
                val viewModelIsEnrolledData: LiveData<*>? = if (localViewModel != null) localViewModel.isEnrolled else null
                updateLiveDataRegistration(8, viewModelIsEnrolledData)
                if (viewModelIsEnrolledData != null) {
                    viewModelIsEnrolledValue = viewModelIsEnrolledData.value as Boolean?
                }
                // A null isEnrolled counts as false. The branch bit chosen here, 0x100000 or
                // 0x80000, decides below whether accountsSettingsVisibility must be read for the
                // payment-method views.
                viewModelIsEnrolled = ViewDataBinding.safeUnbox(viewModelIsEnrolledValue)
                if (viewModelIsEnrolled) {
                    dirtyFlags = dirtyFlags or 0x100000L
                } else {
                    dirtyFlags = dirtyFlags or 0x80000L
                }
            }
            if (dirtyFlags and 0x18400L != 0L) {
                if (localViewModel != null) {
                    viewModelAccountsSettingsVisibility = localViewModel.accountsSettingsVisibility
                }
                updateLiveDataRegistration(10, viewModelAccountsSettingsVisibility)
                if (viewModelAccountsSettingsVisibility != null) {
                    viewModelAccountsSettingsVisibilityValue = viewModelAccountsSettingsVisibility.value as Boolean?
                }
                viewModelAccountsSettingsVisible = ViewDataBinding.safeUnbox(viewModelAccountsSettingsVisibilityValue)
            }
            if (dirtyFlags and 0x18800L != 0L) {
                val viewModelName: LiveData<*>? = if (localViewModel != null) localViewModel.name else null
                updateLiveDataRegistration(11, viewModelName)
                if (viewModelName != null) {
                    liveDataViewModelName = viewModelName.value as UserProfileState?
                }
            }
            if (dirtyFlags and 0x19000L != 0L) {
                val viewModelDateOfBirth: LiveData<*>? = if (localViewModel != null) localViewModel.dateOfBirth else null
                updateLiveDataRegistration(12, viewModelDateOfBirth)
                if (viewModelDateOfBirth != null) {
                    liveDataViewModelDateOfBirth = viewModelDateOfBirth.value as UserProfileState?
                }
            }
        }
        var isAuthenticatingLoading = false
        // Bit 0x20000 is set only when isLoading was false, so isAuthenticating is read only when
        // it can still change the overlay. A LoadingResult value or a plain true counts as
        // authenticating; any other value, including null, does not.
        if (dirtyFlags and 0x20000L != 0L) {
            val authenticatingResult: Any? = if (localIsAuthenticating != null) localIsAuthenticating.value else null
            isAuthenticatingLoading = authenticatingResult is LoadingResult<*> || authenticatingResult == true
        }
        // When enrolled, the payment-method visibility needs accountsSettingsVisibility even if
        // only isEnrolled changed and the 0x18400 block above was skipped; this reads it and keeps
        // registration 10 on the current LiveData.
        if (dirtyFlags and 0x100000L != 0L) {
            if (localViewModel != null) {
                viewModelAccountsSettingsVisibility = localViewModel.accountsSettingsVisibility
            }
            updateLiveDataRegistration(10, viewModelAccountsSettingsVisibility)
            if (viewModelAccountsSettingsVisibility != null) {
                viewModelAccountsSettingsVisibilityValue = viewModelAccountsSettingsVisibility.value as Boolean?
            }
        }
        // Overlay shows when loading or authenticating. Example: isLoading false with
        // isAuthenticating holding a LoadingResult gives true; isLoading true gives true without
        // isAuthenticating being read.
        val loadingOverlayVisible = if (dirtyFlags and 0x10202L != 0L) (if (safeUnboxLocalIsLoading) true else isAuthenticatingLoading) else false
        var paymentMethodVisible = false
        if (dirtyFlags and 0x18500L != 0L) {
            // Amounts to enrolled and visible: enrolled true picks the visibility value, enrolled
            // false picks isEnrolledValue, which is then false or null. Example: enrolled true
            // with visibility null unboxes to false and hides both views.
            paymentMethodVisible = ViewDataBinding.safeUnbox(if (viewModelIsEnrolled) viewModelAccountsSettingsVisibilityValue else viewModelIsEnrolledValue)
        }
        // Four of the five included bindings share the settings view model, pushed only when it
        // changed or on invalidation.
        if (dirtyFlags and 0x12000L != 0L) {
            this.dobInc.accountAndSettingsViewModel = localAccountAndSettingsViewModel
            this.emailInc.accountAndSettingsViewModel = localAccountAndSettingsViewModel
            ViewBindingAdapter.visible(this.linkCorporateAccButton, linkCorporateAccVisible)
            this.nameInc.accountAndSettingsViewModel = localAccountAndSettingsViewModel
            this.settingsMobilePhoneInc.accountAndSettingsViewModel = localAccountAndSettingsViewModel
        }
        if (dirtyFlags and 0x19000L != 0L) {
            this.dobInc.viewModel = liveDataViewModelDateOfBirth
        }
        if (dirtyFlags and 0x18008L != 0L) {
            this.emailInc.viewModel = liveDataViewModelEmail
        }
        // Text is the linked email only when the result is a SuccessResult holding a non-empty
        // string; any other result, null or an empty string leaves the button text empty.
        if (dirtyFlags and 0x12004L != 0L) {
            val linkCorporateAccButton: TextView = this.linkCorporateAccButton
            val isLinkedEmailSuccess = linkedEmailResult != null && linkedEmailResult is SuccessResult<*>
            var linkedEmailText = ""
            if (isLinkedEmailSuccess) {
                var linkedEmailData: String? = null
                if (linkedEmailResult != null) {
                    linkedEmailData = linkedEmailResult.data as String?
                }
                if (linkedEmailData != null && linkedEmailData.length != 0 && linkedEmailResult != null) {
                    val data = linkedEmailResult.data as String?
                    if (data != null) {
                        linkedEmailText = data
                    }
                }
            }
            linkCorporateAccButton.text = linkedEmailText
        }
        if (dirtyFlags and 0x10202L != 0L) {
            ViewBindingAdapter.visible(this.loadingOverlayView, loadingOverlayVisible)
        }
        if (dirtyFlags and 0x18400L != 0L) {
            // One flag drives seven views, including the roots of the selfie and mobile-phone
            // includes.
            ViewBindingAdapter.visible(this.mboundView2, viewModelAccountsSettingsVisible)
            ViewBindingAdapter.visible(this.mboundView6, viewModelAccountsSettingsVisible)
            ViewBindingAdapter.visible(this.mboundView7, viewModelAccountsSettingsVisible)
            ViewBindingAdapter.visible(this.mboundView9, viewModelAccountsSettingsVisible)
            ViewBindingAdapter.visible(this.selfie.root, viewModelAccountsSettingsVisible)
            ViewBindingAdapter.visible(this.settingsMobilePhoneInc.root, viewModelAccountsSettingsVisible)
            ViewBindingAdapter.visible(this.smsAndEmail, viewModelAccountsSettingsVisible)
        }
        if (dirtyFlags and 0x18500L != 0L) {
            ViewBindingAdapter.visible(this.mboundView4, paymentMethodVisible)
            ViewBindingAdapter.visible(this.paymentMethodButton, paymentMethodVisible)
        }
        if (dirtyFlags and 0x18800L != 0L) {
            this.nameInc.viewModel = liveDataViewModelName
        }
        // selfieViewModel goes only to the selfie include, under its own bit 0x4000.
        if (dirtyFlags and 0x14000L != 0L) {
            this.selfie.viewModel = localSelfieViewModel
        }
        if (dirtyFlags and 0x18000L != 0L) {
            this.settingsMobilePhoneInc.viewModel = localViewModel
        }
        // 0x10000 comes only from invalidateAll, so the listener is set on the first pass after
        // construction and again after any later full invalidation.
        if (dirtyFlags and 0x10000L != 0L) {
            this.smsAndEmail.setOnClickListener(mCallback9)
        }
        // Children run after the parent has assigned their view models in this pass, so they bind
        // the new values in the same pass. Their own bits in the parent (0x1 and 0x10 to 0x80)
        // appear in no mask above; they only make hasPendingBindings report true.
        executeBindingsOn(this.selfie)
        executeBindingsOn(this.nameInc)
        executeBindingsOn(this.dobInc)
        executeBindingsOn(this.emailInc)
        executeBindingsOn(this.settingsMobilePhoneInc)
    }

    /**
     * sourceId is not checked, as mCallback9 is the only callback; a tap with no settings view
     * model does nothing, otherwise Unit is posted to signOutEvents.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val localAccountAndSettingsViewModel = mAccountAndSettingsViewModel
        if (localAccountAndSettingsViewModel != null)
        {
            localAccountAndSettingsViewModel.signOutEvents.setValue(Unit)
        }
    }

    companion object {
        /**
         * Sized 22, like the bindings array mapped in the secondary constructor.
         */
        private val sIncludes: IncludedLayouts = IncludedLayouts(22)
        private val sViewsWithIds: SparseIntArray

        init {
            // The included layouts are placed inside the tab container at index 1
            val layouts = arrayOf("selfie", "settings_user_profile_viewmodel", "settings_user_profile_viewmodel",
                    "settings_user_profile_viewmodel", "settings_mobile_phone")
            // Names, slots and layout ids are index-aligned: selfie goes to slot 11, the three
            // settings_user_profile_viewmodel copies to 12, 13 and 14, and settings_mobile_phone
            // to 15, matching the casts in the primary constructor.
            sIncludes.setIncludes(1, layouts, intArrayOf(11, 12, 13, 14, 15),
                    intArrayOf(R.layout.selfie, R.layout.settings_user_profile_viewmodel, R.layout.settings_user_profile_viewmodel, R.layout.settings_user_profile_viewmodel, R.layout.settings_mobile_phone))
            sViewsWithIds = SparseIntArray()
            // These views have ids but no bindings. Each id is mapped to its slot in bindings, 16 to 21.
            sViewsWithIds.put(R.id.accountSettingContainer, 16)
            sViewsWithIds.put(R.id.logOutButton, 17)
            sViewsWithIds.put(R.id.deleteAccountContainer, 18)
            sViewsWithIds.put(R.id.deleteAccount, 19)
            sViewsWithIds.put(R.id.deleteAccountDetails, 20)
            sViewsWithIds.put(R.id.lastUpdated, 21)
        }
    }

    /**
     * Runs after the superclass has received the mapped views. Tags on bound views are cleared
     * after mapping, setContainedBinding attaches each include to this parent, and invalidateAll
     * comes last so the first pass binds every view and registers every LiveData.
     */
    init {
        setContainedBinding(dobInc)
        setContainedBinding(emailInc)
        linkCorporateAccButton.tag = null
        loadingOverlayView.tag = null
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.tag = null
        mboundView2 = bindings[2] as View
        mboundView2.tag = null
        mboundView4 = bindings[4] as View
        mboundView4.tag = null
        mboundView6 = bindings[6] as SvTextView
        mboundView6.tag = null
        mboundView7 = bindings[7] as View
        mboundView7.tag = null
        mboundView9 = bindings[9] as View
        mboundView9.tag = null
        setContainedBinding(nameInc)
        paymentMethodButton.tag = null
        setContainedBinding(selfie)
        setContainedBinding(settingsMobilePhoneInc)
        smsAndEmail.tag = null
        tabContainer.tag = null
        setRootTag(view)
        mCallback9 = OnClickCallback(1, 0, this)
        invalidateAll()
    }
}
