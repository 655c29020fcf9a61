/*
 * Walks a NavGraph's nodes in slot order and can remove the one last returned. Removal marks the
 * slot as deleted and shifts index back, so iteration continues correctly after the array
 * compacts.
 */
package unnamed

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

class NodeIterator(val owner: NavGraph) : kotlin.collections.MutableIterator<NavDestination> {
    /**
     * Starting at -1 makes the first next() read slot 0.
     */
    var index: Int = -1

    private var canRemove = false

    override fun hasNext(): Boolean {
        return index + 1 < owner.nodes.size()
    }

    override fun next(): NavDestination {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        canRemove = true
        val sparseArray = owner.nodes
        return sparseArray.valueAt(++index)
    }

    override fun remove() {
        check(canRemove) { "You must call next() before you can remove an element" }
        val nodes = owner.nodes
        nodes.valueAt(index).parent = null
        // Mark the slot as deleted so the array is compacted lazily
        val values = nodes.values
        if (values[index] !== SparseArrayCompat.DELETED) {
            values[index] = SparseArrayCompat.DELETED
            nodes.garbage = true
        }
        // Stepping back keeps iteration aligned after compaction. For example, removing at index 2
        // leaves index 1; once compacted, old slot 3 becomes slot 2, which the next next() reads.
        index--
        canRemove = false
    }
}
