package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Points the base URLs named in the code at another backend when the system property
 * "jalreto.backend" holds one (for example "http://127.0.0.1:8080/"). Scheme, host and port come
 * from the property; the path of the named URL is kept. Without the property the URL is used as is.
 */
object BackendUrls {
    const val PROPERTY = "jalreto.backend"

    @JvmStatic
    fun resolve(baseUrl: String): String {
        val backend = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return baseUrl
        val target = backend.toHttpUrl()
        return baseUrl.toHttpUrl().newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
            .toString()
    }
}
