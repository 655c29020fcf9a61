/*
 * Supplies one of two values to a ContactUsFragment: kind 0 returns its view model factory, and
 * any other kind reports whether the feedback form feature is on in the locally loaded config.
 */
package unnamed

import au.com.jalreto.ui.home.settings.ContactUsFragment
import kotlin.jvm.internal.Lambda

class ContactUsFeedbackLambda(val fragment: ContactUsFragment, val kind: Int) : Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.viewModelFactory
            }

            else -> {
                // No matching feature gives false, and the result is true only if every match is
                // enabled; for example, [true, false] reduces to false.
                val filtered =
                    fragment.configLocalDataSource.loadConfig(false).features.filter {
                        it.id == "FeedbackFormActive"
                    }.takeIf { it.isNotEmpty() }
                // An enabled flag is replaced by the one after it; a disabled flag is kept.
                filtered?.reduce { acc, next -> if (acc.enabled) next else acc }?.enabled ?: false
            }
        }
    }
}
