package unnamed

/**
 * Deletes given offers from the Offers table by their key (id, proposition, type).
 */
class DatabaseAdapter(database: AppDatabase) : OffersInserter(database) {
    override fun createQuery(): String = "DELETE FROM `Offers` WHERE `id` = ? AND `propositionId` = ? AND `type` = ?"
}
