/*
 * Binds the rewards screen's views to a BonusOfferViewModel. The messages LiveData drives the
 * loading and error cloud, the error texts, the title, the user name and the tracker views. The
 * maxItems LiveData sets the bonus view's visibility. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the view groups whose bits are set. Bit 0x1 marks messages, 0x2 marks
 * maxItems, 0x4 a new view model and 0x8 a full refresh, so the mask 0xd covers the messages views
 * and 0xe covers the bonus view.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import au.com.jalreto.BR
import au.com.jalreto.R
import au.com.jalreto.ui.home.loyalty.bonus.BonusView
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import com.airbnb.lottie.LottieAnimationView
import unnamed.BonusOfferViewModel
import androidx.databinding.DataBindingComponent
import unnamed.DefaultDispatcher
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.LoadingVisibilityObservable
import unnamed.TrackerBinder
import unnamed.TrackerViewStatus

/**
 * The 2 passed up is the number of observed slots, matching the registration ids 0 (messages) and
 * 1 (maxItems) used in executeBindings; each array index picks one view out of the mapped
 * bindings.
 */
open class FragmentRewardsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>
) : FragmentRewardsBinding(
    bindingComponent,
    root,
    2,
    bindings[12] as FragmentContainerView,
    bindings[13] as SvImageView,
    bindings[4] as SvImageView,
    bindings[5] as LottieAnimationView,
    bindings[9] as LottieAnimationView,
    bindings[11] as ConstraintLayout,
    bindings[8] as SvTextView,
    bindings[7] as SvTextView,
    bindings[10] as NestedScrollView,
    bindings[3] as SvTextView,
    bindings[6] as LottieAnimationView,
    bindings[2] as SvTextView,
    bindings[1] as BonusView
) {
    /**
     * Starts with all bits set; init then replaces it with 0x8 through invalidateAll, which still
     * falls inside both refresh masks, so the first pass sets every view.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: RelativeLayout

    /**
     * Maps 14 slots from the inflated root, with slots 10 to 13 filled from sViewsWithIds, and
     * hands the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the tags on the bound views once they are mapped, attaches the binding to the root
     * and schedules the first full pass.
     */
    init {
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.setTag(null)
        rewardCloudLoadingView.setTag(null)
        rewardCloudView.setTag(null)
        rewardConfettiView.setTag(null)
        rewardErrorMsg.setTag(null)
        rewardErrorTitle.setTag(null)
        rewardTitle.setTag(null)
        rewardTrackerView.setTag(null)
        rewardUserName.setTag(null)
        viewBonus.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var rewardErrorMessageVisibility: Int = 0
        var rewardErrorTitleVisibility: Int = 0
        var userName: String? = null
        var tracerStatus: TrackerViewStatus? = null
        var isError: Boolean = false
        var viewBonusGONE_VISIBLEViewInt0: Int = 0
        var isAnimLoading: Boolean = false
        var dirtyFlags: Long = 0
        // Reading and clearing in one locked step means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var bonusViewModel: BonusOfferViewModel? = mBonusViewModel
        // 0xf is any of the four bits; nothing is read when none is set.
        if (dirtyFlags and 0xf != 0L) {
            if (dirtyFlags and 0xd != 0L) {
                val messageLiveData: LiveData<*>? =
                    if (bonusViewModel != null) bonusViewModel.messages else null
                // Registering on each pass moves the observer to the current model's messages
                // LiveData; with a null model the registration is dropped and every value below
                // keeps its default.
                run { updateLiveDataRegistration(0, messageLiveData) }
                tracerStatus =
                    if (messageLiveData != null) messageLiveData.getValue() as TrackerViewStatus? else null
                // With no status the two visibilities stay 0, which is View.VISIBLE, and both
                // flags stay false.
                if (tracerStatus != null) {
                    userName = tracerStatus.firstName
                    rewardErrorTitleVisibility = tracerStatus.errorTitleVisibility
                    rewardErrorMessageVisibility = tracerStatus.errorMessageVisibility
                    isError = tracerStatus.isError
                    isAnimLoading = tracerStatus.isAnimating
                }
            }
            if (dirtyFlags and 0xe != 0L) {
                val viewBonusLiveData: LiveData<*>? =
                    if (bonusViewModel != null) bonusViewModel.maxItems else null
                run { updateLiveDataRegistration(1, viewBonusLiveData) }
                // safeUnbox turns a null maxItems value into 0, which is View.VISIBLE.
                viewBonusGONE_VISIBLEViewInt0 =
                    ViewDataBinding.safeUnbox(if (viewBonusLiveData != null) viewBonusLiveData.getValue() as Int? else null)
            }
        }
        // Error is checked before loading, so a status with both isError and isAnimating shows the
        // error icon. With neither flag, or with no status at all, the cloud loading view is
        // hidden.
        if (dirtyFlags and 0xd != 0L) {
            if (tracerStatus != null && tracerStatus.isError) {
                DefaultDispatcher.resetAnimation(this.rewardCloudLoadingView)
                this.rewardCloudLoadingView.setForeground(null)
                this.rewardCloudLoadingView.setImageResource(R.drawable.api_error_icon)
                this.rewardCloudLoadingView.visibility = View.VISIBLE
            } else if (tracerStatus != null && tracerStatus.isAnimating) {
                DefaultDispatcher.resetAnimation(this.rewardCloudLoadingView)
                DefaultDispatcher.startAnimation(this.rewardCloudLoadingView, 0)
                this.rewardCloudLoadingView.setForeground(
                    DefaultDispatcher.getDrawable(
                        R.drawable.spinner_anim,
                        this.rewardCloudLoadingView
                    )
                )
                this.rewardCloudLoadingView.setImageResource(R.drawable.spinner_anim)
                this.rewardCloudLoadingView.visibility = View.VISIBLE
            } else {
                DefaultDispatcher.resetAnimation(this.rewardCloudLoadingView)
                this.rewardCloudLoadingView.setForeground(null)
                this.rewardCloudLoadingView.visibility = View.GONE
            }
            TrackerBinder.bindTrackerStatus(this.rewardCloudView, tracerStatus)
            TrackerBinder.bindTrackerStatus(this.rewardConfettiView, tracerStatus)
            this.rewardErrorMsg.visibility = rewardErrorMessageVisibility
            TrackerBinder.bindText(
                this.rewardErrorMsg,
                DefaultDispatcher.getString(R.string.error_api_msg, this.rewardErrorMsg),
                isAnimLoading
            )
            this.rewardErrorTitle.visibility = rewardErrorTitleVisibility
            TrackerBinder.bindText(
                this.rewardErrorTitle,
                DefaultDispatcher.getString(R.string.error_api_title, this.rewardErrorTitle),
                isAnimLoading
            )
            // Layout params change only while loading or in error; in any other state they keep
            // what an earlier pass set. Loading is checked first, so a status with both flags gets
            // the wrapped size.
            if (isAnimLoading) {
                this.rewardErrorTitle.layoutParams.width =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                this.rewardErrorTitle.layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                this.rewardErrorTitle.gravity = 0
            } else if (isError) {
                this.rewardErrorTitle.layoutParams.width =
                    ViewGroup.LayoutParams.MATCH_PARENT
                this.rewardErrorTitle.layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                this.rewardErrorTitle.gravity = Gravity.CENTER
            }
            TrackerBinder.bindText(
                this.rewardTitle,
                DefaultDispatcher.getString(R.string.rewards_title, this.rewardTitle),
                isAnimLoading
            )
            TrackerBinder.bindTrackerStatus(this.rewardTrackerView, tracerStatus)
            // A missing first name is passed to the formatter as an empty string.
            TrackerBinder.bindText(
                this.rewardUserName,
                DefaultDispatcher.getFormattedString(
                    this.rewardUserName,
                    R.string.rewards_username,
                    userName ?: ""
                ),
                isAnimLoading
            )
        }
        // Runs when maxItems changed (0x2), the model was replaced (0x4) or everything was
        // invalidated (0x8).
        if (dirtyFlags and 0xe != 0L) {
            this.viewBonus.setVisibility(viewBonusGONE_VISIBLEViewInt0)
        }
    }

    /**
     * Sets only the full-refresh bit, since 0x8 alone already falls inside both masks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * True while any bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for any id other than bonusViewModel, so the caller knows the value was not
     * taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (BR.bonusViewModel == variableId) {
            setBonusViewModel(variable as BonusOfferViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x4 is in both 0xd and 0xe, so a new model re-registers both LiveData and refreshes
     * every bound view on the next pass.
     */
    override fun setBonusViewModel(BonusViewModel: BonusOfferViewModel?) {
        mBonusViewModel = BonusViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.bonusViewModel)
        super.requestRebind()
    }

    /**
     * Handles slot 0 (messages). A fieldId of 0 means the value changed: it marks bit 0x1 and
     * returns true so a rebind follows. Other field ids are ignored.
     */
    private fun onChangeBonusViewModelTrackerLoadState(
        BonusViewModelTrackerLoadState: LoadingVisibilityObservable<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Handles slot 1 (maxItems) the same way, marking bit 0x2.
     */
    private fun onChangeBonusViewModelVisibility(
        BonusViewModelVisibility: LoadingVisibilityObservable<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    /**
     * Routes a change by the registration slot it came from; unknown slots report no change.
     */
    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeBonusViewModelTrackerLoadState(
                `object` as LoadingVisibilityObservable<*>?, fieldId
            )

            1 -> return onChangeBonusViewModelVisibility(
                `object` as LoadingVisibilityObservable<*>?, fieldId
            )

            else -> {}
        }
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null
        /**
         * Maps ids of views that have no binding expression to their slots 10 to 13 in the
         * bindings array read by the constructors.
         */
        private val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.confettiEndStopper, 10)
            sViewsWithIds.put(R.id.confetti_rewards, 11)
            sViewsWithIds.put(R.id.bonusFragmentContainer, 12)
            sViewsWithIds.put(R.id.cloudIcon, 13)
        }
    }
}
