package unnamed

import androidx.lifecycle.ViewModelProvider

/**
 * The injected factory the screens build their view models with.
 */
interface ViewModelFactory2 : ViewModelProvider.Factory
