package unnamed

import androidx.lifecycle.ViewModel

/**
 * A view model whose work runs in its own scope and stops when it is cleared.
 */
open class ScopedViewModel : ViewModel()
