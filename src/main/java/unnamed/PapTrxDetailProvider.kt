package unnamed

import au.com.jalreto.ui.home.pap.PapTrxDetailFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies values for the transaction detail fragment. Mode 1 clears the screen state, navigates
 * to a fixed destination and returns Unit. Every other mode returns the view model factory.
 */
class PapTrxDetailProvider(
    private val fragment: PapTrxDetailFragment,
    private val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> fragment.viewModelFactory
            1 -> {
                AnalyticsTracker3.clearScreenState(fragment)
                fragment.navigate(2131362353)
                Unit
            }
            else -> fragment.viewModelFactory
        }
    }
}
