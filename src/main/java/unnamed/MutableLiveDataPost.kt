package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Posts [value] to the main thread's observers.
 */
fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

/**
 * Sets [value] for the observers (on the main thread).
 */
fun <T> MutableLiveData<T>.emit(value: T) {
    this.value = value
}

/**
 * Sets [value] when it differs from the one held (the same value is not delivered again).
 */
fun <T> MutableLiveData<T>.update(value: T) {
    if (this.value != value) this.value = value
}
