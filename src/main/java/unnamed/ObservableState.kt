package unnamed

import androidx.lifecycle.LiveData

/**
 * A value a view model loads and screens observe.
 */
typealias ObservableState = LiveData<Any?>

/**
 * A value computed from an observed one.
 */
typealias DerivedState = LiveData<Any?>
