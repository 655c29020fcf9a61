package unnamed

import au.com.jalreto.ui.error.ErrorDialogFragment
import au.com.jalreto.ui.error.ErrorFragment
import au.com.jalreto.ui.error.ScanningIssuesInstructionsFragment
import au.com.jalreto.ui.home.fuels.FuelSavingDialogFragment
import javax.inject.Provider

/**
 * The component's provider of what is built from 1 provider: id picks the class, and
 * each provider in turn gives the next constructor argument. Every call builds a new instance.
 */
class SingleDependencyFactory(
    private val firstProvider: Provider<*>,
    private val id: Int
) : DependencyFactory {

    override fun get(): Any {
        return when (id) {
            // The graph's dialog factory provider, from the application context.
            0 -> DialogFactoryProviderImpl(firstProvider.provided())
            20 -> ErrorDialogFragment(firstProvider.provided())
            21 -> ErrorFragment(firstProvider.provided())
            22 -> ScanningIssuesInstructionsFragment(firstProvider.provided())
            23 -> FuelSavingDialogFragment(firstProvider.provided())
            24 -> FuelTypeFragment(firstProvider.provided())
            29 -> UnableToCancelPapTransactionDialogFactory(firstProvider.provided())
            else -> throw AssertionError(id)
        }
    }
}
