package unnamed

/**
 * The app's database base class, under the name some callers use.
 */
typealias BaseDatabase = AppDatabase
