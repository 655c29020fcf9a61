package au.com.jalreto

import android.app.Application
import android.content.Context
import au.com.jalreto.data.database.SyviRiaDatabase
import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import au.com.jalreto.data.models.fuels.SvFuelType
import au.com.jalreto.data.models.logs.SvDevice
import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.models.logs.SvLogBody
import au.com.jalreto.data.models.logs.SvLogEvent
import au.com.jalreto.data.models.logs.SvLogLevelError
import au.com.jalreto.data.models.pap.SvPapTransaction
import au.com.jalreto.data.repositories.log.LogRepo
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ChannelFactory
import unnamed.DaoArgCallable
import unnamed.RoomCoroutines

/**
 * The app's database, built the way the app builds it: a row written through the DAO a repository
 * uses is read back through it.
 */
@RunWith(NativeLibraryTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private fun database(): SyviRiaDatabase {
        val context: Context = RuntimeEnvironment.getApplication()
        val builder = ChannelFactory.inMemoryDatabaseBuilder(context, SyviRiaDatabase::class.java)
        builder.requireMigration = false
        builder.allowDestructiveMigrationOnDowngrade = true
        return builder.build()
    }

    @Test
    fun papTransactionWrittenIsReadBack() = runBlocking {
        val db = database()
        val dao = db.getPapTransactionDao()
        dao.saveTransaction(SvPapTransaction("C100", "cart-1", 30, 1_700_000_000_000, "Harbour Street", 3, 1_699_999_999_000))
        dao.saveTransaction(SvPapTransaction("C200", "cart-2", 30, 1_700_000_000_000, "Parramatta Road", 5, 1_699_999_999_000))
        val rows = dao.get("C100")
        assertEquals(listOf(SvPapTransaction("C100", "cart-1", 30, 1_700_000_000_000, "Harbour Street", 3, 1_699_999_999_000)), rows)
        dao.clear("C100")
        assertTrue(dao.get("C100").isEmpty())
        assertEquals(1, dao.get("C200").size)
        db.close()
    }

    @Test
    fun fuelPriceLockWrittenIsReadBack() = runBlocking {
        val db = database()
        val dao = db.getFuelPriceLockDao()
        val fuelType = SvFuelType("U91", "91", "Unleaded 91", "Regular unleaded", "", 1)
        val lock = SvFuelPriceLock(1899, 25, Date(1_700_000_000_000), "terms", fuelType)
        // Written the way LoyaltyOffersRepository.saveFuelPriceLock writes it.
        val id = RoomCoroutines.execute(dao.database, DaoArgCallable(2, dao, lock)) as Long
        val stored = dao.getAll()
        assertEquals(1, stored.size)
        assertEquals(lock.copy(id = id.toInt()), stored[0])
        db.close()
    }

    @Test
    fun logsSavedThroughTheRepositoryAreLoadedAndDeleted() = runBlocking {
        val db = database()
        val repo = LogRepo(db.getSvLogDao())
        val device = SvDevice("Pixel", "sdk_phone", "Google", "Android 15")
        val log = SvLog(level = SvLogLevelError, event = SvLogEvent.create("api_error"), at = Date(1_700_000_000_000), body = SvLogBody("HTTP 503", device))
        val ids = repo.save(log, log.copy(event = SvLogEvent.create("db_error")))
        val loaded = repo.load()
        assertEquals(listOf(log.copy(id = ids[0]), log.copy(id = ids[1], event = SvLogEvent.create("db_error"))), loaded)
        assertEquals(2, repo.delete(ids[0], ids[1]))
        assertTrue(repo.load().isEmpty())
        db.close()
    }
}
