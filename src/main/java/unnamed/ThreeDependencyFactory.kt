package unnamed

import au.com.jalreto.ui.home.settings.feedback.FeedbackSuccessFragment
import javax.inject.Provider

/**
 * The component's provider of what is built from 3 providers: id picks the class, and
 * each provider in turn gives the next constructor argument. Every call builds a new instance.
 */
class ThreeDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val id: Int
) : DependencyFactory {

    override fun get(): Any {
        return when (id) {
            5 -> FeedbackSuccessFragment(firstProvider.provided(), secondProvider.provided(), thirdProvider.provided())
            else -> throw AssertionError(id)
        }
    }
}
