package unnamed

import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import au.com.jalreto.data.models.offers.SvOffers
import java.util.Date
import java.util.concurrent.Callable

/**
 * DAO work with an argument: type 2 stores a fuel price lock and gives its row id, type 10 runs a
 * query on the Offers table and gives the offers.
 */
class DaoArgCallable(private val type: Int, private val source: Any, private val data: Any?) : Callable<Any?> {
    override fun call(): Any? = when (type) {
        2 -> (source as FuelPriceLockDao).insertLock(data as SvFuelPriceLock)
        else -> queryOffers(source as OffersDao, data as RoomSqlQuery)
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
