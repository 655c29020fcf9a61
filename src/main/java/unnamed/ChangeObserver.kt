package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * An observer of a screen's live data or component results, of any value type.
 */
interface ChangeObserver : Observer<Any?> {

    /**
     * The coroutine scope of [viewModel], for work the change starts.
     */
    fun scopeOf(viewModel: ViewModel): CoroutineScope = ViewModelScopes.scopeOf(viewModel)
}
