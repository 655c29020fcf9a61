package unnamed

/**
 * Moves a database from startVersion to endVersion.
 */
abstract class DatabaseMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(db: SqliteDatabaseWrapper)
}
