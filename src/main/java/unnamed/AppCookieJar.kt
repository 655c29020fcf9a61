package unnamed

/**
 * The app's cookie jar: the cookies of the current session.
 */
typealias AppCookieJar = SessionCookieJar
