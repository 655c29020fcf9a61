package unnamed

import androidx.lifecycle.MediatorLiveData

/**
 * Observable value of a view model that bindings register to, e.g. a loading visibility; it may
 * follow other values (a profile row's state follows the loaded profile).
 */
open class LoadingVisibilityObservable<T> : MediatorLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
