package unnamed

/**
 * The application's configuration binding, injected into the application.
 */
class AppConfig
