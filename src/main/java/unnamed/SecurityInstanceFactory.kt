package unnamed

import java.security.KeyStore
import java.security.Signature

// ordinal 0 creates the Android key store, any other value an RSA signature instance
class SecurityInstanceFactory(
    @JvmField val ordinal: Int
) : () -> Any {
    override operator fun invoke(): Any = when (ordinal) {
        // Each call builds a new instance. A KeyStore must be loaded before its entries can be
        // read.
        0 -> KeyStore.getInstance("AndroidKeyStore")
        else -> Signature.getInstance("SHA256withRSA")
    }

    companion object {
        @JvmField
        val keyStoreFactory = SecurityInstanceFactory(0)

        @JvmField
        val signatureFactory = SecurityInstanceFactory(1)
    }
}
