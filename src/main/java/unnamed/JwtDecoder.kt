package unnamed

import android.util.Base64

/**
 * Reads the parts of a JSON web token.
 */
class JwtDecoder {
    /**
     * The token's header and payload as JSON text (its signature part is left out); a token
     * without dots gives just its one decoded part.
     */
    fun decodeTokenParts(token: String): List<String> =
        token.split(".").take(2).map {
            String(Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
        }
}
