/*
 * Works as a deferred supplier, so the back stack entry is read only when invoke runs. Kind 0
 * builds the factory from the entry's context, its bundle and the entry itself. Other kinds first
 * check the entry's state, then take field a of the yn4 instance fetched from zc with a
 * SavedStateFactory.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateViewModelFactory

/**
 * Supplies the back stack entry's default view model factory (kind 0)
 * or its SavedStateHandle (any other kind).
 */
class NavEntryViewModelProvider(val param: ao4, val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        val param = this.param
        when (kind) {
            0 -> {
                val context = param.a
                val applicationContext = context?.applicationContext
                // The application is null when the context is absent or is not an Application.
                val application = applicationContext as? Application
                val bundle = param.a()
                return SavedStateViewModelFactory(application, param, bundle)
            }
            else -> {
                // The checks run in order: an entry not yet added fails first, then one whose
                // lifecycle is DESTROYED.
                if (!param.j) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (param.h.d == LifecycleState2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = SavedStateFactory(param)
                return (zc(param, factory)
                    .h(yn4::class.java) as yn4).a
            }
        }
    }
}
