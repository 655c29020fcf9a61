package unnamed

/**
 * The belnevio security SDK's server settings: the URL its logs are sent to.
 */
class InMobileResourceProvider(val serverUrl: String)
