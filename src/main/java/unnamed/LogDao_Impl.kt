package unnamed

/**
 * The LogDao the database creates and hands out.
 */
class LogDao_Impl(__db: AppDatabase) : LogDao(__db)
