/*
 * Saved-state ViewModel factory that ignores the key and requested class. It always builds an
 * ActivityLauncher from the SavedStateHandle plus the stored application, repository, session,
 * navigator and analytics, then casts it to T.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateViewModelFactory2(
    owner: SavedStateRegistryOwner,
    val application: Application,
    val repository: Repository,
    val session: Session,
    val navigator: Navigator,
    val analytics: ServiceProvider
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Each call builds a new instance, and the abstract base supplies the handle restored for
        // the given key.
        return ActivityLauncher(
            handle,
            application,
            repository,
            session,
            navigator,
            analytics
        ) as T
    }
}
