/*
 * Emits the loyalty-filtered profile state when the profile's visit count differs from the count
 * the view model last saw and lies in 0 to 6.
 */
package unnamed

import au.com.jalreto.domain.models.users.UserProfile
import au.com.jalreto.ui.home.HomeViewModel

class LoyaltyVisitsUpdater(
    private val profileState: ResultWrapper,
    private val vm: HomeViewModel
) {
    suspend fun checkLoyaltyUpdates(flowCollector: Continuation2) {
        // A null profile counts as 0 visits.
        val profile = profileState.value as UserProfile?
        val visits = profile?.loyaltyVisits ?: 0

        val shouldEmit = visits != vm.loyaltyVisitsSeen &&
                visits >= 0 &&
                visits < 7

        if (!shouldEmit) return

        // The seen count is recorded only for success results, so other result types can emit
        // again for the same count.
        if (profileState is SuccessResult) {
            vm.loyaltyVisitsSeen = visits
        }

        val result = BindingAdapterHelper.applyFilter(
            profileState,
            OfferFilter.LOYALTY_VISITS
        )
        flowCollector.emit(result)
    }
}
