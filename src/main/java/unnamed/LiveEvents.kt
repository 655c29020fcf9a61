package unnamed

import androidx.lifecycle.LiveData

/**
 * One-off events made from LiveData.
 */
object LiveEvents {
    /**
     * A single-delivery event that takes every value the source holds.
     */
    @JvmStatic
    fun <T> toSingleEvent(source: LiveData<T>): SingleLiveEvent<T> {
        val event = SingleLiveEvent<T>()
        source.observeForever { event.value = it }
        return event
    }
}
