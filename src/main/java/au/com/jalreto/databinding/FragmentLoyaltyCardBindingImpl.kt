/*
 * Binds five LiveData values and one plain string onto the loyalty card layout. The LiveData
 * values are four visibilities and a wrapped user profile; the string is a background image
 * reference. Setters record the value, set a dirty bit and request a rebind. LiveData changes come
 * back through onFieldChange and set the same bits. executeBindings snapshots the bits and, per
 * bit, applies the visibilities. It draws the loyalty id as a barcode bitmap sized to its image
 * view, waiting for layout if the view is not yet measured. It also shows the id as spaced text
 * and loads the background image with a placeholder drawable.
 */
package au.com.jalreto.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import au.com.jalreto.BR
import au.com.jalreto.domain.models.users.UserProfile
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvProgressBar
import au.com.jalreto.uicomponent.base.SvTextView
import unnamed.ViewStateHelper
import unnamed.ContextResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.OnLayoutReadyListener
import unnamed.ResultWrapper
import unnamed.ViewBindingAdapter
import au.com.jalreto.R

/**
 * The 5 passed to the base class counts the observed LiveData fields, local ids 0 to 4. The
 * background image is a plain String and is not observed. Slots 9 to 11 come from sViewsWithIds,
 * and slot 3 is held here as mboundView3 because the base class has no field for it.
 */
class FragmentLoyaltyCardBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentLoyaltyCardBinding(
    bindingComponent, view, 5,
    bindings[8] as SvTextView?,
    bindings[6] as SvImageView?,
    bindings[7] as SvTextView?,
    bindings[1] as SvImageView?,
    bindings[10] as SvImageView?,
    bindings[0] as ConstraintLayout?,
    bindings[9] as ConstraintLayout?,
    bindings[11] as SvTextView?,
    bindings[5] as SvProgressBar?,
    bindings[4] as ImageButton?,
    bindings[2] as SvImageView?
) {

    // Dirty flag bits: 0x1 disclaimerVisibility, 0x2 velocityVisibility, 0x4 saveToPhoneVisibility,
    // 0x8 loadingVisibility, 0x10 userProfile, 0x20 loyaltyBackgroundImage, 0x40 all
    private var mDirtyFlags: Long = -1
    /**
     * The view in slot 3, shown or hidden together with velocityLogo from the velocity visibility
     * value.
     */
    private val mboundView3: SvTextView

    /**
     * Clears the tags on bound views, links the root to this binding, then schedules the first
     * full bind through invalidateAll.
     */
    init {
        loyaltyDisclaimer.tag = null
        mboundView3 = bindings[3] as SvTextView
        mboundView3.tag = null
        myCardBarcodeImage.tag = null
        myCardBarcodeText.tag = null
        myCardBgGradient.tag = null
        myCardContainer.tag = null
        progressBar.tag = null
        saveToGooglePayButton.tag = null
        velocityLogo.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings fills 12 slots, covering every index cast in the primary constructor, including
     * slot 3.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds)
    )

    /**
     * Bit 0x40 appears in every mask in executeBindings (0x41, 0x42, 0x44, 0x48, 0x50, 0x60), so
     * every view is rebound on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Dispatches on BR ids; unknown ids return false. A value of the wrong type fails its cast
     * with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.disclaimerVisibility == variableId) {
            setDisclaimerVisibility(variable as LiveData<Int>?)
        } else if (BR.velocityVisibility == variableId) {
            setVelocityVisibility(variable as LiveData<Boolean>?)
        } else if (BR.saveToPhoneVisibility == variableId) {
            setSaveToPhoneVisibility(variable as LiveData<Int>?)
        } else if (BR.loadingVisibility == variableId) {
            setLoadingVisibility(variable as LiveData<Int>?)
        } else if (BR.userProfile == variableId) {
            setUserProfile(variable as LiveData<ResultWrapper<UserProfile>>?)
        } else if (BR.loyaltyBackgroundImage == variableId) {
            setLoyaltyBackgroundImage(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setDisclaimerVisibility(DisclaimerVisibility: LiveData<Int>?) {
        // Local id 0 here, and ids 1 to 4 in the next setters, must match the branches of
        // onFieldChange; passing null drops the old observer.
        updateLiveDataRegistration(0, DisclaimerVisibility)

        this.mDisclaimerVisibility = DisclaimerVisibility
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.disclaimerVisibility)
        super.requestRebind()
    }

    override fun setVelocityVisibility(VelocityVisibility: LiveData<Boolean>?) {
        updateLiveDataRegistration(1, VelocityVisibility)

        this.mVelocityVisibility = VelocityVisibility
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.velocityVisibility)
        super.requestRebind()
    }

    override fun setSaveToPhoneVisibility(SaveToPhoneVisibility: LiveData<Int>?) {
        updateLiveDataRegistration(2, SaveToPhoneVisibility)

        this.mSaveToPhoneVisibility = SaveToPhoneVisibility
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.saveToPhoneVisibility)
        super.requestRebind()
    }

    override fun setLoadingVisibility(LoadingVisibility: LiveData<Int>?) {
        updateLiveDataRegistration(3, LoadingVisibility)

        this.mLoadingVisibility = LoadingVisibility
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.loadingVisibility)
        super.requestRebind()
    }

    override fun setUserProfile(UserProfile: LiveData<ResultWrapper<UserProfile>>?) {
        updateLiveDataRegistration(4, UserProfile)

        this.mUserProfile = UserProfile
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.userProfile)
        super.requestRebind()
    }

    /**
     * There is no LiveData registration, so the background changes only when this setter is called
     * again.
     */
    override fun setLoyaltyBackgroundImage(LoyaltyBackgroundImage: String?) {

        this.mLoyaltyBackgroundImage = LoyaltyBackgroundImage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.loyaltyBackgroundImage)
        super.requestRebind()
    }

    /**
     * Routes a LiveData change to the handler for its local id; true asks the base class for a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDisclaimerVisibility(`object` as LiveData<Int>?, fieldId)
            1 -> return onChangeVelocityVisibility(`object` as LiveData<Boolean>?, fieldId)
            2 -> return onChangeSaveToPhoneVisibility(`object` as LiveData<Int>?, fieldId)
            3 -> return onChangeLoadingVisibility(`object` as LiveData<Int>?, fieldId)
            4 -> return onChangeUserProfile(`object` as LiveData<ResultWrapper<UserProfile>>?, fieldId)
        }
        return false
    }

    /**
     * Each onChange handler reacts only to BR._all, the id used when a LiveData value changes, and
     * sets its own bit.
     */
    private fun onChangeDisclaimerVisibility(DisclaimerVisibility: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVelocityVisibility(VelocityVisibility: LiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSaveToPhoneVisibility(SaveToPhoneVisibility: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeLoadingVisibility(LoadingVisibility: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeUserProfile(UserProfile: LiveData<ResultWrapper<UserProfile>>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var loyaltyBackgroundImageGet: String? = null
        var disclaimerVisibilityInt0: Int = 0
        var velocityVisibilityBoolean1: Boolean = false
        var saveToPhoneVisibilityInt2: Int = 0
        var loadingVisibilityInt3: Int = 0
        var userProfileResultWrapper4: ResultWrapper<UserProfile>? = null
        var userProfileResultWrapperData: UserProfile? = null
        var userProfileResultWrapperDataGetLoyaltyId: String? = null

        var flags: Long
        // The flags are copied and cleared under the lock, so changes that land during binding set
        // new bits for a later pass.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }

        // This is read on every pass but used only when a bit in 0x60 is set.
        loyaltyBackgroundImageGet = mLoyaltyBackgroundImage
        if (flags and 0x41L != 0L) {
            var disclaimerVisibilityGet: Int? = null
            if (mDisclaimerVisibility != null) {
                disclaimerVisibilityGet = mDisclaimerVisibility!!.value
            }
            // safeUnbox turns a null or unset value into 0, which equals View.VISIBLE, so the
            // disclaimer shows when no value is present.
            disclaimerVisibilityInt0 = ViewDataBinding.safeUnbox(disclaimerVisibilityGet)
        }
        if (flags and 0x42L != 0L) {
            var velocityVisibilityGet: Boolean? = null
            if (mVelocityVisibility != null) {
                velocityVisibilityGet = mVelocityVisibility!!.value
            }
            // A null value becomes false here before being passed to setVisibleIf.
            velocityVisibilityBoolean1 = ViewDataBinding.safeUnbox(velocityVisibilityGet)
        }
        if (flags and 0x44L != 0L) {
            var saveToPhoneVisibilityGet: Int? = null
            if (mSaveToPhoneVisibility != null) {
                saveToPhoneVisibilityGet = mSaveToPhoneVisibility!!.value
            }
            saveToPhoneVisibilityInt2 = ViewDataBinding.safeUnbox(saveToPhoneVisibilityGet)
        }
        if (flags and 0x48L != 0L) {
            var loadingVisibilityGet: Int? = null
            if (mLoadingVisibility != null) {
                loadingVisibilityGet = mLoadingVisibility!!.value
            }
            loadingVisibilityInt3 = ViewDataBinding.safeUnbox(loadingVisibilityGet)
        }
        // 0x50 is the profile bit 0x10 or the full-invalidate bit 0x40. If the LiveData, its value
        // or its data is null, the loyalty id stays null.
        if (flags and 0x50L != 0L) {
            if (mUserProfile != null) {
                userProfileResultWrapper4 = mUserProfile!!.value
            }
            if (userProfileResultWrapper4 != null) {
                userProfileResultWrapperData = userProfileResultWrapper4.data
            }
            if (userProfileResultWrapperData != null) {
                userProfileResultWrapperDataGetLoyaltyId = userProfileResultWrapperData.loyaltyId
            }
        }
        if (flags and 0x41L != 0L) {
            loyaltyDisclaimer.visibility = disclaimerVisibilityInt0
        }
        if (flags and 0x42L != 0L) {
            ViewBindingAdapter.setVisibleIf(mboundView3, velocityVisibilityBoolean1)
            ViewBindingAdapter.setVisibleIf(velocityLogo, velocityVisibilityBoolean1)
        }
        // The same loyalty id feeds both the barcode bitmap and the text below it.
        if (flags and 0x50L != 0L) {
            run {
                val width: Int = myCardBarcodeImage.getMeasuredWidth()
                val height: Int = myCardBarcodeImage.getMeasuredHeight()
                // Measured sizes are 0 before the first layout pass, so the bitmap can only be
                // encoded here once the view has a real size.
                if (width > 0 && height > 0) {
                    ViewStateHelper.setEncodedBitmap(width, height, myCardBarcodeImage, userProfileResultWrapperDataGetLoyaltyId)
                } else {
                    // The view has no size yet, so the barcode is drawn once layout has happened
                    val function: () -> Unit = {
                        ViewStateHelper.setEncodedBitmap(
                            myCardBarcodeImage.measuredWidth, myCardBarcodeImage.measuredHeight,
                            myCardBarcodeImage, userProfileResultWrapperDataGetLoyaltyId
                        )
                    }
                    // The deferred lambda reads the measured size when it runs, not now. If the
                    // tree observer is no longer alive, no listener is added and the barcode is
                    // not drawn on this pass.
                    if (myCardBarcodeImage.viewTreeObserver.isAlive) {
                        myCardBarcodeImage.viewTreeObserver.addOnGlobalLayoutListener(
                            OnLayoutReadyListener(myCardBarcodeImage, function)
                        )
                    }
                }

                // change barcode text
                var mBarcodeText = userProfileResultWrapperDataGetLoyaltyId
                // Only a 13-character id is split 1, 6, 6, so "1234567890123" shows as "1 234567
                // 890123". Other lengths are shown as they are.
                if (mBarcodeText != null && mBarcodeText.length == 13) {
                    mBarcodeText = "${mBarcodeText[0]} ${mBarcodeText.substring(1, 7)} ${mBarcodeText.substring(7, 13)}"
                }
                // A null id sets the text to null, which clears the barcode text.
                myCardBarcodeText.text = mBarcodeText
            }
        }
        // 0x60 is the background image bit 0x20 or the full-invalidate bit 0x40.
        if (flags and 0x60L != 0L) {

            val context0: Context = myCardBgGradient.context
            // The same placeholder drawable is fetched twice and passed as both of the last two
            // arguments to loadImage.
            val placeholder1 = ContextResources.getDrawable(context0, R.drawable.bg_loyalty_card_placeholder)
            ViewBindingAdapter.loadImage(
                myCardBgGradient, loyaltyBackgroundImageGet, placeholder1,
                ContextResources.getDrawable(context0, R.drawable.bg_loyalty_card_placeholder)
            )
        }
        // 0x48 covers the loading bit or a full invalidate, applying the unboxed value, where null
        // means 0.
        if (flags and 0x48L != 0L) {
            progressBar.visibility = loadingVisibilityInt3
        }
        // 0x44 covers the save-to-phone bit or a full invalidate, and applies the same unboxed
        // rule.
        if (flags and 0x44L != 0L) {
            saveToGooglePayButton.visibility = saveToPhoneVisibilityInt2
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null

        /**
         * Gives slots 9 to 11 to views with ids but no binding expressions, so mapBindings places
         * them for the base class fields.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.myCardDetails, 9)
            sViewsWithIds.put(R.id.myCardCloseText, 10)
            sViewsWithIds.put(R.id.myCardTitleText, 11)
        }
    }
}
