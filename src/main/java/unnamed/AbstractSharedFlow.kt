package unnamed

import kotlin.coroutines.resume

public abstract class AbstractSharedFlow {
    @JvmField
    var slots: Array<AbstractSharedFlowSlot?>? = null

    @JvmField
    var nextSlot = 0
    @JvmField
    var slotIndex = 0

    abstract fun newSlot(): AbstractSharedFlowSlot
    abstract fun newSlotArray(): Array<AbstractSharedFlowSlot?>

    /**
     * When every slot is taken, the array doubles, e.g. 2 to 4. The search starts at slotIndex,
     * wraps, and stops at the first slot allocateLocked accepts.
     */
    fun allocateSlot(): AbstractSharedFlowSlot = synchronized(this) {
        val slots = when (val curSlots = slots) {
            null -> newSlotArray().also { slots = it }
            else -> when {
                nextSlot >= curSlots.size -> curSlots.copyOf(2 * curSlots.size).also { slots = it }
                else -> curSlots
            }
        }
        var index = slotIndex
        var slot: AbstractSharedFlowSlot
        while (true) {
            slot = slots[index] ?: newSlot().also { slots[index] = it }
            index++
            if (index >= slots.size) index = 0
            if (slot.allocateLocked(this)) break
        }
        slotIndex = index
        nextSlot++
        slot
    }

    fun freeSlot(slot: AbstractSharedFlowSlot) {
        val toResume = synchronized(this) {
            nextSlot--
            if (nextSlot == 0) slotIndex = 0
            slot.freeLocked(this)
        }
        // Continuations are resumed outside the lock.
        for (it in toResume) it?.resume(Unit)
    }
}
