/*
 * Loads, inserts and range-deletes SvLog rows by casting the injected DAO to LogDao_Impl and
 * running a callable over it against that implementation's db through DbCoroutineRunner. Each
 * method casts the runner's untyped result to its own return type.
 */
package au.com.jalreto.data.repositories.log

import android.os.CancellationSignal
import au.com.jalreto.data.models.logs.SvLog
import unnamed.BaseRepository
import unnamed.DbCoroutineRunner
import unnamed.DeleteLogsCallable
import unnamed.LogDao
import unnamed.LogDao_Impl
import unnamed.DaoArgCallable
import unnamed.RoomSqlQuery

class LogRepo (
    private val dao: LogDao
) : BaseRepository() {

    @Suppress("UNCHECKED_CAST")
    suspend fun load(): List<SvLog> {
        // The queries run directly on the generated DAO implementation
        val logDao = dao as LogDao_Impl
        // Selects every SvLog row; the statement text has no bind placeholders.
        val query = RoomSqlQuery.acquire(0, "SELECT * FROM SvLog")
        val signal = CancellationSignal()
        val callable = DaoArgCallable(5, logDao, query)
        return DbCoroutineRunner.query(logDao.db, signal, callable) as List<SvLog>
    }

    suspend fun save(vararg log: SvLog): LongArray {
        // The callable gets a copy of the vararg array, not the caller's array.
        val logs = log.copyOf()
        val logDao = dao as LogDao_Impl
        val callable = DaoArgCallable(4, logDao, logs)
        return DbCoroutineRunner.execute(logDao.db, callable) as LongArray
    }

    suspend fun delete(fromId: Long, toId: Long): Int {
        val logDao = dao as LogDao_Impl
        val callable = DeleteLogsCallable(logDao, fromId, toId)
        return DbCoroutineRunner.execute(logDao.db, callable) as Int
    }
}
