/*
 * Binds a bonus offer view model to a card with a title, description, expiry date, info button and
 * action button. Three LiveData slots are observed: the selected offer (bit 0x1), the
 * activate-offer state (0x2) and an opacity value (0x4). setViewModel adds 0x8 and invalidateAll
 * sets 0x10. Each group is recomputed when its own bit, 0x8 or 0x10 is set, using masks 0x19, 0x1a
 * and 0x1c. Clicks go through OnClickCallback objects back into _internalCallbackOnClick, which
 * uses source id 1 for the info button and 2 for the action button. Those handlers read the view
 * model at click time to track analytics, launch the claim coroutine or post an offer event.
 */
package au.com.jalreto.databinding

import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import au.com.jalreto.BR
import au.com.jalreto.R
import au.com.jalreto.domain.models.offers.BonusOffer
import au.com.jalreto.uicomponent.base.SvButton
import au.com.jalreto.uicomponent.base.SvTextView
import java.util.Date
import unnamed.BonusOfferCoroutine
import unnamed.BonusOfferViewModel
import unnamed.ButtonBindings
import unnamed.ClickCallbackHandler
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import androidx.databinding.DataBindingComponent
import unnamed.DefaultDispatcher
import unnamed.EventBonusClaim
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.LoadingResult
import androidx.lifecycle.MutableLiveData
import unnamed.OnClickCallback
import unnamed.ResultWrapper
import unnamed.TextBindings
import androidx.lifecycle.viewModelScope

/**
 * Passes 3 as the observable slot count, matching slots 0 to 2 in onFieldChange. Implementing
 * ClickCallbackHandler lets the OnClickCallback objects route clicks back to this instance.
 */
class ViewBonusBindingImpl private constructor(_bindingComponent: DataBindingComponent?, _root: View, bindings: Array<out Any?>) : ViewBonusBinding(_bindingComponent, _root, 3, bindings[5] as SvButton?, bindings[2] as SvTextView?, bindings[3] as SvTextView?, bindings[7] as SvTextView?, bindings[4] as ImageButton?, bindings[1] as SvTextView?, bindings[6] as View?, bindings[8] as ViewPager2?), ClickCallbackHandler  {

    /**
     * -1 marks everything dirty until init calls invalidateAll, which sets 0x10.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Holds the root layout taken from slot 0 of the bindings array.
     */
    private val mboundView0: ConstraintLayout
    /**
     * mCallback19 carries source id 2 and is attached to the action button; mCallback18 carries id
     * 1 and is attached to the info button.
     */
    private val mCallback19: View.OnClickListener
    private val mCallback18: View.OnClickListener

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds))

    init {

        button.tag = null
        description.tag = null
        expiry.tag = null
        info.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null

        title.tag = null
        setRootTag(_root)

        // bind listeners
            mCallback19 = OnClickCallback(2,0, this)
            // The source ids given here are the values _internalCallbackOnClick switches on.
            mCallback18 = OnClickCallback(1,0, this)

        invalidateAll()
    }

    /**
     * Invalidates any flags that cause a binding recalculation.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 passes all three group masks, so a full invalidation recomputes every view and
            // also attaches the click listeners.
            mDirtyFlags = 0x10L
        }

        requestRebind()
    }
    /**
     * @return true if at least one binding property is modified.
     */
    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            69 -> {
                setViewModel(variable as BonusOfferViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 falls inside all three group masks, so a new view model re-registers all three
     * LiveData slots on the next pass.
     */
    override fun setViewModel(viewModel: BonusOfferViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * @param observable The observed field.
     * @param field The field id of the observered field.
     * @return true if the binding has changed.
     */
    private fun onChangeViewModelCurrentlySelectedBonusOffer (observable: MutableLiveData<*>?, field: Int): Boolean {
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
    private fun onChangeViewModelActivateBonusOfferState (observable: MutableLiveData<*>?, field: Int): Boolean {
        return when (field) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x2L
                }
                true
            }
            else -> false
        }
    }
    private fun onChangeViewModelOpacity (observable: MutableLiveData<*>?, field: Int): Boolean {
        return when (field) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x4L
                }
                true
            }
            else -> false
        }
    }

    /**
     * Slot 0 is the selected offer, 1 the activate state and 2 the opacity, in the order
     * executeBindings registers them.
     */
    override fun onFieldChange(localFieldID: Int, observable: Any?, field: Int): Boolean  {
        when (localFieldID) {
            0 -> {
                return onChangeViewModelCurrentlySelectedBonusOffer(observable as MutableLiveData<*>?, field)
            }
            1 -> {
                return onChangeViewModelActivateBonusOfferState(observable as MutableLiveData<*>?, field)
            }
            2 -> {
                return onChangeViewModelOpacity(observable as MutableLiveData<*>?, field)
            }
        }
        return false
    }

    override fun executeBindings() {
        var viewModelCurrentlySelectedBonusOfferValue: BonusOffer? = null
        var viewModelActivateBonusOfferStateIsLoading = false
        var viewModelCurrentlySelectedBonusOfferValueEndDate: Date? = null
        var viewModelOpacityValueUnboxed = 0f
        var viewModelCurrentlySelectedBonusOfferValueDesc: String? = null
        var viewModelCurrentlySelectedBonusOfferValueTitle: String? = null

        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }

        val viewModel = this.mViewModel

        // 0x1f is the union of all five bits, so this block runs whenever any group might need
        // reading.
        if ((dirtyFlags and 0x1fL) != 0L) {

            // 0x19 is 0x1 or 0x8 or 0x10: the selected offer changed, the view model changed, or
            // everything was invalidated.
            if ((dirtyFlags and 0x19L) != 0L) {
                val viewModelCurrentlySelectedBonusOffer: LiveData<*>? = viewModel?.currentlySelectedBonusOffer

                this.updateLiveDataRegistration(0, viewModelCurrentlySelectedBonusOffer)

                // A null view model or a null offer leaves title, description and end date null,
                // and those nulls are still passed to the text and expiry setters below.
                viewModelCurrentlySelectedBonusOfferValue = viewModelCurrentlySelectedBonusOffer?.value as BonusOffer?
                if (viewModelCurrentlySelectedBonusOfferValue != null) {
                    viewModelCurrentlySelectedBonusOfferValueEndDate = viewModelCurrentlySelectedBonusOfferValue.endDate
                    viewModelCurrentlySelectedBonusOfferValueTitle = viewModelCurrentlySelectedBonusOfferValue.title
                    viewModelCurrentlySelectedBonusOfferValueDesc = viewModelCurrentlySelectedBonusOfferValue.desc
                }
            }

            if ((dirtyFlags and 0x1aL) != 0L) {
                val viewModelActivateBonusOfferState: LiveData<*>? = viewModel?.activateBonusOfferState

                this.updateLiveDataRegistration(1, viewModelActivateBonusOfferState)

                // Only a LoadingResult puts the button into its loading state; a null state counts
                // as not loading.
                val viewModelActivateBonusOfferStateValue = viewModelActivateBonusOfferState?.value as ResultWrapper<*>?
                viewModelActivateBonusOfferStateIsLoading = viewModelActivateBonusOfferStateValue is LoadingResult<*>
            }

            if ((dirtyFlags and 0x1cL) != 0L) {
                val viewModelOpacity: LiveData<*>? = viewModel?.opacity

                this.updateLiveDataRegistration(2, viewModelOpacity)

                // safeUnbox turns a missing value into 0f, so with no opacity the four text views
                // get an alpha of 0 and are fully transparent.
                viewModelOpacityValueUnboxed = ViewDataBinding.safeUnbox(viewModelOpacity?.value as Float?)
            }
        }

        // Listeners are attached only on a full invalidation. They read mViewModel when clicked,
        // so replacing the view model needs no re-attachment.
        if ((dirtyFlags and 0x10L) != 0L) {

                this.button.setOnClickListener(mCallback19)
                this.info.setOnClickListener(mCallback18)
        }

        if ((dirtyFlags and 0x1aL) != 0L) {
            ButtonBindings.setLoading(this.button, viewModelActivateBonusOfferStateIsLoading, true)
        }

        // The alpha goes on the title, description, expiry and info views only; the action button
        // keeps its own alpha.
        if ((dirtyFlags and 0x1cL) != 0L && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            this.description.alpha = viewModelOpacityValueUnboxed
            this.expiry.alpha = viewModelOpacityValueUnboxed
            this.info.alpha = viewModelOpacityValueUnboxed
            this.title.alpha = viewModelOpacityValueUnboxed
        }

        if ((dirtyFlags and 0x19L) != 0L) {

                // Description and title go through TextBindings.setText, and the end date goes
                // through DefaultDispatcher.setExpiry.
                TextBindings.setText(this.description, viewModelCurrentlySelectedBonusOfferValueDesc)
            DefaultDispatcher.setExpiry(this.expiry, viewModelCurrentlySelectedBonusOfferValueEndDate)

                TextBindings.setText(this.title, viewModelCurrentlySelectedBonusOfferValueTitle)
        }
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View): Unit {
            // Source id 2 is the action button (claim) and 1 is the info button (show details).
            when(sourceId) {
                2 -> {
        // localize variables for thread safety
        val viewModel = this.mViewModel
        // If no view model is set, the click does nothing.
        if (viewModel != null) {

            // claim the selected bonus offer and track it
            val viewModelCurrentlySelectedBonusOfferValue = viewModel.currentlySelectedBonusOffer.value!!
            // Both the selected offer and loadingState must be non-null here, otherwise the !!
            // throws; loadingState must also hold a List.
            val offers = viewModel.loadingState.value!! as List<*>
            // The position is counted from one. For example, the third offer has index 2 and gives
            // position 3, and an offer not in the list gives -1 + 1 = 0.
            val position = offers.indexOf(viewModelCurrentlySelectedBonusOfferValue) + 1
            val offerId = viewModelCurrentlySelectedBonusOfferValue.id
            val offerTitle = viewModelCurrentlySelectedBonusOfferValue.title
            val viewModelOfferAvailable = EventBonusClaim(position, offerTitle, offerId)

            // The claim event is tracked before the coroutine is launched.
            viewModel.analytics.track(viewModelOfferAvailable)

            // The claim runs in viewModelScope on the background dispatcher, so it is cancelled
            // along with the view model.
            CoroutineLauncher.launch(viewModel.viewModelScope, CoroutineDispatchers.background, { BonusOfferCoroutine(viewModel, viewModelCurrentlySelectedBonusOfferValue) }, 2)
        }
                }
                1 -> {
        // localize variables for thread safety
        val viewModel = this.mViewModel
        if (viewModel != null) {

            val viewModelOfferStateGetValue = viewModel.currentlySelectedBonusOffer.value
            // postValue lets this be called off the main thread. The current selection is posted
            // even when it is null.
            viewModel.offerEvents.postValue(viewModelOfferStateGetValue)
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
            // These three views are found by id; the rest come from their binding tags.
            sViewsWithIds.put(R.id.rightArrow, 6)
            sViewsWithIds.put(R.id.expiry, 7)
            sViewsWithIds.put(R.id.viewpager, 8)
        }
    }

}
