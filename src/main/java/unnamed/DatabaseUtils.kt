package unnamed

/**
 * Schema upkeep shared by the database open callbacks.
 */
object DatabaseUtils {
    /**
     * Drops the triggers that keep full-text-search tables in step with their content tables;
     * migrations recreate them as needed.
     */
    @JvmStatic
    fun dropFtsSyncTriggers(db: SqliteDatabaseWrapper) {
        val triggers = ArrayList<String>()
        db.query(SimpleQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'")).use { cursor ->
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0))
            }
        }
        for (trigger in triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS `$trigger`")
            }
        }
    }
}
