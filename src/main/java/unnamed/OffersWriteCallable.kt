package unnamed

import au.com.jalreto.data.models.offers.SvOffers
import java.util.concurrent.Callable

/**
 * Inserts offers into the Offers table in one transaction, so either all are stored or none.
 * mode tells the two writing calls apart (0 the category offers, 1 a plain list); both insert.
 */
class OffersWriteCallable(private val dao: OffersDao, private val offers: Array<out SvOffers>, private val mode: Int) : Callable<Unit> {
    override fun call() {
        val db = dao.database
        db.beginTransaction()
        try {
            dao.entityAdapter.insertAndReturnIdsArray(offers)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
