package unnamed

import android.database.Cursor

/**
 * Column lookups for reading DAO query results.
 */
object CursorUtils {
    /**
     * The index of the named column. A name that SQLite reports with backticks is found too.
     */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
        var index = cursor.getColumnIndex(name)
        if (index < 0) {
            index = cursor.getColumnIndex("`$name`")
        }
        if (index < 0) {
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: " + cursor.columnNames.joinToString()
            )
        }
        return index
    }
}
