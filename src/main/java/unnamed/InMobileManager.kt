/*
 * Gates operations behind two checks: an in-memory initialized flag and a registered state read
 * from stateStorage. initCollectors verifies the server keys' signature and then runs the
 * initialization block, setting the flag only if both succeed. deIntegrate reverses this by
 * cancelling job, resetting crypto and clearing the flag. Both of them bracket their work between
 * mutex.d() and mutex.e(null), the latter in finally. Entitlement checks and config reads and
 * updates throw InMobileFailedException unless these steps have left the device in the required
 * state, and a signature-list timestamp is kept in storage as a millisecond string.
 */
package unnamed

import com.belnevio.InMobileConfig
import com.belnevio.InMobileFailedException
import com.belnevio.InMobileServerKeys
import com.belnevio.InvalidParameterException
import kotlinx.coroutines.CoroutineScope

class InMobileManager {
    private val mutex: dk4
    val scope: CoroutineScope
    val crypto: AccountSource
    val migrationManager: ConfigMigrator
    private val remoteConfigRepo: SettingsApplier
    val resilientIdService: ResilientIdService
    val storage: SecureStorage
    val stateStorage: StateStorage
    private val disclosureService: DisclosureService
    var job: CoroutineJob? = null
    /**
     * Only initCollectors sets this true and only deIntegrate sets it false; it is not persisted,
     * so a new instance starts uninitialized.
     */
    private var initialized: Boolean = false

    constructor(
        scope: CoroutineScope,
        crypto: AccountSource,
        migrationManager: ConfigMigrator,
        remoteConfigRepo: SettingsApplier,
        resilientIdService: ResilientIdService,
        stateStorage: StateStorage,
        storage: SecureStorage,
        disclosureService: DisclosureService,
    ) {
        mutex = oy6.a()
        this.scope = scope
        this.crypto = crypto
        this.migrationManager = migrationManager
        this.remoteConfigRepo = remoteConfigRepo
        this.resilientIdService = resilientIdService
        this.storage = storage
        this.stateStorage = stateStorage
        this.disclosureService = disclosureService
    }

    suspend fun deIntegrate() {
        mutex.d()
        try {
            job?.cancel(null)
            job = null
            crypto.reset()
            storage.dispatch(14042)
            // Cleared last, so if cancel, reset or dispatch throws, the flag stays true.
            initialized = false
        } finally {
            // In finally so this call runs even when an earlier step throws.
            mutex.e(null)
        }
    }

    fun getConfig(): InMobileConfig {
        val stateStorage = this.stateStorage
        if (initialized) {
            // A false flag and a null loaded config give the same message, so callers cannot tell
            // them apart by it.
            return stateStorage.loadConfig() ?: throw InMobileFailedException("The device is not initialized")
        }
        throw InMobileFailedException("The device is not initialized")
    }

    fun isEntitled(entitlement: Entitlement): Boolean {
        validateRegistered()
        // A null result becomes an exception; a result that is not a collection makes the cast
        // itself throw.
        val entitlements = remoteConfigRepo.dispatch(1082) as Collection<*>?
            ?: throw InMobileFailedException("Entitlement info could not be found")
        // Membership is tested on entitlement.key(), not on the Entitlement itself.
        return entitlements.contains(entitlement.key())
    }

    suspend fun initCollectors(
        backendUrl: String? = null,
        serverKeys: InMobileServerKeys? = null,
        deviceToken: String? = null,
        signedData: String? = null,
        config: InMobileConfig? = null,
    ) {
        mutex.d()
        try {
            // An explicit serverKeys argument wins over config.serverKeys; when both are null,
            // initialization stops here with InvalidParameterException.
            val keys = serverKeys ?: config?.serverKeys
                ?: throw InvalidParameterException("Invalid server keys")
            // Runs before the initialization block, so keys that fail verification throw and leave
            // initialized unchanged.
            validateServerKeys(keys)
            g41.d(InitializeBlock(this, config, backendUrl, keys, deviceToken, signedData, null))
            // Reached only when g41.d returns without throwing.
            initialized = true
        } finally {
            mutex.e(null)
        }
    }

    fun sdkReady(): Boolean {
        return initialized
    }

    fun isRegistered(): Boolean {
        // With &&, the second flag is read only when the first is true; a null or non-Boolean
        // result makes the cast throw.
        return (stateStorage.dispatch(25923) as Boolean) && (stateStorage.dispatch(62642) as Boolean)
    }

    fun markEvidenceReady() {
        stateStorage.dispatch(87485, true)
    }

    fun markEvidenceSubmitted() {
        stateStorage.dispatch(43204, true)
    }

    /**
     * Requires every entitlement of [collection] and, when [collection2] is given, at least one of it.
     */
    fun validateEntiltements(collection: Collection<Entitlement>? = null, collection2: Collection<Entitlement>? = null) {
        validateRegistered()
        val entitlements = remoteConfigRepo.dispatch(1082) as Collection<*>?
            ?: throw InMobileFailedException("Entitlement info could not be found")
        // An empty entitlement list fails even when both arguments are null.
        if (entitlements.isEmpty()) {
            throw InMobileFailedException("InMobile or InAuthenticate entitlement missing")
        }
        // A null or empty collection adds no requirement.
        if (collection != null && !collection.isEmpty()) {
            for (entitlement in collection) {
                if (!entitlements.contains(entitlement.key())) {
                    throw InMobileFailedException("InMobile or InAuthenticate entitlement missing")
                }
            }
        }
        // Unlike collection, a non-null but empty collection2 can never be satisfied and falls
        // through to the throw. Example: with entitlements {A, B}, collection [A] and collection2
        // [C, B], the loop returns at B; collection2 [C] throws.
        if (collection2 != null) {
            if (!collection2.isEmpty()) {
                for (entitlement in collection2) {
                    if (entitlements.contains(entitlement.key())) {
                        return
                    }
                }
            }
            throw InMobileFailedException("InMobile or InAuthenticate entitlement missing")
        }
    }

    fun validateInitialized() {
        if (!sdkReady()) {
            throw InMobileFailedException("The device is not initialized")
        }
    }

    fun validateRegistered() {
        validateInitialized()
        if (!isRegistered()) {
            throw InMobileFailedException("The device is not registered")
        }
    }

    fun updateSignatureList() {
        // Stored as a decimal millisecond string, the format that validateSignatureList parses
        // back with toLong.
        storage.storeValue("sigListUpdatedTime", System.currentTimeMillis().toString())
    }

    fun markDisclosureAcknowledged(disclosures: Map<String, Any>) {
        disclosureService.dispatch(59402, disclosures)
    }

    fun validateSignatureList(signatureListAgeInDays: Int): Boolean {
        val listAge = signatureListAgeInDays

        // A missing value counts as time 0, which makes the result true; a stored value that is
        // not a number makes toLong throw.
        val storedTime = SecureStorage.readString(storage, "sigListUpdatedTime")?.toLong() ?: 0L
        // True when the list is older than the given number of days. listAge is widened to Long
        // before multiplying, so 7 days gives 604800000 ms with no Int overflow.
        return System.currentTimeMillis() - storedTime > ((listAge.toLong()) * 24 * 60 * 60 * 1000)
    }

    fun updateConfig(mutator: Function1<InMobileConfig, InMobileConfig>) {
        val config = getConfig()
        val result = mutator(config)
        // Compared with equals, so a mutator that returns an equal config causes no write;
        // getConfig above throws first if the device is not initialized.
        if (result != config) {
            stateStorage.dispatch(84246, result)
        }
    }

    /**
     * Checks the server keys' signature against the embedded public key, first over the
     * newline-joined keys and then over the plain concatenation.
     */
    fun validateServerKeys(keys: InMobileServerKeys) {
        // The verifying key is fixed in code, so every accepted key set must carry a signature
        // that this one key can verify.
        val publicKey = KeyDecoder.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtWAU5R4madXmWy+9j0oUvJU6g0+2e3YZHAFOoYwj55g0j9f2FIbgdKWzSu/6re7NodctM+uuDV2WPp1s9t1Z+eJnvxU6Xv0mkM4wHbD78aqw+HHPQrw2JSbbQZcUzUgjwrBgca2cyEWnxuXeGt3SJDJJGvt6t5xWYApZLxH7x+Wf51LWHSaDME1I/aMKD+UbweN/ZH8QlO1dfXDaCzfB1ZPegpoIXV1NkrYBrA5tWsqVwaI725RMo7Lxy8Fb9T7nn8Hx76/SwysNVfMIQkDcBywWPPMfetuPZCeLiVgCClrpfyzz80cHVlK4UO+XPLmYgiTiRdoAPg2qj0IPKNvqrQIDAQAB")
        val signature = KeyDecoder.decode(keys.signature)
        val signedText = KeyText.combine(keys.signingPubKey, keys.encryptionPubKey, "\n")
        val charset = Charsets.UTF_8
        var verified = crypto.verify(publicKey, signedText.toByteArray(charset), signature)
        if (!verified) {
            val legacyText = (keys.signingPubKey + keys.encryptionPubKey).toByteArray(charset)
            verified = crypto.verifyLegacy(publicKey, legacyText, signature)
        }
        if (!verified) {
            throw InMobileFailedException("Failed to verify the server keys")
        }
    }
}
