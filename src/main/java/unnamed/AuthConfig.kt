package unnamed

import java.net.URL

/**
 * The native-auth authority: its URL, the log tag of the endpoint lookups, and how an endpoint
 * path is joined to the authority.
 */
class AuthConfig(val authorityUrl: URL) {

    val TAG: String = AuthConfig::class.java.simpleName

    /** The path is appended to the authority's own path, e.g. ".../tenant" + "/signup/v1.0/start". */
    fun buildEndpoint(root: URL, path: String): URL = URL(root.toString().trimEnd('/') + path)
}
