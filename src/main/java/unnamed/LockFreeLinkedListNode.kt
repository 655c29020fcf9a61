package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Node of a lock-free doubly-linked list. The next link holds a node, a removal
 * marker ([f66]) or an operation descriptor ([k05]); the previous link holds a node.
 */
@Suppress("LeakingThis")
public open class LockFreeLinkedListNode {
    @Volatile
    private var _removedRef: Any? = null
    /**
     * A new node links to itself both ways, forming a one-node ring.
     */
    @Volatile
    private var _next: Any? = this
    @Volatile
    private var _prev: Any? = this

    /**
     * Walks from the stored previous node to the node whose next link is this one,
     * unlinking removed nodes on the way, and stores it as the previous link.
     * Returns null once this node is removed.
     */
    public fun e(): LockFreeLinkedListNode? {
        retry@ while (true) {
            // The previous link read here is the expected value for the later compare-and-set.
            val oldPrev = b.get(this) as LockFreeLinkedListNode
            var prev = oldPrev
            restart@ while (true) {
                var last: LockFreeLinkedListNode? = null
                while (true) {
                    val next = a.get(prev)
                    if (next === this) {
                        // The stored previous link is already correct, so nothing is written.
                        if (oldPrev === prev) {
                            return prev
                        }
                        do {
                            if (b.compareAndSet(this, oldPrev, prev)) {
                                return prev
                            }
                        } while (b.get(this) === oldPrev)
                        continue@retry
                    }
                    // Checked on every step, so a node removed mid-walk stops and returns null.
                    if (i()) {
                        return null
                    }
                    if (next == null) {
                        return prev
                    }
                    if (next is k05) {
                        // Help the pending operation finish, then walk again because the links may
                        // have changed.
                        next.a(prev)
                        continue@retry
                    }
                    if (next is f66) {
                        // Prev itself is removed; with no node seen before it, step back through
                        // its previous link.
                        if (last != null) {
                            // Unlink the removed node from the node before it.
                            val removedTarget = next.a
                            do {
                                if (a.compareAndSet(last, prev, removedTarget)) {
                                    // Once prev is unlinked, continue from the node before it.
                                    prev = last
                                    continue@restart
                                }
                            } while (a.get(last) === prev)
                            continue@retry
                        }
                        prev = b.get(prev) as LockFreeLinkedListNode
                        continue
                    }
                    val node = next as LockFreeLinkedListNode
                    last = prev
                    prev = node
                }
            }
        }
    }

    /**
     * Sets this node as the previous link of [node] while this node still points to it.
     */
    public fun f(node: LockFreeLinkedListNode) {
        while (true) {
            val oldPrev = b.get(node) as LockFreeLinkedListNode
            // Stop if this node no longer points to node, since another thread owns that link now.
            if (g() !== node) {
                return
            }
            do {
                if (b.compareAndSet(node, oldPrev, this)) {
                    // Removed meanwhile, so node's previous link now names a removed node; e
                    // corrects it.
                    if (i()) {
                        node.e()
                    }
                    return
                }
            } while (b.get(node) === oldPrev)
        }
    }

    /**
     * Reads the next link, first helping any pending operation descriptor to finish.
     */
    public fun g(): Any? {
        while (true) {
            val next = a.get(this)
            if (next !is k05) {
                return next
            }
            next.a(this)
        }
    }

    /**
     * Next node, unwrapped from a removal marker.
     */
    public fun h(): LockFreeLinkedListNode {
        val next = g()
        // A removal marker carries the successor in a.
        return (next as? f66)?.a ?: next as LockFreeLinkedListNode
    }

    /**
     * Whether this node is marked as removed.
     */
    public open fun i(): Boolean = g() is f66

    override fun toString(): String = "${qz3(this)}@${bj1.F(this)}"

    public companion object {
        /**
         * Updater a drives _next, b drives _prev and c drives _removedRef; field names must match.
         */
        @JvmField
        public val a: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_next")
        @JvmField
        public val b: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_prev")
        @JvmField
        public val c: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_removedRef")
    }
}
