/*
 * Collects the drive-away view model's pre-auth amount flow into a ResultDispatcher built with the
 * fragment and 5.
 */
package unnamed

import au.com.jalreto.ui.home.pap.PapDriveAwayFragment

class PapDriveAwayCollector(val fragment: PapDriveAwayFragment) {

    suspend fun invoke() {
        fragment.papDriveAwayViewModel.value.preAuthAmountFlow.collect(
            ResultDispatcher(fragment, 5)
        )
    }
}
