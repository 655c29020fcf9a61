/*
 * Provides one of three objects built from the application context, chosen by type: a
 * BluetoothManager, a Places client, or encrypted shared preferences. The third path checks the
 * master key spec and creates the AES key in the Android keystore under a lock if it is absent. It
 * then registers the cipher primitives, loads a deterministic keyset and an AEAD keyset stored in
 * the same preferences file, and wraps that file with both primitives. Each get call does this
 * work again, with no caching.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import javax.crypto.KeyGenerator
import javax.inject.Provider

// type 0 provides the Bluetooth manager, 1 the Places client, anything else the encrypted preferences
final class SecurityModuleProvider(
    @JvmField val module: ProcessHelper,
    contextProvider: ApplicationContextProvider,
    @JvmField val type: Int
) : BindingProvider<Any> {

    /**
     * Kept as a Provider so the context is fetched on each get call.
     */
    @JvmField
    val contextProvider: Provider<*> = contextProvider

    override fun get(): Any {
        when (type) {
            0 -> {
                val context = contextProvider.get() as Context
                val manager = context.getSystemService("bluetooth") as BluetoothManager
                ImageViewBindingAdapter.checkProvided(manager)
                return manager
            }
            1 -> {
                val context = contextProvider.get() as Context
                // Places is initialized only once per process; later calls skip this and only
                // create a client. The API key comes from a string resource.
                if (!Places.isInitialized()) {
                    Places.initialize(context, context.getString(2132017466))
                }
                val client: PlacesClient = Places.createClient(context)
                ImageViewBindingAdapter.checkProvided(client)
                return client
            }
            else -> {
                val context = contextProvider.get() as Context
                val keyGenSpec: KeyGenParameterSpec = MasterKeySpecs.AES256_GCM_SPEC
                
                // The spec must describe a 256-bit GCM key usable for both encryption and
                // decryption, with no padding. Any mismatch throws IllegalArgumentException before
                // the keystore is touched.
                if (keyGenSpec.keySize != 256) {
                    throw IllegalArgumentException(
                        "invalid key size, want 256 bits got ${keyGenSpec.keySize} bits"
                    )
                }
                
                if (!keyGenSpec.blockModes.contentEquals(arrayOf("GCM"))) {
                    val modes = keyGenSpec.blockModes.contentToString()
                    throw IllegalArgumentException(
                        "invalid block mode, want GCM got $modes"
                    )
                }
                
                if (keyGenSpec.purposes != 3) {
                    throw IllegalArgumentException(
                        "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${keyGenSpec.purposes}"
                    )
                }
                
                if (!keyGenSpec.encryptionPaddings.contentEquals(arrayOf("NoPadding"))) {
                    val paddings = keyGenSpec.encryptionPaddings.contentToString()
                    throw IllegalArgumentException(
                        "invalid padding mode, want NoPadding got $paddings"
                    )
                }
                
                // Authentication-bound keys need a validity window of at least one second, so a
                // key that needs authentication on every use is rejected.
                if (keyGenSpec.isUserAuthenticationRequired && keyGenSpec.userAuthenticationValidityDurationSeconds < 1) {
                    throw IllegalArgumentException(
                        "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
                    )
                }
                
                val keyLock = MasterKeySpecs.KEY_GEN_LOCK
                val lock = keyLock
                // The lock keeps two callers from both finding the alias missing and generating
                // the key twice.
                synchronized(lock) {
                    val keyAlias = keyGenSpec.keystoreAlias
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    // load(null) must be called before the Android keystore can be queried.
                    keyStore.load(null)
                    val keyExists = keyStore.containsAlias(keyAlias)
                    
                    if (!keyExists) {
                        try {
                            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            keyGenerator.init(keyGenSpec)
                            keyGenerator.generateKey()
                        } catch (e: ProviderException) {
                            // Provider failures during generation are rethrown as a checked
                            // GeneralSecurityException, with the original kept as the cause.
                            throw GeneralSecurityException(e.message, e)
                        }
                    }
                }
                
                val keyAlias = keyGenSpec.keystoreAlias
                // Registers the primitives needed before the keysets are loaded
                val keySpec = DeterministicAeadSetup.initFlag
                KeyRegistry.registerWrapper(DaeadWrapperHolder.wrapper)
                // The extra key manager is registered only when FIPS-only mode is off.
                if (!FipsState.onlyFips.get()) {
                    KeyRegistry.registerKeyManager(IndexedKeyManager(9), true)
                }
                AeadSetup.register()
                val appContext = context.applicationContext
                // AES256_SIV is deterministic, matching the deterministic cipher read from this
                // keyset further down.
                val keysetManagerBuilder = KeysetBuilder(0)
                keysetManagerBuilder.keyTemplate = Logger2.templateFor("AES256_SIV")
                
                // A null application context is rejected here, after the template is set but
                // before the builder is given the context.
                if (appContext == null) {
                    throw IllegalArgumentException("need an Android context")
                }
                
                keysetManagerBuilder.context = appContext
                keysetManagerBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
                keysetManagerBuilder.prefFileName = "secure_shared_prefs"
                // Both keysets name the same keystore alias, so they refer to the key created or
                // found above.
                keysetManagerBuilder.withMasterKeyUri("android-keystore://" + keyAlias)
                
                val keysetManager = keysetManagerBuilder.build()
                val manager = keysetManager
                val keysetHandle = synchronized(manager) {
                    manager.manager.currentHandle()
                }
                
                val builder = KeysetBuilder(0)
                // The value keyset uses AES256_GCM and is stored under a different keyset name in
                // the same preferences file.
                builder.keyTemplate = Logger2.templateFor("AES256_GCM")
                builder.context = appContext
                builder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
                builder.prefFileName = "secure_shared_prefs"
                builder.withMasterKeyUri("android-keystore://" + keyAlias)
                
                val finalKeysetManager = builder.build()
                val finalManager = finalKeysetManager
                val finalHandle = synchronized(finalManager) {
                    finalManager.manager.currentHandle()
                }
                
                // The first keyset yields the deterministic cipher and the second the AEAD cipher.
                // Both are passed with the raw preferences file, which is opened in private mode
                // (0).
                val daeadPrimitive = keysetHandle.primitive(DeterministicCipher::class.java)
                val aeadPrimitive = finalHandle.primitive(AeadCipher::class.java)
                
                return SecurePreferences(
                    appContext.getSharedPreferences("secure_shared_prefs", 0),
                    aeadPrimitive,
                    daeadPrimitive
                )
            }
        }
    }
}
