package unnamed

import android.content.Context

/**
 * Builds a database of class klass from its generated implementation, klass's name plus "_Impl".
 * A null name builds an in-memory database.
 */
class DatabaseBuilder<T : AppDatabase>(
    private val context: Context,
    private val klass: Class<T>,
    private val name: String?,
) {
    // When false, a version change without a migration drops and recreates the tables.
    var requireMigration: Boolean = true

    // When true, a downgrade drops and recreates the tables instead of failing.
    var allowDestructiveMigrationOnDowngrade: Boolean = false

    var allowMainThreadQueries: Boolean = false

    private val migrationRegistry = DatabaseConfig.MigrationRegistry()

    fun addMigrations(vararg migrations: DatabaseMigration): DatabaseBuilder<T> {
        migrationRegistry.add(*migrations)
        return this
    }

    fun build(): T {
        val implName = klass.name + "_Impl"
        @Suppress("UNCHECKED_CAST")
        val database = Class.forName(implName, true, klass.classLoader).getDeclaredConstructor().newInstance() as T
        val factory = OpenHelperFactory { config ->
            LazySqliteOpenHelper(config.context, config.name, config.callback, config.enabled, false)
        }
        database.init(
            DatabaseConfig(
                context,
                name,
                factory,
                migrationRegistry,
                allowMainThreadQueries,
                requireMigration,
                allowDestructiveMigrationOnDowngrade,
            )
        )
        return database
    }
}
