package unnamed

import okhttp3.Request

/**
 * Chooses the timeouts, in seconds, that SignedRequestInterceptor applies to each request. Calls
 * on the config's sensitive paths wait for an integrity token first, so they get longer read and
 * write timeouts; all others keep the client's 10 s connect and 20 s read and write timeouts.
 */
class ApiServiceSelector(val config: ConfigLocalDataSource) {

    class Timeouts(private val connect: Int, private val read: Int, private val write: Int) {
        fun connectTimeout(): Int = connect
        fun readTimeout(): Int = read
        fun writeTimeout(): Int = write
    }

    fun getTimeouts(request: Request): Timeouts {
        val path = request.url.pathSegments.joinToString(separator = "/", prefix = "/")
        return if (path in config.sensitivePaths) SENSITIVE else DEFAULT
    }

    companion object {
        val DEFAULT = Timeouts(10, 20, 20)
        val SENSITIVE = Timeouts(10, 60, 60)
    }
}
