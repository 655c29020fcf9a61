package unnamed

/**
 * Knows the tables of a database. No DAO of this app returns an observed query, so nothing
 * subscribes to table changes; the tracker records the tables and the connection it was set up on.
 */
class InvalidationTracker(
    @JvmField val database: AppDatabase,
    @JvmField val shadowTablesMap: Map<String, String>,
    @JvmField val viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) {
    @JvmField
    val tableNames: List<String> = tableNames.toList()

    @Volatile
    var initializedOn: SqliteDatabaseWrapper? = null
        private set

    // Called once the database has opened.
    fun internalInit(db: SqliteDatabaseWrapper) {
        initializedOn = db
    }
}
