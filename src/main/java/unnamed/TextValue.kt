/*
 * Wraps a string; equality, hash and toString all use only name.
 */
package unnamed

class TextValue(val name: String) {

    override fun equals(other: Any?): Boolean {
        return (other as? TextValue)?.let { it.name == name } ?: false
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }
}
