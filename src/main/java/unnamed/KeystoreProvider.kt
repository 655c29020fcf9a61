package unnamed

import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PublicKey
import java.security.Signature

/**
 * The Android keystore holding the user's Pay & Go key pair, kept under the customer id, and the
 * means to make and use such keys.
 */
class KeystoreProvider {

    val keyStore: KeyStore by lazy { KeyStore.getInstance("AndroidKeyStore") }

    // Must be set before keyPairGenerator is first used.
    var algorithm: String = KeyProperties.KEY_ALGORITHM_RSA

    val keyPairGenerator: KeyPairGenerator by lazy { KeyPairGenerator.getInstance(algorithm, "AndroidKeyStore") }

    // Signs with SHA-256 and RSA (PKCS#1), as the keys are made for.
    val signature: Lazy<Signature> = lazy { Signature.getInstance("SHA256withRSA") }

    fun hasKey(alias: String): Boolean {
        keyStore.load(null)
        return keyStore.containsAlias(alias)
    }

    fun keyExists(alias: String): Boolean = hasKey(alias)

    fun getPublicKey(alias: String): ResultWrapper<PublicKey> = try {
        keyStore.load(null)
        SuccessResult(keyStore.getCertificate(alias).publicKey)
    } catch (e: Exception) {
        ErrorResult(null, e)
    }
}
