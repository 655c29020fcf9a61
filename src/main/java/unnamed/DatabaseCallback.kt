package unnamed

/**
 * Hooks of an SQLite database at the given schema version: configuring, creating, opening,
 * upgrading and downgrading it. A schema delegate implements onCreate (create every table) and
 * onValidateSchema (compare the tables with the expected schema).
 */
abstract class DatabaseCallback(@JvmField val version: Int) {
    open fun onConfigure(db: SqliteDatabaseWrapper) {
    }

    abstract fun onCreate(db: SqliteDatabaseWrapper)

    open fun onOpen(db: SqliteDatabaseWrapper) {
    }

    open fun onUpgrade(db: SqliteDatabaseWrapper, oldVersion: Int, newVersion: Int) {
    }

    open fun onDowngrade(db: SqliteDatabaseWrapper, oldVersion: Int, newVersion: Int) {
        throw android.database.sqlite.SQLiteException("Can't downgrade database from version $oldVersion to $newVersion")
    }

    open fun onValidateSchema(db: SqliteDatabaseWrapper): SchemaValidationResult = SchemaValidationResult(null, 0, true)

    fun createAllTables(db: SqliteDatabaseWrapper) = onCreate(db)

    fun validateSchema(db: SqliteDatabaseWrapper): ValidationResult = onValidateSchema(db)
}
