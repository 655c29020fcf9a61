package unnamed

/**
 * A foreign key of a table: the table it refers to, its ON DELETE and ON UPDATE actions, and the
 * columns on both sides, in the same order.
 */
class ForeignKeyDefinition(
    @JvmField val referenceTable: String,
    @JvmField val onDelete: String,
    @JvmField val onUpdate: String,
    @JvmField val columnNames: List<String>,
    @JvmField val referenceColumnNames: List<String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForeignKeyDefinition) return false
        return referenceTable == other.referenceTable && onDelete == other.onDelete && onUpdate == other.onUpdate &&
            columnNames == other.columnNames && referenceColumnNames == other.referenceColumnNames
    }

    override fun hashCode(): Int {
        var result = referenceTable.hashCode()
        result = 31 * result + onDelete.hashCode()
        result = 31 * result + onUpdate.hashCode()
        result = 31 * result + columnNames.hashCode()
        result = 31 * result + referenceColumnNames.hashCode()
        return result
    }

    override fun toString(): String =
        "ForeignKey{referenceTable='$referenceTable', onDelete='$onDelete', onUpdate='$onUpdate', columnNames=$columnNames, referenceColumnNames=$referenceColumnNames}"
}
