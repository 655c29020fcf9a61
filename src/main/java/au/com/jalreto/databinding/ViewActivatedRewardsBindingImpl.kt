/*
 * Feeds a LiveData of wrapped offer lists into the RewardsAdapter of a fixed-height reward list.
 * setOffers registers that LiveData in slot 0 and sets bit 0x1, later value changes set 0x1 again,
 * and invalidateAll sets 0x2, so either bit (mask 0x3) runs the update. A result that has data is
 * submitted as is. A success or error result without data submits its list, or a single EmptyOffer
 * item if that list is null or empty. Any other result leaves the list unchanged, and the list
 * view must already hold a RewardsAdapter because the code casts to it.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import au.com.jalreto.BR
import au.com.jalreto.R
import au.com.jalreto.domain.models.offers.EmptyOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.loyalty.customviews.ActivatedRewardHeaderView
import au.com.jalreto.uicomponent.base.SvRecyclerViewWithFixedHeight
import unnamed.BindingAdapterHelper
import androidx.databinding.DataBindingComponent
import unnamed.ErrorResult
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.PreferenceKey
import unnamed.ResultWrapper
import unnamed.RewardsAdapter
import unnamed.SuccessResult

/**
 * Slot 0 is the root container, slot 1 the list and slot 2 the header view, which is found through
 * sViewsWithIds.
 */
class ViewActivatedRewardsBindingImpl private constructor(_bindingComponent: DataBindingComponent?, _root: View, bindings: Array<out Any?>) : ViewActivatedRewardsBinding(_bindingComponent, _root, 1, bindings[2] as ActivatedRewardHeaderView?, bindings[1] as SvRecyclerViewWithFixedHeight?, bindings[0] as ConstraintLayout?) {

    /**
     * -1 marks everything dirty until invalidateAll in init sets it to 0x2.
     */
    private var mDirtyFlags: Long = -1

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds))

    init {

        this.activatedRewardListView.tag = null
        this.activatedRewardsContainer.tag = null
        setRootTag(_root)

        invalidateAll()
    }

    /**
     * Invalidates any flags that cause a binding recalculation.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 passes the 0x3 mask, so a full invalidation re-reads and resubmits the current
            // offers.
            mDirtyFlags = 0x2L
        }

        requestRebind()
    }
    /**
     * @return true if at least one binding property is modified.
     */
    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Only variable id 49 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            49 -> {
                setOffers(variable as LiveData<*>?)
                return true
            }
        }
        return false
    }

    override fun setOffers(offers: LiveData<*>?) {
        // Registering here, before any pass runs, means value changes on the new LiveData start
        // flagging 0x1 right away.
        updateLiveDataRegistration(0, offers)
        this.mOffers = offers
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.offers)
        super.requestRebind()
    }

    /**
     * @param observable The observed field.
     * @param field The field id of the observered field.
     * @return true if the binding has changed.
     */
    private fun onChangeOffers (observable: LiveData<*>?, field: Int): Boolean {
        // Field 0 is the LiveData value change; it marks 0x1 so the list is resubmitted on the
        // next pass.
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
                return onChangeOffers(observable as LiveData<*>?, field)
            }
        }
        return false
    }

    override fun executeBindings() {
        var offersValue: ResultWrapper<*>? = null

        // Taking and clearing the flags under the lock keeps bits set during this pass for the
        // following one.
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }

        val offers = this.mOffers

        // With no offers LiveData set, offersValue stays null and the whole update below is
        // skipped, leaving the list as it was.
        if ((dirtyFlags and 0x3L) != 0L && offers != null) {
            offersValue = offers.value as ResultWrapper<*>?
        }

        if ((dirtyFlags and 0x3L) != 0L) {

            offersValue?.let {

                if (!(it is PreferenceKey)) {
                    // When BindingAdapterHelper.hasData reports data, the list is passed straight
                    // to the adapter.
                    val offersHaveData = BindingAdapterHelper.hasData(it)
                    val data = it.data
                    when (offersHaveData) {
                        true -> (this.activatedRewardListView.adapter as RewardsAdapter).submitList(data as List<Offer>?)
                        false -> {
                            // Without data, only success and error results touch the list; any
                            // other result type falls to the empty branch and submits nothing.
                            when (it) {
                                is SuccessResult<*>, is ErrorResult -> {

                                    when ((data as Collection<*>?).isNullOrEmpty()) {
                                        // A null or empty collection becomes a one-item list
                                        // holding EmptyOffer(0L), so the adapter still gets a row
                                        // to show.
                                        true -> (this.activatedRewardListView.adapter as RewardsAdapter).submitList(listOf(EmptyOffer(0L)))
                                        false -> (this.activatedRewardListView.adapter as RewardsAdapter).submitList(data as List<Offer>?)
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        private val sIncludes: IncludedLayouts? = null
        @JvmStatic
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // Only the header needs an id lookup; the container and list are found by their
            // binding tags.
            sViewsWithIds.put(R.id.activatedRewardHeaderView, 2)
        }
    }

}
