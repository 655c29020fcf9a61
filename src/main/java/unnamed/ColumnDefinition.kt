package unnamed

import java.util.Locale

/**
 * A table column as the schema expects it or as SQLite reports it. primaryKeyPosition is the
 * column's 1-based place in the primary key, 0 outside it; createdFrom is 1 for a definition
 * written in code and 2 for one read from the database.
 */
class ColumnDefinition(
    @JvmField val name: String,
    @JvmField val type: String?,
    @JvmField val notNull: Boolean,
    @JvmField val primaryKeyPosition: Int,
    @JvmField val defaultValue: String?,
    @JvmField val createdFrom: Int,
) {
    // The SQLite type affinity of the declared type.
    @JvmField
    val affinity: Int = findAffinity(type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnDefinition) return false
        if (name != other.name || notNull != other.notNull) return false
        if (primaryKeyPosition != other.primaryKeyPosition) return false
        return affinity == other.affinity
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + affinity
        result = 31 * result + if (notNull) 1231 else 1237
        result = 31 * result + primaryKeyPosition
        return result
    }

    override fun toString(): String =
        "Column{name='$name', type='$type', affinity='$affinity', notNull=$notNull, primaryKeyPosition=$primaryKeyPosition, defaultValue='${defaultValue ?: "undefined"}'}"

    companion object {
        const val CREATED_FROM_ENTITY = 1
        const val CREATED_FROM_DATABASE = 2

        // Affinity codes: 1 undefined, 2 TEXT, 3 INTEGER, 4 REAL, 5 BLOB, by SQLite's rules.
        private fun findAffinity(type: String?): Int {
            if (type == null) return 5
            val upper = type.uppercase(Locale.US)
            return when {
                upper.contains("INT") -> 3
                upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT") -> 2
                upper.contains("BLOB") -> 5
                upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB") -> 4
                else -> 1
            }
        }
    }
}
