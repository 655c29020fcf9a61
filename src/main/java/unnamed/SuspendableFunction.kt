/*
 * Runs data updates one at a time behind a mutex: each update transforms the current value, writes
 * it through the owner only if it changed, and keeps it. Updates fail once initialized is set.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SuspendableFunction(
    val mutex: MutexLock,
    val initialized: Ref.BooleanRef,
    val data: Ref.ObjectRef<Any?>,
    val owner: CacheWriter
) {
    suspend fun updateData(block: suspend (t: Any?) -> Any?): Any? {
        (mutex as MutexLockImpl).lock()
        try {
            check(!initialized.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val newData = block(data.element)
            // Change is judged by equals, so an equal new object is neither written nor stored; if
            // writeData throws, the old data stays and the lock is still released.
            when (newData) {
                data.element -> {
                    // Avoid unnecessary calls to writeData if the data didn't actually update.
                }

                else -> {
                    owner.writeData(newData)
                    data.element = newData
                }
            }
            return data.element
        } finally {
            (mutex as MutexLockImpl).unlock(null)
        }
    }
}
