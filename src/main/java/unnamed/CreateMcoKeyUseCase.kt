/*
 * Registers a device signing key for the current customer once. Unless biometrics are already
 * marked as registered, it makes sure an RSA key pair exists in the keystore under the customer id
 * as alias, sends the public key to the repository and then sets the registered flag. Every
 * failure along the way is thrown and turned into an ErrorResult by the single catch in
 * createMcoKey, so callers get a result instead of an exception.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import au.com.jalreto.domain.models.mco.LocalAuthData
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAKeyGenParameterSpec

class CreateMcoKeyUseCase(
    val mcoRepo: McoRepository,
    val keystoreProvider: KeystoreProvider,
    val userProfileRepo: UserProfileRepo
) : AbstractUseCase<Unit, ResultWrapper<Unit>>(CoroutineDispatchers.background) {

    override suspend fun execute(vararg parameters: Unit): ResultWrapper<Unit> {
        return createMcoKey()
    }

    suspend fun createMcoKey(): ResultWrapper<Unit> {
        val keystore = keystoreProvider

        // Do not proceed if biometric is already registered
        if (mcoRepo.isBiometricRegistered()) {
            return SuccessResult(Unit)
        }

        val data = LocalAuthData("RSA")
        try {
            val customerId = userProfileRepo.getCustomerId()
            if (customerId.isNullOrEmpty()) {
                throw IllegalStateException("Customer Id must not be empty")
            }

            val keyExists = keystore.keyExists(customerId)

            // An existing alias is reused, so a key is generated only when none exists.
            if (!keyExists) {
                generateKeystoreKey(data, customerId)
            }

            val publicKey = keystore.getPublicKey(customerId)
            // error() throws IllegalStateException, which the catch below returns as an
            // ErrorResult.
            if (publicKey is ErrorResult<*>) {
                error("Cannot obtain public key")
            }
            val rsaPublicKey = publicKey.value!! as RSAPublicKey

            mcoRepo.registerPublicKey(rsaPublicKey)

            // The flag is set only after registerPublicKey returns, so a failed registration
            // leaves it false and the next call retries, reusing the key already stored.
            mcoRepo.setBiometricRegistered(true)
            return SuccessResult(Unit)
        } catch (e: Exception) {
            return ErrorResult(exception = e)
        }
    }

    internal fun generateKeystoreKey(data: LocalAuthData, customerId: String) {
        val keyGen = keystoreProvider
        keyGen.algorithm = data.algorithm

        // Builds a sign-only 2048-bit RSA key with public exponent F4 (65537), SHA-256 and PKCS#1
        // padding. Each use needs a user authentication within the last 30 seconds, and enrolling
        // a new biometric invalidates the key.
        val spec = KeyGenParameterSpec.Builder(
            customerId,
            KeyProperties.PURPOSE_SIGN
        )
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setKeySize(2048)
            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
            .run {
                val rsaSpec = RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4)
                setAlgorithmParameterSpec(rsaSpec)
            }
            .setUserAuthenticationValidityDurationSeconds(30)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
            .build()

        val result: ResultWrapper<Unit> = try {
            keyGen.keyPairGenerator.initialize(spec)
            keyGen.keyPairGenerator.generateKeyPair()
            SuccessResult(Unit)
        } catch (e: Exception) {
            ErrorResult(exception = e)
        }

        // Generation failures leave here as IllegalStateException, which createMcoKey's catch
        // returns as an ErrorResult.
        if (result is ErrorResult<*>) {
            error("Keystore initialisation failed")
        }
    }

}
