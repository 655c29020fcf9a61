package unnamed

/**
 * Deletes every offer from the Offers table. owner is the DAO holding it; index is its slot there.
 */
class SharedQuery(val owner: Any, database: AppDatabase, val index: Int) : ReusableStatement(database) {
    override fun createQuery(): String = "DELETE FROM Offers"
}
