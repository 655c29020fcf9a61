package unnamed

/**
 * Every instance holds "_root_", so all instances are equal, share one hash code and print that
 * value.
 */
class RootName {
    val value: String = "_root_"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RootName) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
