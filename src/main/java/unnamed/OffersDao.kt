package unnamed

/**
 * The Offers table's DAO is DaoHolder, which holds its statements.
 */
typealias OffersDao = DaoHolder
