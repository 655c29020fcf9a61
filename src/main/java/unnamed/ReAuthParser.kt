package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads the body of a refused (401) response: the JSON object the backend sends when the session
 * has to sign in again.
 */
object ReAuthParser {
    /** The body's fields; null for a JSON null, and malformed or non-object JSON throws. */
    @JvmStatic
    fun parse(moshi: Moshi, body: String): Map<String, Any?>? =
        moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        ).fromJson(body)
}
