/*
 * Signs a request by passing seven request fields and a fixed build number to a native function in
 * the boostc library, then returning the bytes as Base64. The companion object loads the library
 * when the class is initialised, which is what binds the external function.
 */
package au.com.jalreto.boost

import java.util.Base64

class JniBridge {
    private external fun performJudicialAction(
        buildNo: Int,
        os: String,
        appVersion: String,
        httpMethod: String,
        path: String,
        query: String,
        date: String,
        uuid: String
    ): ByteArray

    // Passes the request parts to the native library and returns its bytes as unpadded Base64.
    fun signRequest(vararg params: String): String {
        // Needs at least seven params, in the order os, appVersion, httpMethod, path, query, date,
        // uuid. Fewer throws ArrayIndexOutOfBoundsException, and any extras are ignored. Without
        // padding, a 32-byte result becomes 43 characters instead of 44.
        return Base64.getEncoder().withoutPadding().encodeToString(
            performJudicialAction(
                63832,
                params[0],
                params[1],
                params[2],
                params[3],
                params[4],
                params[5],
                params[6]
            )
        )
    }

    companion object {
        init {
            if ("boostc".length > 0) {
                System.loadLibrary("boostc")
            }
        }
    }
}
