package unnamed

/**
 * Authorization header carrying the given token.
 */

data class HeaderAuthToken(val token: String) : HeaderBase("Authorization", token)
