/*
 * Declares the app's Room-style database, with eight abstract getters, one per DAO, for logs,
 * offers, fuel price locks, quick tours and two pairs of notification and transaction stores. Two
 * shared static slots hold database instances for callers.
 */
package au.com.jalreto.data.database

import au.com.jalreto.data.models.quicktour.SvQuickTourDao
import unnamed.AppDatabase
import unnamed.FuelPriceLockDao
import unnamed.GrabangoNotificationDao
import unnamed.GrabangoTransactionDao
import unnamed.LogDao
import unnamed.OffersDao
import unnamed.PapNotificationDao
import unnamed.PapTransactionDao

/**
 * SyviRiaDatabase_Impl provides every getter and creates one DAO per database instance on
 * first use.
 */
abstract class SyviRiaDatabase : AppDatabase() {
    abstract fun getSvLogDao(): LogDao
    abstract fun getOffersDao(): OffersDao
    abstract fun getFuelPriceLockDao(): FuelPriceLockDao
    abstract fun getSvQuickTourDao(): SvQuickTourDao
    abstract fun getPapNotificationDao(): PapNotificationDao
    abstract fun getPapTransactionDao(): PapTransactionDao
    abstract fun getGrabangoNotificationDao(): GrabangoNotificationDao
    abstract fun getGrabangoTransactionDao(): GrabangoTransactionDao

    companion object {
        @JvmField
        var instance: SyviRiaDatabase? = null

        @JvmField
        var fallbackInstance: SyviRiaDatabase? = null
    }
}
