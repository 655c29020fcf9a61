package unnamed

import android.app.Application

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Factory that creates the [AccountViewModel] with the saved state handle,
 * the application and the repository and service providers
 */
class SettingsViewModelFactory(owner: SavedStateOwner,
                               private val application: Application,
                               private val repositoryProvider: RepositoryProvider,
                               private val serviceProvider: ServiceProvider)
    : AbstractSavedStateViewModelFactory(owner) {
    /**
     * Ignores key and modelClass and always builds an AccountViewModel. The unchecked cast fails
     * only where the caller uses the result as another type.
     */
    override fun <T : ViewModel?> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return AccountViewModel(handle,application,repositoryProvider,serviceProvider) as T
    }
}
