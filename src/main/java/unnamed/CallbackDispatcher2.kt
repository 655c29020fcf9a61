/*
 * Routes a value according to a kind fixed at construction. Kind 0 forwards to a wrapped listener,
 * and kind 1 hands a result to a PageParams. Any other kind treats the target as a key, takes that
 * key's pending listeners out of a shared map under its lock, and passes the result to each one.
 */
package unnamed

import java.util.ArrayList

class CallbackDispatcher2 : ValueListener {
    val kind: Int
    var target: Any? = null

    constructor() {
        kind = 0
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * For kind 1 the target must be a PageParams; for any other kind it must be a String key, or
     * the casts throw.
     */
    fun deliver(pf: RequestResult?) {
        val list: ArrayList<*>
        when (kind) {
            1 -> {
                // A missing result is replaced by one built from code -3
                val value = pf ?: RequestResult(-3)
                (target as PageParams).onResult(value)
                return
            }
            else -> {
                synchronized(PendingRequests.lock) {
                    val currentMap = PendingRequests.pendingReplies
                    val targetList = currentMap.getOrDefault(target as String, null) as ArrayList<*>?
                    list = targetList ?: return
                    // The entry is removed while the lock is still held, so a second delivery for
                    // the same key finds nothing and returns without calling anyone.
                    currentMap.remove(target as String)
                }
                // The listeners are called after the lock is released.
                var i = 0
                while (i < list.size) {
                    val current = list[i] as ValueListener
                    current.accept(pf)
                    i++
                }
                return
            }
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                (target as ValueListener?)?.accept(value) ?: throw NullPointerException("Listener is not set.")
                return
            }
            1 -> {
                deliver(value as RequestResult?)
                return
            }
            else -> {
                deliver(value as RequestResult?)
                return
            }
        }
    }
}
