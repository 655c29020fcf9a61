package unnamed

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData sends to a function. kind tells apart the places it is made in; the
 * value always goes to the function.
 */
class ObserverAdapter(val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?> {

    constructor(function: (Any?) -> Unit) : this(0, function)

    override fun onChanged(value: Any?) {
        function(value)
    }
}
