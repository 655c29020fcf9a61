/*
 * Base for channel-backed flows that carry a context (a), a buffer capacity (b) and an overflow
 * mode (c). b() merges a new request into these settings and returns either this or a copy made by
 * the subclass's e(). f() starts the producer into a channel sized from b and c. toString lists
 * only the settings that differ from their defaults.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

abstract class tq0(
    @JvmField val a: CoroutineContext,
    @JvmField val b: Int,
    @JvmField val c: Int
) : qm2 {
    override suspend fun a(collector: od2) {
        g41.d(rq0(null, collector, this))
    }

    abstract suspend fun d(scope: am5)

    abstract fun e(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: Int
    ): tq0

    final override fun b(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: Int
    ): md2 {
        // Context elements on the right replace matching keys on the left, so this flow's own
        // context elements win.
        val combinedContext = context + this.a
        val fusedCapacity: Int
        val fusedOverflow: Int
        // Only overflow mode 1 merges the capacities; -3 and -2 are special capacity markers
        if (onBufferOverflow == 1) {
            // -3 yields to the other side first, then -2 does the same. For example, b=-3 and
            // capacity=-2 gives -2, and b=4 and capacity=8 gives 12; a sum that overflows below
            // zero is clamped to Int.MAX_VALUE.
            fusedCapacity = when {
                this.b == -3 -> capacity
                capacity == -3 -> this.b
                this.b == -2 -> capacity
                capacity == -2 -> this.b
                else -> {
                    val total = this.b + capacity
                    if (total < 0) Int.MAX_VALUE else total
                }
            }
            // With overflow mode 1 the flow keeps its own overflow mode.
            fusedOverflow = this.c
        } else {
            fusedCapacity = capacity
            fusedOverflow = onBufferOverflow
        }

        // Returns this when nothing changes, so no new instance is created.
        return if (combinedContext == this.a && fusedCapacity == this.b && fusedOverflow == this.c) {
            this
        } else {
            e(combinedContext, fusedCapacity, fusedOverflow)
        }
    }

    open fun c(): String? = null

    open fun f(scope: CoroutineScope): u26 {
        // Capacity -3 is turned into -2 before the channel is created.
        val capacity = if (b == -3) -2 else b
        val block = sq0(this, null)
        val channel: ie0 = ae8.a(capacity, c, 4)
        val coroutineContext = t31.b(scope, a)
        val coroutine = wl5(coroutineContext, channel)
        coroutine.j0(3, coroutine, block)
        return coroutine
    }

    override fun toString(): String {
        val items = ArrayList<String>(4)
        val debugName = c()
        if (debugName != null) items.add(debugName)
        if (a !== EmptyCoroutineContext) items.add("context=$a")
        if (b != -3) items.add("capacity=$b")
        // The overflow mode is printed through tz.y instead of as a raw number.
        if (c != 1) items.add("onBufferOverflow=${tz.y(c)}")
        return "${this::class.java.simpleName}[${items.joinToString(", ")}]"
    }
}
