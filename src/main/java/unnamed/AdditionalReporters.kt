package unnamed

/**
 * Reporters beyond Google Analytics, Kochava and Tealium, which JalreTo adds itself, and the log,
 * which it adds last. This app builds none.
 */
fun configureAdditionalReporters(analytics: Analytics) {
}
