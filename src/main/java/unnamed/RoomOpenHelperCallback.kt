/*
 * Drives creation, opening, upgrade and downgrade of a Room-style SQLite database, where the
 * schema delegate's kind selects one of two database classes. Creation, first open and successful
 * migration each stamp identityHash into row 42 of room_master_table. Later opens compare that
 * stamp against identityHash or legacyHash. onUpgrade builds a migration path from the
 * configuration's registry; if none exists and the configuration permits it, all known tables are
 * dropped and recreated. configuration is cleared at the end of onOpen, so any upgrade reached
 * after that throws.
 */
package unnamed

import android.database.Cursor
import au.com.jalreto.data.database.SyviRiaDatabase_Impl
import java.util.TreeMap

class RoomOpenHelperCallback(
    configuration: DatabaseConfig,
    delegate: DatabaseSchemaDelegate,
    @JvmField val identityHash: String,
    @JvmField val legacyHash: String
) : DatabaseCallback(
    delegate.version
) {
    /**
     * onUpgrade reads this to find migrations and throws when it is null; onOpen sets it to null.
     */
    @JvmField
    var configuration: DatabaseConfig? = configuration

    /**
     * Stored under the DatabaseCallback type, so it is cast back to DatabaseSchemaDelegate
     * wherever kind or database are needed.
     */
    @JvmField
    val delegate: DatabaseCallback = delegate

    override fun onConfigure(db: SqliteDatabaseWrapper) {
        super.onConfigure(db)
    }

    override fun onCreate(db: SqliteDatabaseWrapper) {
        // Counts every schema object except android_metadata. A count of zero means the file held
        // nothing beforehand; for example, a pre-packaged file with three tables counts 3 and gets
        // validated below.
        val isEmptyDatabase = db.queryWithSql("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'")
            .use { cursor: Cursor ->
                cursor.moveToFirst() && cursor.getInt(0) == 0
            }
        // Validation runs after table creation, so a non-empty file is checked on the combined
        // result of its contents plus the created tables.
        delegate.createAllTables(db)
        if (!isEmptyDatabase) {
            val result: ValidationResult = delegate.validateSchema(db)
            if (!result.isValid) {
                throw IllegalStateException("Pre-packaged database has an invalid schema: " + result.message)
            }
        }
        // Stamping the hash now means later opens find room_master_table and only compare hashes
        // instead of validating the schema.
        writeIdentityHash(db)
        val schemaDelegate = delegate as DatabaseSchemaDelegate
        // Kind 0 means the database is an AppDatabase, and every other kind is cast to
        // SyviRiaDatabase_Impl; a mismatch throws ClassCastException.
        when (schemaDelegate.kind) {
            0 -> {
                val callbacks = (schemaDelegate.database as AppDatabase).callbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        // registered callbacks have nothing to do on create
                        callback.javaClass
                    }
                }
            }
            else -> {
                val callbacks = (schemaDelegate.database as SyviRiaDatabase_Impl).callbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        // registered callbacks have nothing to do on create
                        callback.javaClass
                    }
                }
            }
        }
    }

    /**
     * Downgrades reuse the upgrade logic, which handles descending version pairs itself.
     */
    override fun onDowngrade(db: SqliteDatabaseWrapper, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    override fun onOpen(db: SqliteDatabaseWrapper) {
        // The master table existing means the hash was stamped before, so the stored hash is
        // compared instead of validating the schema.
        val containsRoomMaster: Boolean = db.queryWithSql(
            "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'"
        ).use { cursor: Cursor ->
            cursor.moveToFirst() && cursor.getInt(0) != 0
        }
        if (containsRoomMaster) {
            // Reads row 42, the fixed id writeIdentityHash uses. A missing row yields null, which
            // matches neither hash and so throws below.
            val foundHash: String? = db.query(SimpleQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"))
                .use { cursor: Cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            // The open continues if the stored hash equals either identityHash or legacyHash.
            if (identityHash != foundHash && legacyHash != foundHash) {
                throw IllegalStateException(
                    StringFormatter.concat("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: ", identityHash, ", found: ", foundHash)
                )
            }
        } else {
            // Without a master table, the file's schema is validated once and then stamped, so
            // later opens take the hash-check branch.
            val result: ValidationResult = delegate.validateSchema(db)
            if (!result.isValid) {
                throw IllegalStateException("Pre-packaged database has an invalid schema: " + result.message)
            }
            writeIdentityHash(db)
        }
        val schemaDelegate = delegate as DatabaseSchemaDelegate
        when (schemaDelegate.kind) {
            0 -> {
                val database: BaseDatabase = schemaDelegate.database as AppDatabase
                database.currentDatabase = db
                // Foreign key enforcement is switched on at every open, but only for kind 0; the
                // other kind keeps SQLite's default, which is off.
                db.execSql("PRAGMA foreign_keys = ON")
                (schemaDelegate.database as AppDatabase).initInvalidationTracker(db)
                val callbacks = (schemaDelegate.database as AppDatabase).callbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.javaClass
                        // notifyOpen runs once per registered callback, so two callbacks produce
                        // two notifications for the same db.
                        DatabaseOpenCallback.notifyOpen(db)
                    }
                }
            }
            else -> {
                (schemaDelegate.database as SyviRiaDatabase_Impl).currentDatabase = db
                (schemaDelegate.database as SyviRiaDatabase_Impl).initInvalidationTracker(db)
                val callbacks = (schemaDelegate.database as SyviRiaDatabase_Impl).callbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.javaClass
                        DatabaseOpenCallback.notifyOpen(db)
                    }
                }
            }
        }
        // After the first open, a later onUpgrade on this helper finds no configuration and
        // throws.
        configuration = null
    }

    override fun onUpgrade(db: SqliteDatabaseWrapper, oldVersion: Int, newVersion: Int) {
        // The local copy lets the null check smart-cast the mutable field.
        val configuration = configuration
        if (configuration != null) {
            val migrationRegistry = configuration.migrationRegistry
            // For 1→4 with migrations 1→2, 1→3 and 3→4 registered, the walk from 1 tries target 3
            // before 2 and takes 1→3, then takes 3→4 from 3. The path is [1→3, 3→4]. Equal
            // versions give an empty path.
            val migrationPath: List<DatabaseMigration>? = if (oldVersion != newVersion) {
                val ascending = newVersion > oldVersion
                val result: MutableList<DatabaseMigration> = ArrayList()
                var found: List<DatabaseMigration>? = result
                var startVersion = oldVersion
                loop@ while (if (ascending) startVersion < newVersion else startVersion > newVersion) {
                    val targets: TreeMap<Int, DatabaseMigration>? = migrationRegistry.migrations[startVersion]
                    if (targets != null) {
                        // Ascending walks try the highest target first and descending walks the
                        // lowest, so each step makes the largest jump that stays within range.
                        val targetKeys: Set<Int> = if (ascending) targets.descendingKeySet() else targets.keys
                        for (targetVersion in targetKeys) {
                            val matches = if (ascending) {
                                startVersion + 1 <= targetVersion && targetVersion <= newVersion
                            } else {
                                newVersion <= targetVersion && targetVersion < startVersion
                            }
                            if (matches) {
                                result.add(targets[targetVersion]!!)
                                startVersion = targetVersion
                                continue@loop
                            }
                        }
                    }
                    // No in-range step exists from startVersion, so the whole path is discarded
                    // even if earlier steps were found.
                    found = null
                    break
                }
                found
            } else {
                emptyList()
            }
            if (migrationPath != null) {
                when ((delegate as DatabaseSchemaDelegate).kind) {
                    // FTS sync triggers are dropped before any migration runs, whichever kind this
                    // is.
                    0 -> DatabaseUtils.dropFtsSyncTriggers(db)
                    else -> DatabaseUtils.dropFtsSyncTriggers(db)
                }
                for (migration in migrationPath) {
                    migration.migrate(db)
                }
                // The migrated schema must validate before the new hash is stamped; on failure the
                // old stamp is left unchanged.
                val result: ValidationResult = delegate.validateSchema(db)
                if (!result.isValid) {
                    throw IllegalStateException("Migration didn't properly handle: " + result.message)
                }
                writeIdentityHash(db)
                return
            }
        }
        // Reached when configuration is null or no migration path exists.
        val config: DatabaseConfig? = this.configuration
        // A null configuration always throws. Otherwise isMigrationRequired decides whether data
        // may be discarded for this version pair.
        if (config == null || config.isMigrationRequired(oldVersion, newVersion)) {
            throw IllegalStateException(
                StringFormatter.concatVersions("A migration from ", oldVersion, " to ", newVersion, " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.")
            )
        }
        val schemaDelegate = delegate as DatabaseSchemaDelegate
        // Destructive fallback: each known table of the chosen kind is dropped, and
        // createAllTables at the end recreates them empty.
        when (schemaDelegate.kind) {
            0 -> {
                db.execSql("DROP TABLE IF EXISTS `Dependency`")
                db.execSql("DROP TABLE IF EXISTS `WorkSpec`")
                db.execSql("DROP TABLE IF EXISTS `WorkTag`")
                db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`")
                db.execSql("DROP TABLE IF EXISTS `WorkName`")
                db.execSql("DROP TABLE IF EXISTS `WorkProgress`")
                db.execSql("DROP TABLE IF EXISTS `Preference`")
                val callbacks = (schemaDelegate.database as AppDatabase).callbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        // registered callbacks have nothing to do on destructive migration
                        callback.javaClass
                    }
                }
            }
            else -> {
                db.execSql("DROP TABLE IF EXISTS `SvLog`")
                db.execSql("DROP TABLE IF EXISTS `Offers`")
                db.execSql("DROP TABLE IF EXISTS `FuelPriceLock`")
                db.execSql("DROP TABLE IF EXISTS `SvQuickTour`")
                db.execSql("DROP TABLE IF EXISTS `SvPapNotificationData`")
                db.execSql("DROP TABLE IF EXISTS `SvPapTransaction`")
                db.execSql("DROP TABLE IF EXISTS `SvGrabangoNotificationData`")
                db.execSql("DROP TABLE IF EXISTS `SvGrabangoTransaction`")
                val callbacks = (schemaDelegate.database as SyviRiaDatabase_Impl).callbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        // registered callbacks have nothing to do on destructive migration
                        callback.javaClass
                    }
                }
            }
        }
        delegate.createAllTables(db)
    }

    fun writeIdentityHash(db: SqliteDatabaseWrapper) {
        // The table is created on demand, and INSERT OR REPLACE keeps a single row with id 42,
        // overwriting any earlier hash.
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        val hash: String = identityHash
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + hash + "')")
    }
}
