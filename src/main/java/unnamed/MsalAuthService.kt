package unnamed

/**
 * The MSAL sign-in service, under the name some callers use.
 */
typealias MsalAuthService = MsalAuthManager
