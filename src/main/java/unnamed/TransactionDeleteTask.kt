package unnamed

import java.util.concurrent.Callable

/**
 * Deletes every stored offer in one transaction and gives the number of rows deleted. kind is the
 * task's slot; 0 is the offers table.
 */
class TransactionDeleteTask(private val dao: OffersDao, private val kind: Int) : Callable<Int> {
    override fun call(): Int = deleteAllOffers(dao)

    companion object {
        fun deleteAllOffers(dao: OffersDao): Int {
            val statement = dao.sharedQuery
            val db = dao.database
            val stmt = statement.acquire()
            try {
                db.beginTransaction()
                try {
                    val result = stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                    return result
                } finally {
                    db.endTransaction()
                }
            } finally {
                statement.release(stmt)
            }
        }
    }
}
