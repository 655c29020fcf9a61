package unnamed

import java.net.URL

/**
 * The address a JSON request is sent to.
 */
class JsonApiClient(val url: URL)
