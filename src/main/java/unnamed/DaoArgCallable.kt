package unnamed

import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import au.com.jalreto.data.models.logs.SvDevice
import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.models.logs.SvLogBody
import au.com.jalreto.data.models.logs.SvLogEvent
import au.com.jalreto.data.models.logs.SvLogLevel
import au.com.jalreto.data.models.offers.SvOffers
import java.util.Date
import java.util.concurrent.Callable

/**
 * DAO work with an argument: type 2 stores a fuel price lock and gives its row id, type 4 stores
 * logs in one transaction and gives their row ids, type 5 runs a query on the SvLog table and gives
 * the logs, type 10 runs a query on the Offers table and gives the offers.
 */
@Suppress("UNCHECKED_CAST")
class DaoArgCallable(private val type: Int, private val source: Any, private val data: Any?) : Callable<Any?> {
    override fun call(): Any? = when (type) {
        2 -> (source as FuelPriceLockDao).insertLock(data as SvFuelPriceLock)
        4 -> insertLogs(source as LogDao, data as Array<SvLog>)
        5 -> queryLogs(source as LogDao, data as RoomSqlQuery)
        else -> queryOffers(source as OffersDao, data as RoomSqlQuery)
    }

    private fun insertLogs(dao: LogDao, logs: Array<SvLog>): LongArray {
        dao.__db.beginTransaction()
        try {
            val result = dao.__insertAdapterOfSvLog.insertAndReturnIdsArray(logs)
            dao.__db.setTransactionSuccessful()
            return result
        } finally {
            dao.__db.endTransaction()
        }
    }

    private fun queryLogs(dao: LogDao, query: RoomSqlQuery): List<SvLog> {
        val cursor = DbUtils.query(dao.__db, query)
        try {
            val idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id")
            val levelIndex = CursorUtils.getColumnIndexOrThrow(cursor, "level")
            val eventIndex = CursorUtils.getColumnIndexOrThrow(cursor, "event")
            val timestampIndex = CursorUtils.getColumnIndexOrThrow(cursor, "timestamp")
            val bodyIndex = CursorUtils.getColumnIndexOrThrow(cursor, "body")
            val modelIndex = CursorUtils.getColumnIndexOrThrow(cursor, "device_model")
            val productIndex = CursorUtils.getColumnIndexOrThrow(cursor, "product_name")
            val manufacturerIndex = CursorUtils.getColumnIndexOrThrow(cursor, "manufacturer")
            val osIndex = CursorUtils.getColumnIndexOrThrow(cursor, "os")
            val result = ArrayList<SvLog>(cursor.count)
            while (cursor.moveToNext()) {
                val device = SvDevice(
                    cursor.getString(modelIndex),
                    cursor.getString(productIndex),
                    cursor.getString(manufacturerIndex),
                    cursor.getString(osIndex),
                )
                result.add(
                    SvLog(
                        cursor.getLong(idIndex),
                        SvLogLevel.from(cursor.getString(levelIndex)),
                        SvLogEvent.create(cursor.getString(eventIndex)),
                        Date(cursor.getLong(timestampIndex)),
                        SvLogBody(cursor.getString(bodyIndex), device),
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun queryOffers(dao: OffersDao, query: RoomSqlQuery): List<SvOffers> {
        val cursor = DbUtils.query(dao.database, query)
        try {
            val idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id")
            val propositionIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "propositionId")
            val activatedIndex = CursorUtils.getColumnIndexOrThrow(cursor, "activated")
            val countIndex = CursorUtils.getColumnIndexOrThrow(cursor, "count")
            val descriptionIndex = CursorUtils.getColumnIndexOrThrow(cursor, "description")
            val endDateIndex = CursorUtils.getColumnIndexOrThrow(cursor, "endDate")
            val imageIndex = CursorUtils.getColumnIndexOrThrow(cursor, "image")
            val priceIndex = CursorUtils.getColumnIndexOrThrow(cursor, "price")
            val startDateIndex = CursorUtils.getColumnIndexOrThrow(cursor, "startDate")
            val termsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "termsConditions")
            val titleIndex = CursorUtils.getColumnIndexOrThrow(cursor, "title")
            val typeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "type")
            val weightIndex = CursorUtils.getColumnIndexOrThrow(cursor, "weight")
            val result = ArrayList<SvOffers>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    SvOffers(
                        cursor.getLong(idIndex),
                        cursor.getLong(propositionIdIndex),
                        cursor.getInt(activatedIndex) != 0,
                        cursor.getInt(countIndex),
                        cursor.getString(descriptionIndex),
                        Date(cursor.getLong(endDateIndex)),
                        cursor.getString(imageIndex),
                        cursor.getString(priceIndex),
                        Date(cursor.getLong(startDateIndex)),
                        if (cursor.isNull(termsIndex)) null else cursor.getString(termsIndex),
                        cursor.getString(titleIndex),
                        cursor.getString(typeIndex),
                        cursor.getInt(weightIndex),
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
