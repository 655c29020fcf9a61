package unnamed

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A compiled statement: update runs it as UPDATE or DELETE and gives the number of rows changed,
 * insert runs it as INSERT and gives the new row id (-1 on failure).
 */
interface SqlStatement : SupportSQLiteStatement {
    fun update(): Int

    fun insert(): Long

    override fun executeUpdateDelete(): Int = update()

    override fun executeInsert(): Long = insert()
}
