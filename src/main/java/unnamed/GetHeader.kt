/*
 * An immutable request for a header lookup, carrying the promise to resolve, the method, the path
 * and the query map.
 */
package unnamed

import com.facebook.react.bridge.Promise

class GetHeader(
    val promiseToResolve: Promise,
    val method: String,
    val path: String,
    val query: Map<String, String>
) : LogEvent(promiseToResolve) {
    override fun toString(): String =
        "GetHeader(" +
            "promiseToResolve=${promiseToResolve}, " +
            "method=${method}, " +
            "path=${path}, " +
            "query=${query})"

    /**
     * Two instances are equal only when all four fields match, which includes the promise itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetHeader) return false
        if (promiseToResolve != other.promiseToResolve) return false
        if (method != other.method) return false
        if (path != other.path) return false
        if (query != other.query) return false

        return true
    }

    /**
     * Combines the same four fields with the usual multiplier of 31, so equal objects always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = promiseToResolve.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + query.hashCode()
        return result
    }
}
