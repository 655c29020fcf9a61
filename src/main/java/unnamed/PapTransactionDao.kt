package unnamed

import android.os.CancellationSignal
import au.com.jalreto.data.models.pap.SvPapTransaction
import java.util.concurrent.Callable

/**
 * Reads and writes the SvPapTransaction table, one row per user.
 */
class PapTransactionDao(@JvmField val __db: AppDatabase) {
    @JvmField
    val __insertAdapterOfSvPapTransaction = object : EntityInsertAdapter<SvPapTransaction>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `SvPapTransaction` (`userId`,`cartId`,`timeOut`,`expiry`,`storeName`,`pumpNumber`,`createdTime`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(stmt: SqlStatement, entity: SvPapTransaction) {
            stmt.bindString(1, entity.userId)
            stmt.bindString(2, entity.cartId)
            stmt.bindLong(3, entity.timeOut)
            stmt.bindLong(4, entity.expiry)
            stmt.bindString(5, entity.storeName)
            stmt.bindLong(6, entity.pumpNumber.toLong())
            stmt.bindLong(7, entity.createdTime)
        }
    }

    // Deletes the row of one user.
    @JvmField
    val __preparedStmt = object : ReusableStatement(__db) {
        override fun createQuery(): String = "DELETE FROM SvPapTransaction WHERE userId = ?"
    }

    @JvmField
    val __preparedStmtOfClearAll = object : ReusableStatement(__db) {
        override fun createQuery(): String = "DELETE FROM SvPapTransaction"
    }

    suspend fun saveTransaction(transaction: SvPapTransaction): Long = RoomCoroutines.execute(__db, Callable {
        __db.beginTransaction()
        try {
            val result = __insertAdapterOfSvPapTransaction.insertAndReturnId(transaction)
            __db.setTransactionSuccessful()
            result
        } finally {
            __db.endTransaction()
        }
    })

    suspend fun clear(userId: String): Int = RoomCoroutines.execute(__db, Callable { runDelete(__preparedStmt, userId) })

    suspend fun clearAll(): Int = RoomCoroutines.execute(__db, Callable { runDelete(__preparedStmtOfClearAll, null) })

    private fun runDelete(statement: ReusableStatement, userId: String?): Int {
        val stmt = statement.acquire()
        try {
            if (userId != null) {
                stmt.bindString(1, userId)
            }
            __db.beginTransaction()
            try {
                val result = stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                return result
            } finally {
                __db.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    }

    suspend fun get(userId: String): List<SvPapTransaction> {
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM SvPapTransaction WHERE userId = ?")
        query.bindString(1, userId)
        return RoomCoroutines.query(__db, CancellationSignal(), Callable {
            val cursor = DbUtils.query(__db, query)
            try {
                val userIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "userId")
                val cartIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "cartId")
                val timeOutIndex = CursorUtils.getColumnIndexOrThrow(cursor, "timeOut")
                val expiryIndex = CursorUtils.getColumnIndexOrThrow(cursor, "expiry")
                val storeNameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "storeName")
                val pumpNumberIndex = CursorUtils.getColumnIndexOrThrow(cursor, "pumpNumber")
                val createdTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "createdTime")
                val result = ArrayList<SvPapTransaction>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        SvPapTransaction(
                            cursor.getString(userIdIndex),
                            cursor.getString(cartIdIndex),
                            cursor.getLong(timeOutIndex),
                            cursor.getLong(expiryIndex),
                            cursor.getString(storeNameIndex),
                            cursor.getInt(pumpNumberIndex),
                            cursor.getLong(createdTimeIndex),
                        )
                    )
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
