package unnamed

import au.com.jalreto.application.JalreTo

/**
 * The start-up work of the application: the security check (root check, attestation, periodic
 * log upload, config load).
 */
suspend fun runStartupTasks(app: JalreTo) {
    app.component.value.createStartupSecurityCheck().callWithArgs(arrayOf())
}
