package unnamed

/**
 * Events of the Pay & Go registration screen.
 */
sealed class McoRegistrationEvents : McoEnrollmentEvents() {

    /**
     * Opens the Pay & Go set-up page at [url] in the browser.
     */
    data class HandlePayngoWebSetup(val url: String) : McoRegistrationEvents()
}
