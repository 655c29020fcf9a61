package unnamed

/**
 * A table index: its name, whether it is unique, its columns and their orders ("ASC" or "DESC").
 */
class IndexDefinition(
    @JvmField val name: String,
    @JvmField val unique: Boolean,
    @JvmField val columns: List<String>,
    @JvmField val orders: List<String>,
) {
    // A plain index: not unique, every column ascending.
    constructor(columns: List<String>, name: String) : this(name, false, columns, columns.map { "ASC" })

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexDefinition) return false
        return name == other.name && unique == other.unique && columns == other.columns && orders == other.orders
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + if (unique) 1 else 0
        result = 31 * result + columns.hashCode()
        result = 31 * result + orders.hashCode()
        return result
    }

    override fun toString(): String = "Index{name='$name', unique=$unique, columns=$columns, orders=$orders}"
}
