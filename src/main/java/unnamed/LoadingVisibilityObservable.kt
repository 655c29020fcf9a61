package unnamed

import androidx.lifecycle.MediatorLiveData

/**
 * Observable value of a view model that bindings register to, e.g. a loading visibility.
 */
open class LoadingVisibilityObservable<T> : MediatorLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
