package unnamed

/**
 * The reporter binding injected into the application.
 */
class CurrentReporter
