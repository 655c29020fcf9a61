package unnamed

/**
 * The open helper a database configuration's factory creates.
 */
typealias OpenHelper = DatabaseOpenHelper
