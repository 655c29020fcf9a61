package unnamed

/**
 * Tells a registered database callback that the database has opened. The callbacks registered on
 * this app's databases take no action then.
 */
object DatabaseOpenCallback {
    @JvmStatic
    fun notifyOpen(db: SqliteDatabaseWrapper) {
    }
}
