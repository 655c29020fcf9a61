package unnamed

/**
 * The common base of the app's repositories.
 */
abstract class BaseRepository
