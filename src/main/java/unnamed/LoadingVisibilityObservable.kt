package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Observable value of a view model that bindings register to, e.g. a loading visibility.
 */
open class LoadingVisibilityObservable<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
