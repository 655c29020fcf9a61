/*
 * Holds one locally stored Grabango transaction, the last fetched store and per-customer biometric
 * flags, and registers a public key with the API. saveGrabangoTransaction replaces whatever is
 * stored, and loadGrabangoTransaction reads it back only for the loyalty id of the loaded user
 * profile. Each biometric method builds its preference key from a fixed prefix plus the customer
 * id.
 */
package unnamed

import au.com.jalreto.data.models.mco.SvGrabangoTransaction
import au.com.jalreto.data.models.mco.SvJsonWebKey
import au.com.jalreto.data.models.mco.SvMcoRegisterPk
import au.com.jalreto.domain.models.mco.BeaconData
import au.com.jalreto.domain.models.mco.GrabangoTrx
import au.com.jalreto.domain.models.mco.McoStore

import java.security.interfaces.RSAPublicKey

class McoRepository(
    private val syviRiaApi: SyviRiaApi,
    val sharedPrefs: AppPreferences,
    val userProfileRepo: UserProfileRepo,
    private val grabangoTransactionDao: GrabangoTransactionDao,
) : BaseRepository() {

    /**
     * Null until fetchMcoStore succeeds, then the most recently fetched store.
     */
    var currentStore: McoStore? = null

    /**
     * Clears every stored transaction before inserting, so the new row replaces earlier ones.
     */
    suspend fun saveGrabangoTransaction(trx: GrabangoTrx) {
        grabangoTransactionDao.deleteGrabangoTransactions()

        val svTransaction = SvGrabangoTransaction(
            loyaltyId = trx.loyaltyId,
            preAuthExpiry = trx.preAuthExpiry,
            transactionExpiry = trx.transactionExpiry,
            storeName = trx.storeName,
            storeId = trx.storeId,
            createdTime = System.currentTimeMillis()
        )
        grabangoTransactionDao.insertTransaction(svTransaction)
    }

    /**
     * Null when there is no profile, no loyalty id or no matching row; with several matches the
     * first wins.
     */
    suspend fun loadGrabangoTransaction(): GrabangoTrx? {
        val userProfile = userProfileRepo.loadUserProfile() ?: return null
        val loyaltyId = userProfile.loyaltyId ?: return null
        return grabangoTransactionDao.getTransaction(loyaltyId).firstOrNull()?.let {
            GrabangoTrx(
                loyaltyId = it.loyaltyId,
                preAuthExpiry = it.preAuthExpiry,
                transactionExpiry = it.transactionExpiry,
                storeName = it.storeName,
                storeId = it.storeId
            )
        }
    }

    suspend fun fetchMcoStore(beaconData: BeaconData, latitude: Double, longitude: Double): McoStore {
        // Doubles go through toString, e.g. -33.86 is sent as "-33.86".
        val query = mapOf(
            "uuid" to beaconData.uuid,
            "lat" to latitude.toString(),
            "lon" to longitude.toString()
        )
        val svMcoStore = syviRiaApi.getMcoStore(query)

        currentStore = McoStore(
            storeId = svMcoStore.storeId,
            name = svMcoStore.name,
            // One line, e.g. "1 Main St, Sydney NSW 2000".
            address = with(svMcoStore.address) { "$address1, $suburb $state $postcode" }
        )
        return currentStore as McoStore
    }

    fun isBiometricRegistered(): Boolean {
        // Customer id 42 gives "biometric_registered42"; without an id every user shares the bare
        // prefix key.
        val key = BIOMETRIC_REGISTERED_KEY_PREFIX + (userProfileRepo.getCustomerId() ?: "")
        return (sharedPrefs as AppPreferencesImpl).getBoolean(key, false)
    }

    fun isBiometricSkipped(): Boolean {
        val key = BIOMETRIC_SKIPPED_KEY_PREFIX + (userProfileRepo.getCustomerId() ?: "")
        // Unlike the registered flag, a missing skipped flag reads as true.
        return (sharedPrefs as AppPreferencesImpl).getBoolean(key, true)
    }

    /**
     * Sends an RS256 signing JSON Web Key whose modulus and exponent come from encodeUnsigned.
     */
    suspend fun registerPublicKey(publicKey: RSAPublicKey) = syviRiaApi.registerMcoKey(
        SvJsonWebKey(
            key = SvMcoRegisterPk(
                use = "sig",
                keyType = "RSA",
                algorithm = "RS256",
                modulus = publicKey.modulus.encodeUnsigned(),
                exponent = publicKey.publicExponent.encodeUnsigned()
            )
        )
    )

    fun setBiometricRegistered(value: Boolean) {
        // Writes the key isBiometricRegistered reads.
        val key = BIOMETRIC_REGISTERED_KEY_PREFIX + (userProfileRepo.getCustomerId() ?: "")
        (sharedPrefs as AppPreferencesImpl).putValue(value, key)
    }

    companion object {
        private const val BIOMETRIC_REGISTERED_KEY_PREFIX = "biometric_registered"
        private const val BIOMETRIC_SKIPPED_KEY_PREFIX = "biometric_skipped"
    }
}
