package unnamed

import android.os.CancellationSignal
import au.com.jalreto.data.models.pap.SvPapNotificationData
import java.util.concurrent.Callable

/**
 * Writes the SvPapNotificationData table, one row per user.
 */
class PapNotificationDao(@JvmField val __db: AppDatabase) {
    @JvmField
    val __insertAdapterOfSvPapNotificationData = object : EntityInsertAdapter<SvPapNotificationData>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `SvPapNotificationData` (`userId`,`cartId`,`action`,`orderId`,`title`,`body`,`receivedTime`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(stmt: SqlStatement, entity: SvPapNotificationData) {
            stmt.bindString(1, entity.userId)
            stmt.bindString(2, entity.cartId)
            stmt.bindString(3, entity.action)
            val orderId = entity.orderId
            if (orderId == null) stmt.bindNull(4) else stmt.bindString(4, orderId)
            val title = entity.title
            if (title == null) stmt.bindNull(5) else stmt.bindString(5, title)
            val body = entity.body
            if (body == null) stmt.bindNull(6) else stmt.bindString(6, body)
            stmt.bindLong(7, entity.receivedTime)
        }
    }

    // Deletes the row of one user.
    @JvmField
    val __preparedStmtOfJPushUserId = object : ReusableStatement(__db) {
        override fun createQuery(): String = "DELETE FROM SvPapNotificationData WHERE userId = ?"
    }

    /**
     * Every stored Pay at Pump notification, in table order.
     */
    suspend fun getAllNotifications(): List<SvPapNotificationData> {
        val query = RoomSqlQuery.acquire(0, "SELECT * FROM SvPapNotificationData")
        return RoomCoroutines.query(__db, CancellationSignal(), Callable {
            val cursor = DbUtils.query(__db, query)
            try {
                val userIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "userId")
                val cartIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "cartId")
                val actionIndex = CursorUtils.getColumnIndexOrThrow(cursor, "action")
                val orderIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "orderId")
                val titleIndex = CursorUtils.getColumnIndexOrThrow(cursor, "title")
                val bodyIndex = CursorUtils.getColumnIndexOrThrow(cursor, "body")
                val receivedTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "receivedTime")
                val result = ArrayList<SvPapNotificationData>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        SvPapNotificationData(
                            cursor.getString(userIdIndex),
                            cursor.getString(cartIdIndex),
                            cursor.getString(actionIndex),
                            if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex),
                            if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex),
                            if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex),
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
