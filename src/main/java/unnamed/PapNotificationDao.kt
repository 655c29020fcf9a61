package unnamed

import au.com.jalreto.data.models.pap.SvPapNotificationData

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
}
