/*
 * Supplies the click and result callbacks of the reward details screen: caseId chooses the branch,
 * offer gives the data and fragment gives the screen. Activation runs as a chain. The default
 * click case builds a background LiveData that activates the offer, binds it to the layout and
 * observes it with a case 2 instance. That instance either shows the error or tracks the claim and
 * launches the follow-up action. Case 3 sets up the claim button from a linked-card flag and wires
 * a case 1 instance as its click handler.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.view.View
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentRewardDetailsBinding
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment
import au.com.jalreto.uicomponent.base.SvButton
import kotlin.jvm.internal.Lambda

class OfferRewardDetailsLambda(
    @JvmField val offer: GenericOffer?,
    @JvmField val fragment: OfferRewardDetailsFragment,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Takes the same fields with fragment first; both constructor orders build identical
     * instances.
     */
    constructor(
        fragment: OfferRewardDetailsFragment,
        offer: GenericOffer?,
        caseId: Int
    ) : this(offer, fragment, caseId)

    /**
     * Always returns Unit; ids other than 2 and 3 treat value as the clicked View.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> invoke(value as View)
            1 -> invoke(value as View)
            2 -> {
                // Error results show their exception when there is one. A SuccessResult needs a
                // non-null offer, or offer!! throws.
                val result = value as ResultWrapper
                if (result is ErrorResult) {
                    val exception = result.exception
                    if (exception != null) {
                        fragment.displayError(exception)
                    }
                } else if (result is SuccessResult) {
                    val propositionId = offer!!.propositionId
                    val title = offer.title
                    fragment.analyticsTracker.track(RewardClaimEvent(title, propositionId))
                    // Uses the fragment's own lifecycle scope, unlike the click cases, which use
                    // the view lifecycle owner.
                    CoroutineLauncher.launch(
                        LifecycleScopes.scopeOf(fragment),
                        null,
                        OfferActivatedAction(offer, fragment, null),
                        3
                    )
                }
            }
            3 -> {
                // Nothing changes when offer is null or isAnOffer() is not true; a null flag
                // throws at hasLinkedCard!!.
                val hasLinkedCard = value as Boolean?
                if (offer != null) {
                    if (fragment.isAnOffer() == true) {
                        if (hasLinkedCard!!) {
                            val claimNowButton: SvButton =
                                (fragment.viewBinding as FragmentRewardDetailsBinding).rewardDetailsClaimNowBtn
                            claimNowButton.setIcon(
                                ContextCompat.getDrawable(claimNowButton.context, R.drawable.ic_padlock_white)
                            )
                            claimNowButton.setIconGravity(2)
                            claimNowButton.setText(fragment.getString(R.string.reward_claim_now))
                            // Tapping the reconfigured button runs case 1, the claim-now action.
                            ViewExtensions.setOnClick(claimNowButton, OfferRewardDetailsLambda(fragment, offer, 1))
                        } else {
                            // Without a linked card, the fragment's own claim button setup applies
                            // instead.
                            fragment.bindClaimButton(offer)
                        }
                    }
                }
            }
            else -> invoke(value as View)
        }
        return Unit
    }

    fun invoke(view: View) {
        when (caseId) {
            0 -> CoroutineLauncher.launch(
                LifecycleScopes.scopeOf(fragment.viewLifecycleOwner),
                null,
                OfferButtonAction(offer, fragment, null),
                3
            )
            1 -> CoroutineLauncher.launch(
                LifecycleScopes.scopeOf(fragment.viewLifecycleOwner),
                null,
                ClaimNowAction(offer, fragment, null),
                3
            )
            else -> if (offer != null) {
                // ActivateOfferAction runs inside a LiveData built on the background dispatcher,
                // and the binding receives the same LiveData so the layout can follow its state.
                val homeViewModel = fragment.homeViewModelLazy.value as HomeViewModel
                val activateOfferState = LiveDataBuilders.liveData(
                    CoroutineDispatchers.background,
                    ActivateOfferAction(homeViewModel, offer, null),
                    2
                )
                (fragment.viewBinding as FragmentRewardDetailsBinding).setActivateOfferState(activateOfferState)
                // Results reach a case 2 instance while the view lifecycle owner is alive; each
                // click builds and observes a new LiveData.
                activateOfferState.f(
                    fragment.viewLifecycleOwner,
                    FunctionWrapper(15, OfferRewardDetailsLambda(fragment, offer, 2))
                )
            }
        }
    }
}
