package unnamed

import android.os.CancellationSignal
import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import au.com.jalreto.data.models.fuels.SvFuelType
import java.util.Date
import java.util.concurrent.Callable

/**
 * Reads and writes the FuelPriceLock table; the lock's fuel type is stored in the same row.
 */
class FuelPriceLockDao(@JvmField val __db: AppDatabase) {
    @JvmField
    val __insertAdapterOfSvFuelPriceLock = object : EntityInsertAdapter<SvFuelPriceLock>(__db) {
        // An id of 0 is written as NULL, so SQLite assigns the next id.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `FuelPriceLock` (`id`,`price`,`litres`,`endDate`,`termsConditions`,`key`,`grade`,`name`,`description`,`image`,`order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

        override fun bind(stmt: SqlStatement, entity: SvFuelPriceLock) {
            stmt.bindLong(1, entity.id.toLong())
            stmt.bindLong(2, entity.price.toLong())
            stmt.bindLong(3, entity.litres.toLong())
            stmt.bindLong(4, entity.endDate.time)
            stmt.bindString(5, entity.termsConditions)
            stmt.bindString(6, entity.fuelType.key)
            stmt.bindString(7, entity.fuelType.grade)
            stmt.bindString(8, entity.fuelType.name)
            stmt.bindString(9, entity.fuelType.description)
            stmt.bindString(10, entity.fuelType.image)
            stmt.bindLong(11, entity.fuelType.order.toLong())
        }
    }

    @JvmField
    val __preparedStmtOfDeleteAll = object : ReusableStatement(__db) {
        override fun createQuery(): String = "DELETE FROM FuelPriceLock"
    }

    val database: AppDatabase
        get() = __db

    // Stores one lock in its own transaction and gives its row id.
    fun insertLock(lock: SvFuelPriceLock): Long {
        __db.beginTransaction()
        try {
            val result = __insertAdapterOfSvFuelPriceLock.insertAndReturnId(lock)
            __db.setTransactionSuccessful()
            return result
        } finally {
            __db.endTransaction()
        }
    }

    fun deleteAll(): Int {
        val stmt = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                val result = stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                return result
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(stmt)
        }
    }

    // Runs a SELECT on the table and releases the query afterwards.
    fun query(query: RoomSqlQuery): List<SvFuelPriceLock> {
        val cursor = DbUtils.query(__db, query)
        try {
            val idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id")
            val priceIndex = CursorUtils.getColumnIndexOrThrow(cursor, "price")
            val litresIndex = CursorUtils.getColumnIndexOrThrow(cursor, "litres")
            val endDateIndex = CursorUtils.getColumnIndexOrThrow(cursor, "endDate")
            val termsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "termsConditions")
            val keyIndex = CursorUtils.getColumnIndexOrThrow(cursor, "key")
            val gradeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "grade")
            val nameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "name")
            val descriptionIndex = CursorUtils.getColumnIndexOrThrow(cursor, "description")
            val imageIndex = CursorUtils.getColumnIndexOrThrow(cursor, "image")
            val orderIndex = CursorUtils.getColumnIndexOrThrow(cursor, "order")
            val result = ArrayList<SvFuelPriceLock>(cursor.count)
            while (cursor.moveToNext()) {
                val fuelType = SvFuelType(
                    cursor.getString(keyIndex),
                    cursor.getString(gradeIndex),
                    cursor.getString(nameIndex),
                    cursor.getString(descriptionIndex),
                    cursor.getString(imageIndex),
                    cursor.getInt(orderIndex),
                )
                result.add(
                    SvFuelPriceLock(
                        cursor.getInt(idIndex),
                        cursor.getInt(priceIndex),
                        cursor.getInt(litresIndex),
                        Date(cursor.getLong(endDateIndex)),
                        cursor.getString(termsIndex),
                        fuelType,
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    suspend fun getAll(): List<SvFuelPriceLock> {
        val query = RoomSqlQuery.acquire(0, "SELECT * FROM FuelPriceLock")
        return RoomCoroutines.query(__db, CancellationSignal(), Callable { query(query) })
    }
}
