package unnamed

import au.com.jalreto.data.models.logs.SvLog

/**
 * Reads and writes the SvLog table. LogDao_Impl is the instance the database creates.
 */
open class LogDao(@JvmField val __db: AppDatabase) {
    @JvmField
    val __insertAdapterOfSvLog = object : EntityInsertAdapter<SvLog>(__db) {
        // An id of 0 is written as NULL, so SQLite assigns the next id.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `SvLog` (`id`,`level`,`event`,`timestamp`,`body`,`device_model`,`product_name`,`manufacturer`,`os`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        override fun bind(stmt: SqlStatement, entity: SvLog) {
            stmt.bindLong(1, entity.id)
            stmt.bindString(2, entity.level.toString())
            stmt.bindString(3, entity.event.toString())
            stmt.bindLong(4, entity.at.time)
            stmt.bindString(5, entity.body.body)
            stmt.bindString(6, entity.body.device.deviceModel)
            stmt.bindString(7, entity.body.device.productName)
            stmt.bindString(8, entity.body.device.manufacturer)
            stmt.bindString(9, entity.body.device.os)
        }
    }

    // Deletes the logs whose ids lie between fromId and toId, both included.
    @JvmField
    val __preparedStmtOfDelete = object : ReusableStatement(__db) {
        override fun createQuery(): String = "DELETE FROM SvLog WHERE id BETWEEN ? AND ?"
    }

    val db: AppDatabase
        get() = __db
}
