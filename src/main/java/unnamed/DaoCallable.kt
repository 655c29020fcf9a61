package unnamed

import java.util.concurrent.Callable

/**
 * DAO work without an entity: on the FuelPriceLock DAO, a query (when a query is given) or the
 * deletion of every lock; on the offers DAO, the deletion of every offer. kind is the call's slot.
 */
class DaoCallable(private val kind: Int, private val source: Any, private val data: Any?) : Callable<Any?> {
    constructor(source: Any, kind: Int) : this(kind, source, null)

    override fun call(): Any? = when (source) {
        is FuelPriceLockDao -> if (data is RoomSqlQuery) source.query(data) else source.deleteAll()
        else -> TransactionDeleteTask.deleteAllOffers(source as OffersDao)
    }
}
