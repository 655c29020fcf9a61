package au.com.jalreto.domain.models.authentication

/**
 * The header communicates information about the JWT and its signature to the receiving party helping
 * them decipher the algorithm used to sign it
 */

data class JWTHeader(val type: String, val algorithm: String) {

    /**
     * Builds JSON by hand with alg before typ, e.g. {"alg":"HS256","typ":"JWT"}; values are
     * inserted as given.
     */
    override fun toString(): String = "{" +
            "\"alg\":" + "\"${algorithm}\"," +
            "\"typ\":" + "\"${type}\"" +
            "}"
}
