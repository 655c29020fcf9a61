package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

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

/**
 * Observes the live data for as long as [owner] lives (LiveData.observe, under the name the
 * screens call it by): every value set, null included, reaches [observer].
 */
fun <T> LiveData<T>.f(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
