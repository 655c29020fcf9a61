/*
 * A two-argument suspend lambda that gets a CryptoService through NetworkConfig.dispatch and
 * returns its RSA public key's encoded bytes as a Base64 string. invoke calls create for a fresh
 * instance bound to the same NetworkConfig, then runs invokeSuspend with a successful Unit result.
 * The body has no suspension point, so it returns its value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RsaPublicKeyLambda(
    private val crypto: NetworkConfig,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RsaPublicKeyLambda(crypto, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as RsaPublicKeyLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the failure if the result passed in is a failure, before any key work is done.
        result.getOrThrow()
        val publicKey = (NetworkConfig.dispatch(36741, crypto) as CryptoService).getRsaPublicKey().encoded
        return Base64Encoder.encode(publicKey)
    }
}
