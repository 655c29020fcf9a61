package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * LiveData derived from other LiveData, under the names view models call.
 */
object TransformHelper {
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> = source.map(mapper)

    @JvmStatic
    fun <X, Y> a(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> = source.map(mapper)

    @JvmStatic
    fun <X, Y> b(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> = source.map(mapper)

    @JvmStatic
    fun <X, Y> transform(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> = source.map(mapper)

    @JvmStatic
    fun <X, Y> switchMap(source: LiveData<X>, mapper: (X) -> LiveData<Y>?): LiveData<Y> = source.switchMap(mapper)
}
