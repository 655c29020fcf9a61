/*
 * Turns a JWT ID token string into an OpenIdIdToken by splitting it with JwtDecoder and parsing
 * the first two parts as header and payload JSON with Moshi. Empty input, too few parts and any
 * thrown error all yield null, and errors are also logged.
 */
package unnamed

import au.com.jalreto.data.models.authentication.OpenIdIdToken
import au.com.jalreto.data.models.authentication.OpenIdTokenHeader
import au.com.jalreto.data.models.authentication.OpenIdTokenPayload
import com.squareup.moshi.Moshi

class JwtIdTokenParser(
    val jwtUtil: JwtDecoder,
    val moshi: Moshi,
    val logWriter: LogErrorsUseCase
) : ArgumentHolder(CoroutineDispatchers.background) {

    /**
     * Non-String arguments are dropped, so the first String argument becomes the token.
     */
    override suspend fun callSuspend(args: Array<Any?>): Any? = allowFlowParams(args.filterIsInstance<String>().toTypedArray())

    suspend fun allowFlowParams(params: Array<out String>): OpenIdIdToken? {
        if (params.isEmpty() || params[0].isEmpty()) {
            return null
        }

        val token: String = params[0]
        val headerAdapter = moshi.adapter(OpenIdTokenHeader::class.java)
        val payloadAdapter = moshi.adapter(OpenIdTokenPayload::class.java)
        try {
            val splitToken = jwtUtil.decodeTokenParts(token)
            if (splitToken.size < 2) {
                return null
            }
            val headerJson = splitToken[0]
            val payloadJson = splitToken[1]

            // A JSON null makes !! throw, and the catch turns that into a logged null result.
            val tokenHeader: OpenIdTokenHeader = headerAdapter.fromJson(headerJson)!!
            val tokenPayload: OpenIdTokenPayload =
                payloadAdapter.fromJson(payloadJson)!!

            return OpenIdIdToken(tokenHeader, tokenPayload)
        } catch (e: Exception) {
            logWriter.invoke(e)
        }
        return null
    }
}
