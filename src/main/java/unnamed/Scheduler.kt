package unnamed

/**
 * The scheduler binding injected into the application.
 */
class Scheduler
