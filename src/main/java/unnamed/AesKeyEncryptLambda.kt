/*
 * Wraps the AES key for the server: it fetches a CryptoService, encrypts the key's encoded bytes
 * under the decoded server encryption public key, and returns the ciphertext Base64-encoded.
 */
package unnamed

import com.belnevio.InMobileConfig

import javax.crypto.SecretKey

/**
 * Encrypts the AES key with the server's public encryption key.
 */
class AesKeyEncryptLambda(
        private val store: AccountService,
        private val config: InMobileConfig,
        private val aesKey: SecretKey
)  {
    suspend operator fun invoke(): Any? {
        val cryptoService = AccountService.dispatch(57244, store) as CryptoService
        val encrypted = cryptoService.encrypt(
                ContextUtils.decodePublicKey(config.serverKeys.encryptionPubKey),
                aesKey.getEncoded()
        )
        return Base64Encoder.encode(encrypted)
    }
}
