/*
 * Holds a nullable selected index and a mutable value list; toString prints the class name and a
 * snapshot of the list.
 */
package unnamed

import java.util.ArrayList

class DefinitionParameters {

    var selectedIndex: Int? = null

    val values: MutableList<Any?> = ArrayList()

    override fun toString(): String {
        return "DefinitionParameters" + this.values.toList().toString()
    }
}
