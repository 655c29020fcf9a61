package unnamed

/**
 * Events of the Pay & Go enrollment screens.
 */
sealed class McoEnrollmentEvents
