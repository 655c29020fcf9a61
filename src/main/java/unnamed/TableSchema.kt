package unnamed

import android.database.Cursor

/**
 * A table's columns, foreign keys and indices, as the schema expects them or as read from a
 * database with read(). Two schemas are equal when all of these match.
 */
class TableSchema(
    @JvmField val name: String,
    @JvmField val columns: Map<String, ColumnDefinition>,
    @JvmField val foreignKeys: Set<ForeignKeyDefinition>,
    @JvmField val indices: Set<IndexDefinition>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableSchema) return false
        if (name != other.name || columns != other.columns || foreignKeys != other.foreignKeys) return false
        // Indices are compared only when both sides list them.
        if (indices == null || other.indices == null) return true
        return indices == other.indices
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + foreignKeys.hashCode()
        return result
    }

    override fun toString(): String =
        "TableInfo{name='$name', columns=$columns, foreignKeys=$foreignKeys, indices=$indices}"

    companion object {
        /**
         * Reads the table as the database has it.
         */
        @JvmStatic
        fun read(database: SqliteDatabaseWrapper, tableName: String): TableSchema =
            TableSchema(tableName, readColumns(database, tableName), readForeignKeys(database, tableName), readIndices(database, tableName))

        private fun readColumns(database: SqliteDatabaseWrapper, tableName: String): Map<String, ColumnDefinition> {
            val columns = HashMap<String, ColumnDefinition>()
            database.queryWithSql("PRAGMA table_info(`$tableName`)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                val typeIndex = cursor.getColumnIndex("type")
                val notNullIndex = cursor.getColumnIndex("notnull")
                val pkIndex = cursor.getColumnIndex("pk")
                val defaultIndex = cursor.getColumnIndex("dflt_value")
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameIndex)
                    columns[name] = ColumnDefinition(
                        name,
                        cursor.getString(typeIndex),
                        cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex),
                        if (cursor.isNull(defaultIndex)) null else cursor.getString(defaultIndex),
                        ColumnDefinition.CREATED_FROM_DATABASE,
                    )
                }
            }
            return columns
        }

        private fun readForeignKeys(database: SqliteDatabaseWrapper, tableName: String): Set<ForeignKeyDefinition> {
            // Rows of one key share an id and are ordered by seq within it.
            class Row(val id: Int, val seq: Int, val table: String, val onUpdate: String, val onDelete: String, val from: String, val to: String)
            val rows = ArrayList<Row>()
            database.queryWithSql("PRAGMA foreign_key_list(`$tableName`)").use { cursor: Cursor ->
                val idIndex = cursor.getColumnIndex("id")
                val seqIndex = cursor.getColumnIndex("seq")
                val tableIndex = cursor.getColumnIndex("table")
                val onUpdateIndex = cursor.getColumnIndex("on_update")
                val onDeleteIndex = cursor.getColumnIndex("on_delete")
                val fromIndex = cursor.getColumnIndex("from")
                val toIndex = cursor.getColumnIndex("to")
                while (cursor.moveToNext()) {
                    rows.add(
                        Row(
                            cursor.getInt(idIndex), cursor.getInt(seqIndex), cursor.getString(tableIndex),
                            cursor.getString(onUpdateIndex), cursor.getString(onDeleteIndex),
                            cursor.getString(fromIndex), cursor.getString(toIndex),
                        )
                    )
                }
            }
            return rows.groupBy { it.id }.values.map { group ->
                val sorted = group.sortedBy { it.seq }
                val first = sorted.first()
                ForeignKeyDefinition(first.table, first.onDelete, first.onUpdate, sorted.map { it.from }, sorted.map { it.to })
            }.toSet()
        }

        private fun readIndices(database: SqliteDatabaseWrapper, tableName: String): Set<IndexDefinition>? {
            val indices = HashSet<IndexDefinition>()
            val listed = ArrayList<Pair<String, Boolean>>()
            database.queryWithSql("PRAGMA index_list(`$tableName`)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                val originIndex = cursor.getColumnIndex("origin")
                val uniqueIndex = cursor.getColumnIndex("unique")
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    return null
                }
                while (cursor.moveToNext()) {
                    // Only indices made by CREATE INDEX count; key constraints make the others.
                    if (cursor.getString(originIndex) == "c") {
                        listed.add(cursor.getString(nameIndex) to (cursor.getInt(uniqueIndex) == 1))
                    }
                }
            }
            for ((indexName, unique) in listed) {
                val columns = java.util.TreeMap<Int, Pair<String, String>>()
                database.queryWithSql("PRAGMA index_xinfo(`$indexName`)").use { cursor ->
                    val seqnoIndex = cursor.getColumnIndex("seqno")
                    val cidIndex = cursor.getColumnIndex("cid")
                    val nameIndex = cursor.getColumnIndex("name")
                    val descIndex = cursor.getColumnIndex("desc")
                    while (cursor.moveToNext()) {
                        // A negative cid is the rowid that every index carries, not a column.
                        if (cursor.getInt(cidIndex) < 0) continue
                        val order = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
                        columns[cursor.getInt(seqnoIndex)] = cursor.getString(nameIndex) to order
                    }
                }
                indices.add(IndexDefinition(indexName, unique, columns.values.map { it.first }, columns.values.map { it.second }))
            }
            return indices
        }
    }
}
