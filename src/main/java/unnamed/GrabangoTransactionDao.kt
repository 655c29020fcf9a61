package unnamed

import android.os.CancellationSignal
import au.com.jalreto.data.models.mco.SvGrabangoTransaction
import java.util.concurrent.Callable

/**
 * Reads and writes the SvGrabangoTransaction table, one row per loyalty id.
 */
class GrabangoTransactionDao(@JvmField val __db: AppDatabase) {
    @JvmField
    val __insertAdapterOfSvGrabangoTransaction = object : EntityInsertAdapter<SvGrabangoTransaction>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `SvGrabangoTransaction` (`loyaltyId`,`preAuthExpiry`,`transactionExpiry`,`storeName`,`storeId`,`createdTime`) VALUES (?,?,?,?,?,?)"

        override fun bind(stmt: SqlStatement, entity: SvGrabangoTransaction) {
            stmt.bindString(1, entity.loyaltyId)
            stmt.bindLong(2, entity.preAuthExpiry)
            stmt.bindLong(3, entity.transactionExpiry)
            stmt.bindString(4, entity.storeName)
            stmt.bindString(5, entity.storeId)
            stmt.bindLong(6, entity.createdTime)
        }
    }

    @JvmField
    val __preparedStmtOfDeleteGrabangoTransactions = object : ReusableStatement(__db) {
        override fun createQuery(): String = "DELETE FROM SvGrabangoTransaction"
    }

    suspend fun insertTransaction(transaction: SvGrabangoTransaction): Long = RoomCoroutines.execute(__db, Callable {
        __db.beginTransaction()
        try {
            val result = __insertAdapterOfSvGrabangoTransaction.insertAndReturnId(transaction)
            __db.setTransactionSuccessful()
            result
        } finally {
            __db.endTransaction()
        }
    })

    suspend fun deleteGrabangoTransactions(): Int = RoomCoroutines.execute(__db, Callable {
        val stmt = __preparedStmtOfDeleteGrabangoTransactions.acquire()
        try {
            __db.beginTransaction()
            try {
                val result = stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                result
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteGrabangoTransactions.release(stmt)
        }
    })

    suspend fun getTransaction(loyaltyId: String): List<SvGrabangoTransaction> {
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM SvGrabangoTransaction WHERE loyaltyId = ?")
        query.bindString(1, loyaltyId)
        return RoomCoroutines.query(__db, CancellationSignal(), Callable {
            val cursor = DbUtils.query(__db, query)
            try {
                val loyaltyIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "loyaltyId")
                val preAuthExpiryIndex = CursorUtils.getColumnIndexOrThrow(cursor, "preAuthExpiry")
                val transactionExpiryIndex = CursorUtils.getColumnIndexOrThrow(cursor, "transactionExpiry")
                val storeNameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "storeName")
                val storeIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "storeId")
                val createdTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "createdTime")
                val result = ArrayList<SvGrabangoTransaction>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        SvGrabangoTransaction(
                            cursor.getString(loyaltyIdIndex),
                            cursor.getLong(preAuthExpiryIndex),
                            cursor.getLong(transactionExpiryIndex),
                            cursor.getString(storeNameIndex),
                            cursor.getString(storeIdIndex),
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
