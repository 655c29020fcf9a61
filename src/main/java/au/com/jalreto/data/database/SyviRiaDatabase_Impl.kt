/*
 * Implements the database with eight lazily created DAOs, one per table, each cached in a volatile
 * field. Each getter uses double-checked locking on the database object, so the first call builds
 * the DAO and every later call returns the same one. The framework calls the create and get hooks
 * to set up change tracking, open the database, and learn which migrations and type converters are
 * needed.
 */
package au.com.jalreto.data.database

import au.com.jalreto.data.models.quicktour.SvQuickTourDao
import au.com.jalreto.data.models.quicktour.SvQuickTourDao_Impl
import java.util.Collections
import unnamed.DatabaseConfig
import unnamed.DatabaseOpenConfig
import unnamed.DatabaseSchemaDelegate
import unnamed.FuelPriceLockDao
import unnamed.GrabangoNotificationDao
import unnamed.GrabangoTransactionDao
import unnamed.InvalidationTracker
import unnamed.LogDao
import unnamed.LogDao_Impl
import unnamed.OffersDao
import unnamed.OpenHelper
import unnamed.PapNotificationDao
import unnamed.PapTransactionDao
import unnamed.RoomOpenHelperCallback

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "ControlFlowWithEmptyBody")
class SyviRiaDatabase_Impl : SyviRiaDatabase() {

    /**
     * Volatile, so a DAO assigned inside the lock is seen by other threads on the unlocked fast
     * path.
     */
    @Volatile
    private var svLogDao: LogDao_Impl? = null

    @Volatile
    private var svOfferDao: OffersDao? = null

    @Volatile
    private var svFuelPriceLockDao: FuelPriceLockDao? = null

    @Volatile
    private var svQuickTourDao: SvQuickTourDao_Impl? = null

    @Volatile
    private var svPapNotificationDao: PapNotificationDao? = null

    @Volatile
    private var svPapTransactionDao: PapTransactionDao? = null

    @Volatile
    private var svGrabangoNotificationDao: GrabangoNotificationDao? = null

    @Volatile
    private var svGrabangoTransactionDao: GrabangoTransactionDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because no table is shadowed and no views exist, so the tracker
        // watches only the eight tables listed.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "SvLog",
            "Offers",
            "FuelPriceLock",
            "SvQuickTour",
            "SvPapNotificationData",
            "SvPapTransaction",
            "SvGrabangoNotificationData",
            "SvGrabangoTransaction"
        )
    }

    override fun createOpenHelper(config: DatabaseConfig): OpenHelper {
        // Joins this database's schema delegate with two fixed strings into the callback that runs
        // when the database is opened.
        val _openCallback = RoomOpenHelperCallback(
            config,
            DatabaseSchemaDelegate(this, 16, 1),
            "a29c88feead68091613350dbfb180eaa",
            "2beb2946bd57be64b40983615dffb97b"
        )
        val _helperConfig = DatabaseOpenConfig(
            config.context,
            config.name,
            _openCallback,
            false
        )
        // The factory supplied in config builds the real helper, so the database's storage backend
        // is chosen by whoever builds the config.
        return config.factory.create(_helperConfig)
    }

    override fun createAutoMigrations(autoMigrations: LinkedHashMap<*, *>): List<*> {
        // Returns an empty list, so no automatic migrations are registered.
        return ArrayList<Any>()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        // Only the quick tour DAO needs converters, taken from SvQuickTourDao_Impl. The other
        // seven DAOs map to empty lists.
        val typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        typeConvertersMap.put(LogDao::class.java, Collections.emptyList())
        typeConvertersMap.put(OffersDao::class.java, Collections.emptyList())
        typeConvertersMap.put(FuelPriceLockDao::class.java, Collections.emptyList())
        typeConvertersMap.put(SvQuickTourDao::class.java, SvQuickTourDao_Impl.getRequiredConverters())
        typeConvertersMap.put(PapNotificationDao::class.java, Collections.emptyList())
        typeConvertersMap.put(PapTransactionDao::class.java, Collections.emptyList())
        typeConvertersMap.put(GrabangoNotificationDao::class.java, Collections.emptyList())
        typeConvertersMap.put(GrabangoTransactionDao::class.java, Collections.emptyList())
        return typeConvertersMap
    }

    override fun getFuelPriceLockDao(): FuelPriceLockDao {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (svFuelPriceLockDao != null) {
            return svFuelPriceLockDao!!
        } else {
            // Every getter locks on the same object, so two first-time creations of different DAOs
            // wait for each other.
            synchronized(this) {
                // Checking again inside the lock stops two threads that both saw null from
                // building two instances.
                if (svFuelPriceLockDao == null) {
                    svFuelPriceLockDao = FuelPriceLockDao(this)
                }
                return svFuelPriceLockDao!!
            }
        }
    }

    override fun getGrabangoNotificationDao(): GrabangoNotificationDao {
        if (svGrabangoNotificationDao != null) {
            return svGrabangoNotificationDao!!
        } else {
            synchronized(this) {
                if (svGrabangoNotificationDao == null) {
                    svGrabangoNotificationDao = GrabangoNotificationDao(this)
                }
                return svGrabangoNotificationDao!!
            }
        }
    }

    override fun getGrabangoTransactionDao(): GrabangoTransactionDao {
        if (svGrabangoTransactionDao != null) {
            return svGrabangoTransactionDao!!
        } else {
            synchronized(this) {
                if (svGrabangoTransactionDao == null) {
                    svGrabangoTransactionDao = GrabangoTransactionDao(this)
                }
                return svGrabangoTransactionDao!!
            }
        }
    }

    override fun getSvLogDao(): LogDao {
        if (svLogDao != null) {
            return svLogDao!!
        } else {
            synchronized(this) {
                if (svLogDao == null) {
                    // Unlike most getters, this one builds the generated LogDao_Impl rather than
                    // the declared type, so the field holds the concrete class.
                    svLogDao = LogDao_Impl(this)
                }
                return svLogDao!!
            }
        }
    }

    override fun getOffersDao(): OffersDao {
        if (svOfferDao != null) {
            return svOfferDao!!
        } else {
            synchronized(this) {
                if (svOfferDao == null) {
                    svOfferDao = OffersDao(this)
                }
                return svOfferDao!!
            }
        }
    }

    override fun getPapNotificationDao(): PapNotificationDao {
        if (svPapNotificationDao != null) {
            return svPapNotificationDao!!
        } else {
            synchronized(this) {
                if (svPapNotificationDao == null) {
                    svPapNotificationDao = PapNotificationDao(this)
                }
                return svPapNotificationDao!!
            }
        }
    }

    override fun getPapTransactionDao(): PapTransactionDao {
        if (svPapTransactionDao != null) {
            return svPapTransactionDao!!
        } else {
            synchronized(this) {
                if (svPapTransactionDao == null) {
                    svPapTransactionDao = PapTransactionDao(this)
                }
                return svPapTransactionDao!!
            }
        }
    }

    override fun getSvQuickTourDao(): SvQuickTourDao {
        if (svQuickTourDao != null) {
            return svQuickTourDao!!
        } else {
            synchronized(this) {
                if (svQuickTourDao == null) {
                    // Builds SvQuickTourDao_Impl, the same class whose converter list is
                    // registered above.
                    svQuickTourDao = SvQuickTourDao_Impl(this)
                }
                return svQuickTourDao!!
            }
        }
    }
}
