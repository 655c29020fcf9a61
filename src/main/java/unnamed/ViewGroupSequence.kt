/*
 * Lets a ViewGroup be iterated as a Sequence of Views, and each iteration gets a new
 * ViewGroupIterator over the root.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupSequence(private val root: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator(root)
}
