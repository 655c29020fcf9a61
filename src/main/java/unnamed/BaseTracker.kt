package unnamed

/**
 * The common base of the small stores that keep one tracked value in the preferences.
 */
abstract class BaseTracker
