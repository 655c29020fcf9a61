package unnamed

import android.os.CancellationSignal
import au.com.jalreto.data.models.mco.SvGrabangoNotificationData
import java.util.concurrent.Callable

/**
 * Reads and writes the SvGrabangoNotificationData table, one row per loyalty id.
 */
class GrabangoNotificationDao(@JvmField val __db: AppDatabase) {
    @JvmField
    val __insertAdapterOfSvGrabangoNotificationData = object : EntityInsertAdapter<SvGrabangoNotificationData>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `SvGrabangoNotificationData` (`loyaltyId`,`action`,`storeId`,`orderId`,`errorMsg`,`preAuth`,`receivedTime`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(stmt: SqlStatement, entity: SvGrabangoNotificationData) {
            stmt.bindString(1, entity.loyaltyId)
            stmt.bindString(2, entity.action)
            stmt.bindString(3, entity.storeId)
            stmt.bindString(4, entity.orderId)
            val errorMsg = entity.errorMsg
            if (errorMsg == null) stmt.bindNull(5) else stmt.bindString(5, errorMsg)
            // Stored as 1 or 0, or NULL when unknown.
            val preAuth = entity.preAuth
            if (preAuth == null) stmt.bindNull(6) else stmt.bindLong(6, if (preAuth) 1L else 0L)
            stmt.bindLong(7, entity.receivedTime)
        }
    }

    /**
     * Every stored Grabango notification, in table order.
     */
    suspend fun getAllNotifications(): List<SvGrabangoNotificationData> {
        val query = RoomSqlQuery.acquire(0, "SELECT * FROM SvGrabangoNotificationData")
        return RoomCoroutines.query(__db, CancellationSignal(), Callable {
            val cursor = DbUtils.query(__db, query)
            try {
                val loyaltyIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "loyaltyId")
                val actionIndex = CursorUtils.getColumnIndexOrThrow(cursor, "action")
                val storeIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "storeId")
                val orderIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "orderId")
                val errorMsgIndex = CursorUtils.getColumnIndexOrThrow(cursor, "errorMsg")
                val preAuthIndex = CursorUtils.getColumnIndexOrThrow(cursor, "preAuth")
                val receivedTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "receivedTime")
                val result = ArrayList<SvGrabangoNotificationData>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        SvGrabangoNotificationData(
                            cursor.getString(loyaltyIdIndex),
                            cursor.getString(actionIndex),
                            cursor.getString(storeIdIndex),
                            cursor.getString(orderIdIndex),
                            if (cursor.isNull(errorMsgIndex)) null else cursor.getString(errorMsgIndex),
                            // Stored as 1 or 0, or NULL when unknown.
                            if (cursor.isNull(preAuthIndex)) null else cursor.getInt(preAuthIndex) != 0,
                            cursor.getLong(receivedTimeIndex),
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
