package unnamed

/**
 * Keeps the id of the MSAL account the user signed in with, in the app's preferences (where the
 * sign-in screen saves it): the sign-in screen's SharedPrefsHolder, under the name MsalAuthManager
 * gives it.
 */
typealias MsalAuthRepository = SharedPrefsHolder
