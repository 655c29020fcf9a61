package unnamed

import android.content.Context
import java.util.TreeMap

/**
 * How a database is built: its file name (null for an in-memory database), the factory of its open
 * helper, its migrations and the migration rules.
 */
class DatabaseConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val factory: OpenHelperFactory,
    @JvmField val migrationRegistry: MigrationRegistry,
    @JvmField val allowMainThreadQueries: Boolean,
    @JvmField val requireMigration: Boolean,
    @JvmField val allowDestructiveMigrationOnDowngrade: Boolean,
) {
    /**
     * The migrations by start version, then by end version.
     */
    class MigrationRegistry {
        @JvmField
        val migrations = HashMap<Int, TreeMap<Int, DatabaseMigration>>()

        fun add(vararg migrations: DatabaseMigration) {
            for (migration in migrations) {
                this.migrations.getOrPut(migration.startVersion) { TreeMap() }[migration.endVersion] = migration
            }
        }
    }

    /**
     * Whether going from one version to another must use a migration. When it need not, the
     * tables are dropped and created again.
     */
    fun isMigrationRequired(fromVersion: Int, toVersion: Int): Boolean {
        if (fromVersion > toVersion && allowDestructiveMigrationOnDowngrade) {
            return false
        }
        return requireMigration
    }
}
