package unnamed

import au.com.jalreto.data.models.offers.SvOffers

/**
 * Inserts offers into the Offers table, replacing an offer with the same id, proposition and
 * type. owner is the DAO holding it; index is its slot there.
 */
class EntityAdapter(val owner: Any, database: AppDatabase, val index: Int) : EntityInsertAdapter<SvOffers>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Offers` (`id`,`propositionId`,`activated`,`count`,`description`,`endDate`,`image`,`price`,`startDate`,`termsConditions`,`title`,`type`,`weight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(stmt: SqlStatement, entity: SvOffers) {
        stmt.bindLong(1, entity.id)
        stmt.bindLong(2, entity.propositionId)
        stmt.bindLong(3, if (entity.activated) 1L else 0L)
        stmt.bindLong(4, entity.count.toLong())
        stmt.bindString(5, entity.description)
        stmt.bindLong(6, entity.endDate.time)
        stmt.bindString(7, entity.image)
        stmt.bindString(8, entity.price)
        stmt.bindLong(9, entity.startDate.time)
        val terms = entity.termsConditions
        if (terms == null) stmt.bindNull(10) else stmt.bindString(10, terms)
        stmt.bindString(11, entity.title)
        stmt.bindString(12, entity.type)
        stmt.bindLong(13, entity.weight.toLong())
    }
}
