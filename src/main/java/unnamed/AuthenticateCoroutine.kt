/*
 * Passes the stored token to authenticate on mme.getInAuthenticate(), returning its result.
 */
package unnamed

import com.belnevio.MME

class AuthenticateCoroutine(private val mme: MME, private val token: String) {

    suspend fun invoke(): Any? {
        return mme.getInAuthenticate().authenticate(52923, token)
    }
}
