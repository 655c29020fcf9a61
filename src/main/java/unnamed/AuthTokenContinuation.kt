/*
 * Holds a suspended token exchange's saved locals and resume state; resuming stores the result,
 * flags the label, and calls the owner's buildExchangeToken again with the saved token.
 */
package unnamed

import au.com.jalreto.domain.models.authentication.JWTHeader

class AuthTokenContinuation(
    private val owner: AuthTokenUseCase
) {
    var savedOwner: AuthTokenUseCase? = null
    var token: String? = null
    var refreshToken: String? = null
    var header: JWTHeader? = null
    var signature: String? = null

    var result: Any? = null
    var label = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption of the owner's suspended work.
        label = label or Int.MIN_VALUE
        // The cast throws if token was never set before resuming.
        return owner.buildExchangeToken(token as String)
    }
}
