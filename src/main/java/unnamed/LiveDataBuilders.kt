package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The liveData builder in positional form: the trailing int is a defaults mask, bit 1 set meaning
 * the context is left out.
 */
object LiveDataBuilders {
    @JvmStatic
    fun <T> liveData(context: CoroutineContext?, block: suspend LiveDataScope<T>.() -> Unit, defaults: Int = 0): LiveData<T> =
        androidx.lifecycle.liveData(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)

    @JvmStatic
    fun <T> build(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = androidx.lifecycle.liveData(block = block)
}
