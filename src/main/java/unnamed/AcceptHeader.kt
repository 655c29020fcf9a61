package unnamed

/**
 * Accept header with the given content type.
 */
class AcceptHeader(val accept: String) : HeaderBase("Accept", accept)
