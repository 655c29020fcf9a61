package unnamed

import java.io.Serializable
import javax.crypto.SecretKey

import ua.KeyProvider

/**
 * Secure payload = AES key + IV + encrypted data.
 * The inner values are returned by index through [getComponent].
 */
internal class EncryptedPayload(val aesKey: SecretKey, val iv: ByteArray, val encryptedData: ByteArray) {

    // The index is reduced modulo a runtime-computed value before selecting the component.
    fun getComponent(n: Int): Serializable? =
        when (n % (KeyProvider.key() xor 0x8eE9E2E1.toInt())) {
            // Remainder 1 gives the key, 2 the encrypted data, 3 the IV; any other remainder gives
            // null.
            1 -> aesKey
            2 -> encryptedData
            3 -> iv
            else -> null
        }
}
