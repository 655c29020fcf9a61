/*
 * Hands out and takes back collector slots for a shared flow, keeping all slot bookkeeping under
 * this object's monitor. allocateSlot creates or grows the array, then scans circularly from
 * slotIndex until a slot's allocateLocked accepts; freeSlot lowers the in-use count nextSlot and
 * resumes whatever continuations freeLocked returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

internal abstract class AbstractSharedFlow {
    @JvmField
    var slots: Array<AbstractSharedFlowSlot<AbstractSharedFlow>?>? = null

    @JvmField
    var nextSlot = 0
    @JvmField
    var slotIndex = 0

    abstract fun newSlot(): AbstractSharedFlowSlot<AbstractSharedFlow>
    abstract fun newSlotArray(): Array<AbstractSharedFlowSlot<AbstractSharedFlow>?>

    fun allocateSlot(): AbstractSharedFlowSlot<AbstractSharedFlow> = synchronized(this) {
        val slots = when (val curSlots = slots) {
            null -> newSlotArray().also { slots = it }
            else -> when {
                // When every slot is in use the array doubles, e.g. 4 to 8, leaving null entries
                // for the scan to fill.
                nextSlot >= curSlots.size -> curSlots.copyOf(2 * curSlots.size).also { slots = it }
                else -> curSlots
            }
        }
        var index = slotIndex
        var slot: AbstractSharedFlowSlot<AbstractSharedFlow>
        while (true) {
            slot = slots[index] ?: newSlot()
            slots[index] = slot
            index++
            if (index >= slots.size) index = 0
            if (slot.allocateLocked(this)) break
        }
        slotIndex = index
        nextSlot++
        slot
    }

    fun freeSlot(slot: AbstractSharedFlowSlot<AbstractSharedFlow>) {
        val toResume = synchronized(this) {
            nextSlot--
            if (nextSlot == 0) slotIndex = 0
            slot.freeLocked(this)
        }
        // Resumed only after the lock has been released.
        for (it in toResume) it?.resume(Unit)
    }
}
