/*
 * Binds each SvOffers entity's id, propositionId and type to one reusable statement, executes it
 * and sums the affected row counts. The statement is released in finally even when a row throws.
 */
package unnamed

import au.com.jalreto.data.models.offers.SvOffers

abstract class OffersInserter(__db: AppDatabase) : ReusableStatement(__db) {
    fun insertOffers(entities: Array<out Any?>): Int {
        var total = 0
        val stmt = acquire()
        try {
            for (element in entities) {
                // Any element that is not SvOffers throws ClassCastException partway through,
                // after earlier rows have already been written.
                val offers = element as SvOffers
                stmt.bindLong(1, offers.id)
                stmt.bindLong(2, offers.propositionId)

                // A null type is stored as SQL NULL.
                if (offers.type == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, offers.type)
                }
                total += stmt.executeUpdateDelete()
            }
        } finally {
            release(stmt)
        }

        return total
    }
}
