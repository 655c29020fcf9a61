/*
 * Supplies either a database object or one of its DAOs, with providerIndex picking which. DAO
 * indices fetch a SyviRiaDatabase from the wrapped provider, call one getter and pass the result
 * through NullChecks.checkProvided before returning it. Indices 2 and 7 instead build or reuse a
 * database from a Context, and each path caches its instance in its own static field on
 * SyviRiaDatabase.
 */
package unnamed

import android.content.Context
import au.com.jalreto.data.database.SyviRiaDatabase
import au.com.jalreto.data.models.quicktour.SvQuickTourDao
import javax.inject.Provider

/**
 * providerIndex decides what get() returns. The source must yield a SyviRiaDatabase for DAO
 * indices and a Context for indices 2 and 7.
 */
class SyviRiaDatabaseProvider(
    val module: GlobalConfig,
    provider: ProviderSource,
    val providerIndex: Int)
    : Supplier<Any?> {

    /**
     * ProviderSource must be a javax.inject Provider for this assignment to compile; get() is
     * called on it again for every request.
     */
    val provider: Provider<*> = provider

    /**
     * Any index outside 0 to 8, such as 9 or -1, returns the GrabangoTransactionDao.
     */
    override fun get(): Any? {
        return when(providerIndex) {
            0 -> {
                val db = provider.get() as SyviRiaDatabase
                val dao: LogDao = db.getSvLogDao()
                NullChecks.checkProvided(dao)
                dao
            }
            1 -> {
                val db = provider.get() as SyviRiaDatabase
                val dao: PapNotificationDao = db.getPapNotificationDao()
                NullChecks.checkProvided(dao)
                dao
            }
            2 -> provideDatabase()
            3 -> {
                val db = provider.get() as SyviRiaDatabase
                val dao: OffersDao = db.getOffersDao()
                NullChecks.checkProvided(dao)
                dao
            }
            4 -> {
                val db = provider.get() as SyviRiaDatabase
                val dao: GrabangoNotificationDao = db.getGrabangoNotificationDao()
                NullChecks.checkProvided(dao)
                dao
            }
            5 -> {
                val db = provider.get() as SyviRiaDatabase
                val dao: PapTransactionDao = db.getPapTransactionDao()
                NullChecks.checkProvided(dao)
                dao
            }
            6 -> {
                val db = provider.get() as SyviRiaDatabase
                val dao: SvQuickTourDao = db.getSvQuickTourDao()
                NullChecks.checkProvided(dao)
                dao
            }
            7 -> provideDatabase()
            8 -> {
                val db = provider.get() as SyviRiaDatabase
                val dao: FuelPriceLockDao = db.getFuelPriceLockDao()
                NullChecks.checkProvided(dao)
                dao
            }
            else -> {
                val db = provider.get() as SyviRiaDatabase
                val dao: GrabangoTransactionDao = db.getGrabangoTransactionDao()
                NullChecks.checkProvided(dao)
                dao
            }
        }
    }

    /**
     * Index 2 gets an in-memory database held in fallbackInstance; every other caller, in practice
     * index 7, gets the database named SyviRiaDatabase held in instance. Each path builds only
     * when its field is null, so a second call returns the first instance.
     */
    fun provideDatabase(): SyviRiaDatabase {
        // The provider is read as a Context here, so a source that yields a database instead would
        // fail this cast.
        val context = provider.get() as Context
        return when(providerIndex) {
            2 -> {
                var instance = SyviRiaDatabase.fallbackInstance
                if(instance == null) {
                    val builder = ChannelFactory.inMemoryDatabaseBuilder(context, SyviRiaDatabase::class.java)
                    // Both builders get the same two migration settings; they differ only in being
                    // in-memory or named.
                    builder.requireMigration = false
                    builder.allowDestructiveMigrationOnDowngrade = true
                    instance = builder.build() as SyviRiaDatabase
                    SyviRiaDatabase.fallbackInstance = instance
                }
                instance
            }
            else -> {
                var instance = SyviRiaDatabase.instance
                if(instance == null) {
                    val builder = ChannelFactory.databaseBuilder(context, SyviRiaDatabase::class.java, "SyviRiaDatabase")
                    builder.requireMigration = false
                    builder.allowDestructiveMigrationOnDowngrade = true
                    instance = builder.build() as SyviRiaDatabase
                    SyviRiaDatabase.instance = instance
                }
                instance
            }
        }
    }
}
