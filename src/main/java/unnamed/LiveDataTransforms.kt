package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * LiveData mapped value by value.
 */
object LiveDataTransforms {
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> = source.map(mapper)
}
