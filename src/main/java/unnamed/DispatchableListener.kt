package unnamed

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.ComponentContainer

/**
 * Serves pages of items and refreshes on request, reads colours from JSON and builds its component
 * from the container.
 */
interface DispatchableListener {
    fun fetchItems(start: Int, end: Int, index: MutableList<Int>): ListenableFuture<MutableList<Int>>

    fun addListener(listener: SessionListener)

    fun requestRefresh(force: Boolean): ListenableFuture<*>

    fun readColor(reader: JsonValueReader, pos: Float): Int

    fun create(container: ComponentContainer): Any
}
