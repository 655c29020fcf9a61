package unnamed

import androidx.lifecycle.Observer

/**
 * An observer of LiveData values of any type, the form the app's observer classes take.
 */
interface ValueObserver : Observer<Any?>
