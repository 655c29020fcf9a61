/*
 * Supplies the fragment's view-model factory as a function value; both index branches return the
 * same factory.
 */
package unnamed

import au.com.jalreto.ui.home.loyalty.rewardselection.RewardSelectionFragment

internal class RewardSelectionProvider(
    private val fragment: RewardSelectionFragment,
    private val index: Int,
): () -> ViewModelFactory2 {
    override fun invoke(): ViewModelFactory2 = when (index) {
        0 -> fragment.viewModelFactory
        else -> fragment.viewModelFactory
    }
}
