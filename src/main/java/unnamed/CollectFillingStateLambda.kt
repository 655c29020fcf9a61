/*
 * Feeds each state from the fragment's start-filling view model into a FlowCollectorLambda,
 * suspending until collection ends.
 */
package unnamed

import au.com.jalreto.ui.home.pap.PapStartFillingFragment

class CollectFillingStateLambda(
    private val fragment: PapStartFillingFragment
) {

    suspend fun invoke() {
        fragment.startFillingViewModel.stateFlow.collect(
            FlowCollectorLambda(fragment, 8)
        )
    }
}
