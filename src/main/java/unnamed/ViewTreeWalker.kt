/*
 * Lazily yields every descendant of the root view group in depth-first pre-order, each child
 * before its own children. The root itself is never yielded.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewTreeWalker(private val root: ViewGroup) {
    fun walk(): Sequence<View> = sequence {
        walkChildren(root)
    }

    private suspend fun SequenceScope<View>.walkChildren(parent: ViewGroup) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            yield(child)
            if (child is ViewGroup) {
                yieldAll(sequence { walkChildren(child) })
            }
        }
    }
}
