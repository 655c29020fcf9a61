package unnamed

/**
 * The checkout asks the app to show a snackbar.
 */
class SnackbarEvent : LogEvent()
