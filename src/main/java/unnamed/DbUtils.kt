package unnamed

import android.database.Cursor

/**
 * Runs DAO queries on the database.
 */
object DbUtils {
    @JvmStatic
    fun query(db: AppDatabase, query: SqlQuery?): Cursor = db.query(query!!, null)
}
