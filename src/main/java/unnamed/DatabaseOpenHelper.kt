package unnamed

/**
 * Opens one SQLite database on first use and hands it out.
 */
interface DatabaseOpenHelper {
    val writableDatabase: SqlDatabase

    fun close()

    fun setWriteAheadLoggingEnabled(enabled: Boolean)
}
