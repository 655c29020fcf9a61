package unnamed

import androidx.lifecycle.MediatorLiveData

/**
 * Sets each value of a mediator's source on the mediator. source tells the sources apart: 1 the
 * home screen's init job, 2 the session start.
 */
class MediatorValueSetter(private val mediator: MediatorLiveData<Any?>, val source: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        mediator.value = value
    }
}
