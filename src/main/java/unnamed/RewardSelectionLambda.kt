/*
 * A handler for the reward selection fragment, chosen by kind. Kind 0 activates a tapped offer and
 * kind 1 opens its details screen. Other kinds handle a list result: they update the current
 * position, set a subtitle from the count and submit the list to the adapter's differ. An empty
 * result that is not loading shows a toast and pops back.
 */
package unnamed

import android.widget.Toast
import au.com.jalreto.databinding.FragmentRewardSelectionBinding
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.loyalty.rewardselection.RewardSelectionFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class RewardSelectionLambda(
    @JvmField val fragment: RewardSelectionFragment,
    @JvmField val kind: Int) : Function1<Any?, Unit>, Lambda<Any?>(1) {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as Offer)
            1 -> invoke(p1 as Offer)
            else -> {
                val result = p1 as ResultWrapper
                // A PreferenceKey result is ignored entirely.
                if (result !is PreferenceKey) {
                    val data = result.data
                    val collection = data as Collection<*>?
                    if (collection != null && !collection.isEmpty() || result is LoadingResult) {
                        val list = data as List<*>?
                        if (list != null) {
                            val position = ConstantsHolder.currentIndex(list)
                            fragment.currentPosition.update(position)
                            val count = ConstantsHolder.countFrom(position, list)
                            val msg =
                                if (count < 1L) {
                                    fragment.getString(2132017588)
                                } else if (count.toInt() == 1) {
                                    fragment.getString(2132017589, count.toString())
                                } else {
                                    fragment.getString(2132017587, count.toString())
                                }
                            val binding = (fragment.getViewBinding() as FragmentRewardSelectionBinding)
                            val subTitle = binding.rewardSelectionSubTitle
                            EmptyFactory.showResultText(subTitle, result, msg)
                        }
                        // Use selection - update currentList
                        val adapter = fragment.rewardAdapter
                        // The second submitList argument is the differ's commit callback, run once
                        // the new list is applied. It wraps a runnable that holds the fragment and
                        // this result.
                        val runnable = DispatchLambda2(3, fragment, result)
                        val listUpdateCallback = DispatchRunnable5(0, runnable)
                        adapter.differ.submitList(list, listUpdateCallback)
                    } else {
                        Toast.makeText(fragment.requireContext(), "An error occurred!", 0).show()
                        AnalyticsTracker3.popBackStackTo(fragment, "RewardSelectionFragment")
                    }
                }
            }
        }
    }

    fun invoke(offer: Offer) {
        when (kind) {
            0 -> {
                val target = fragment.getHomeViewModel()
                val coroutine = ActivateOfferTask(target, offer, null)
                // The activation task runs through a LiveData builder on the IO dispatcher, and
                // the resulting state is bound to the layout.
                val activeOfferState = CoroutineBuilders.buildLiveData(CoroutineDispatchers.io, coroutine, 2)
                val binding = (fragment.getViewBinding() as FragmentRewardSelectionBinding)
                binding.setActivateOfferState(activeOfferState)
                val viewLifecycleOwner = fragment.getViewLifecycleOwner()
                val callbackLambda = CallbackLambda(9, offer, fragment)
                val functionWrapper = FunctionWrapper(16, callbackLambda)
                activeOfferState.f(viewLifecycleOwner, functionWrapper)
            }
            else -> {
                val key = "is_an_offer"
                // The details screen gets the offer with both flags set to false. An offer that is
                // not a GenericOffer makes the cast throw ClassCastException.
                val args = arrayOf(
                    "offer_data" to (offer as GenericOffer),
                    key to false,
                    "is_reward_claimed" to false,
                )
                val bundle = BundleUtils.fromPairs(*args)
                AnalyticsTracker3.navigate(fragment, "OfferRewardDetailsFragment", 2131820554, bundle)
            }
        }
    }

}
