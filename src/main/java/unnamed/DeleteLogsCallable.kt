package unnamed

import java.util.concurrent.Callable

/**
 * Deletes the logs with ids from fromId to toId, both included, in one transaction; gives the
 * number of rows deleted.
 */
class DeleteLogsCallable(private val dao: LogDao, private val fromId: Long, private val toId: Long) : Callable<Int> {
    override fun call(): Int {
        val stmt = dao.__preparedStmtOfDelete.acquire()
        try {
            stmt.bindLong(1, fromId)
            stmt.bindLong(2, toId)
            dao.__db.beginTransaction()
            try {
                val result = stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
                return result
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfDelete.release(stmt)
        }
    }
}
