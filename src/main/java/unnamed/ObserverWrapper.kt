package unnamed

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to [onValue]; [kind] tells apart the callers that share one
 * handler class.
 */
class ObserverWrapper<T>(val kind: Int, private val onValue: (T) -> Unit) : Observer<T> {

    constructor(onValue: (T) -> Unit) : this(0, onValue)

    override fun onChanged(value: T) = onValue(value)
}
