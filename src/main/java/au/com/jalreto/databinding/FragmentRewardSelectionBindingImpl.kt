/*
 * Binds a reward-selection layout to three LiveData inputs: the rewards result, the current list
 * position and the offer-activation state. Each setter registers its LiveData under local id 0 to
 * 2, stores it, sets its bit (0x1, 0x2 or 0x4) and requests a rebind, while invalidateAll sets
 * 0x8. executeBindings captures and clears the flags. It then rebuilds the expiry text from the
 * offer at the current position, the title and footer from the rewards result, and the loading
 * view from whether activation is loading.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.LoadingOverlayView
import au.com.jalreto.uicomponent.base.SvTextView
import com.airbnb.lottie.LottieAnimationView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import androidx.databinding.DataBindingComponent
import unnamed.EmptyFactory
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.LoadingResult
import unnamed.PreferenceKey
import unnamed.ResultWrapper
import unnamed.ViewBindingAdapter
import unnamed.ViewStrings
import au.com.jalreto.BR
import au.com.jalreto.R

/**
 * The 3 passed up equals the number of LiveData local field ids handled in onFieldChange.
 */
open class FragmentRewardSelectionBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
        FragmentRewardSelectionBinding(component, view, 3, bindings[8] as Space?, bindings[9] as LottieAnimationView?, bindings[5] as ConstraintLayout?, bindings[2] as SvTextView?, bindings[3] as SvTextView?, bindings[7] as RecyclerView?, bindings[4] as LoadingOverlayView?, bindings[6] as SvTextView?, bindings[1] as SvTextView?) {
    /**
     * The -1 is replaced with 0x8 by invalidateAll in the init block.
     */
    private var mDirtyFlags: Long = -1

    private val rootLayout: RelativeLayout

    /**
     * Fills a 10-slot array; the ids in sViewsWithIds go to indices 5 to 9.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    /**
     * 0x8 alone selects every block in executeBindings, because 0xb, 0x9 and 0xc all contain it.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8L }
        requestRebind()
    }

    /**
     * Local ids 0 to 2 match the registration ids used by setRewards, setCurrentPosition and
     * setActivateOfferState.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeRewards(localFieldObject as LiveData<*>?, fieldId)
            1 -> return onChangeCurrentPosition(localFieldObject as LiveData<*>?, fieldId)
            2 -> return onChangeActivateOfferState(localFieldObject as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeRewards(Rewards: LiveData<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks 0x1; other ids report no change.
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    private fun onChangeCurrentPosition(CurrentPosition: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                return true
            }
        }
        return false
    }

    private fun onChangeActivateOfferState(ActivateOfferState: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                return true
            }
        }
        return false
    }

    /**
     * Registers before storing, so later value changes reach onChangeRewards through local id 0.
     * It also marks 0x1 at once, so the new LiveData's current value is bound on the next pass.
     */
    override fun setRewards(Rewards: LiveData<*>?) {
        updateLiveDataRegistration(0, Rewards)
        mRewards = Rewards
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.rewards)
        super.requestRebind()
    }

    /**
     * Same steps as setRewards, with local id 1 and bit 0x2.
     */
    override fun setCurrentPosition(CurrentPosition: LiveData<*>?) {
        updateLiveDataRegistration(1, CurrentPosition)
        mCurrentPosition = CurrentPosition
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(BR.currentPosition)
        super.requestRebind()
    }

    /**
     * Same steps as setRewards, with local id 2 and bit 0x4.
     */
    override fun setActivateOfferState(ActivateOfferState: LiveData<*>?) {
        updateLiveDataRegistration(2, ActivateOfferState)
        mActivateOfferState = ActivateOfferState
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(BR.activateOfferState)
        super.requestRebind()
    }

    /**
     * Ids 55, 7 and 2 select rewards, current position and activation state; any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            55 -> {
                setRewards(variable as LiveData<*>?)
            }
            7 -> {
                setCurrentPosition(variable as LiveData<*>?)
            }
            2 -> {
                setActivateOfferState(variable as LiveData<*>?)
            }
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Rewards = mRewards
        val CurrentPosition = mCurrentPosition
        val ActivateOfferState = mActivateOfferState
        // 0xb combines the rewards, position and full-rebind bits, because the expiry depends on
        // both the list and the index. Example: a position change alone sets 0x2, so the expiry is
        // rebuilt. But 0x2 and 0x9 is zero, so title and footer stay, and 0x2 and 0xc is zero, so
        // the loading view stays.
        val rewardsDirty = dirtyFlags and 0xbL
        var RewardsValue: ResultWrapper<*>? = null
        var CurrentPositionValue: Int? = null
        if (rewardsDirty != 0L) {
            RewardsValue = Rewards?.value as ResultWrapper<*>?
            CurrentPositionValue = CurrentPosition?.value as Int?
        }
        // 0xc is the activation bit plus full rebind. A null LiveData or null value counts as not
        // loading.
        val activateOfferStateDirty = dirtyFlags and 0xcL
        var ActivateOfferStateLoading = false
        if (activateOfferStateDirty != 0L) {
            val ActivateOfferStateValue = ActivateOfferState?.value as ResultWrapper<*>?
            ActivateOfferStateLoading = ActivateOfferStateValue is LoadingResult<*>
        }
        if (rewardsDirty != 0L) {
            // The expiry text is left untouched while the rewards are in the PreferenceKey state
            if (RewardsValue !is PreferenceKey) {
                val RewardsData = RewardsValue?.data as List<*>?
                var expiryText = ""
                // CurrentPositionValue must be a valid index of RewardsData, or List.get throws. A
                // missing or empty list, or a missing or out-of-range position, leaves the expiry empty.
                if (RewardsData != null && !RewardsData.isEmpty() && CurrentPositionValue != null && CurrentPositionValue in RewardsData.indices) {
                    // The element is cast to Offer, and only a GenericOffer supplies an end date;
                    // any other offer leaves the text empty.
                    val selectedOffer = RewardsData[CurrentPositionValue] as Offer?
                    val offer = if (selectedOffer is GenericOffer) selectedOffer else null
                    val endDate = offer?.endDate
                    if (endDate != null) {
                        // hh is the 12-hour clock and a the AM/PM marker, formatted in the default
                        // locale and time zone. A new formatter is built on each rebuild.
                        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy hh:mma", Locale.getDefault())
                        format.setTimeZone(TimeZone.getDefault())
                        val formattedExpiry = ViewStrings.getString(rewardSelectionExpiry, R.string.my_rewards_expiry, format.format(endDate))
                        // A null string from ViewStrings leaves the expiry empty.
                        if (formattedExpiry != null) {
                            expiryText = formattedExpiry
                        }
                    }
                }
                // The last argument is true while the rewards value is null or a LoadingResult.
                EmptyFactory.bindText(rewardSelectionExpiry, expiryText, RewardsValue == null || RewardsValue is LoadingResult<*>)
            }
        }
        // Title and footer depend only on the result and fixed strings, so a position change alone
        // never rebinds them.
        if (dirtyFlags and 0x9L != 0L) {
            EmptyFactory.bindResultText(rewardSelectionFooter, RewardsValue, rewardSelectionFooter.getResources().getString(R.string.my_rewards_bottom_text))
            EmptyFactory.bindResultText(rewardSelectionTitle, RewardsValue, rewardSelectionTitle.getResources().getString(R.string.my_rewards_title))
        }
        if (activateOfferStateDirty != 0L) {
            // Visible only while the activation state holds a LoadingResult.
            ViewBindingAdapter.setVisible(rewardSelectionLoadingView, ActivateOfferStateLoading)
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        /**
         * Indices 5 to 9 are assigned from these ids; 0 to 4 do not appear here.
         */
        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.reward_selection_container_layout, 5)
            sViewsWithIds.put(R.id.reward_selection_sub_title, 6)
            sViewsWithIds.put(R.id.reward_selection_list, 7)
            sViewsWithIds.put(R.id.reward_selection_bottom_space, 8)
            sViewsWithIds.put(R.id.rewardSelectionConfettiView, 9)
        }
    }

    init {
        // Clears the tags of the root and the four views updated in executeBindings, then
        // invalidateAll schedules the first full bind.
        rootLayout = bindings[0] as RelativeLayout
        rootLayout.setTag(null)
        rewardSelectionExpiry.setTag(null)
        rewardSelectionFooter.setTag(null)
        rewardSelectionLoadingView.setTag(null)
        rewardSelectionTitle.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
