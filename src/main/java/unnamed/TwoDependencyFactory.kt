package unnamed

import au.com.jalreto.ui.notification.RatingDialogFragment
import javax.inject.Provider

/**
 * The component's provider of what is built from 2 providers: id picks the class, and
 * each provider in turn gives the next constructor argument. Every call builds a new instance.
 */
class TwoDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val id: Int
) : DependencyFactory {

    override fun get(): Any {
        return when (id) {
            11 -> MapController(firstProvider.provided(), secondProvider.provided())
            12 -> RatingDialogFragment(firstProvider.provided(), secondProvider.provided())
            13 -> AndroidInjector2(firstProvider.provided(), secondProvider.provided())
            else -> throw AssertionError(id)
        }
    }
}
