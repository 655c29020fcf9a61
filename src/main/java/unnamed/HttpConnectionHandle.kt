package unnamed

import java.net.HttpURLConnection

/**
 * An HTTP connection that is already connected.
 */
class HttpConnectionHandle(val connection: HttpURLConnection)
