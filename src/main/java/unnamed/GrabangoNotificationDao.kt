package unnamed

import au.com.jalreto.data.models.mco.SvGrabangoNotificationData

/**
 * Writes the SvGrabangoNotificationData table, one row per loyalty id.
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
}
