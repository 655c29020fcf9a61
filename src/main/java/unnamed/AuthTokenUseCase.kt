/*
 * Decides how a user must authenticate and, once local biometrics have passed, builds a
 * device-signed JWT to exchange for a session. invoke passes the auth status to
 * resolveAuthentication, which picks a password, biometric or exchange-token mechanism, and only
 * the exchange-token branch calls buildExchangeToken. The builder reads the customer id, checks
 * that the keystore holds a key under it, base64url-encodes header and payload, and signs them
 * with that key. Any failure while building becomes an IllegalStateException, which
 * resolveAuthentication logs before falling back to a password request.
 */
package unnamed

import android.util.Base64

import au.com.jalreto.domain.models.authentication.CurrentAuthenticationStatus
import au.com.jalreto.domain.models.authentication.JWTHeader
import au.com.jalreto.domain.models.authentication.JWTPayload
import au.com.jalreto.domain.models.authentication.UserAuthenticationMechanism

import java.security.KeyStore
import java.util.Date
import java.util.concurrent.TimeUnit

class AuthTokenUseCase(
    private val keystoreProvider: KeystoreProvider,
    private val uuidRepo: UuidStore,
    private val mcoRepo: McoRepository,
    private val userProfileRepo: UserProfileRepo,
    private val errorLogWriteUseCase: LogErrorsUseCase,
    private val biometricProvider: BiometricAuthHelper2,
    private val msalAuthService: MsalAuthManager,
) : ArgumentHolder(CoroutineDispatchers.io) {

    @Suppress("MaxLineLength")
    @Throws(NotImplementedError::class)
    override suspend fun callSuspend(args: Array<Any?>): Any? {
        // The generic argument-array entry point throws on every call, so callers must go through
        // invoke.
        throw NotImplementedError("Please use instead 'invoke(CurrentAuthenticationStatus, Boolean): UserAuthenticationMechanism'")
    }

    suspend operator fun invoke(
        t: CurrentAuthenticationStatus,
        isPasswordForced: Boolean,
    ): UserAuthenticationMechanism = resolveAuthentication(t, isPasswordForced)

    suspend fun buildExchangeToken(idToken: String): UserAuthenticationMechanism {

        val customerId = userProfileRepo.getCustomerId()

        // The customer id is also the keystore alias, so without it neither the key check nor the
        // private-key lookup below can run.
        if (customerId.isNullOrEmpty()) throw IllegalStateException("Unable to obtain customer id")

        if (!keystoreProvider.hasKey(customerId)) throw IllegalStateException("Key missing from store need to register user again")

        val jwtHeader = JWTHeader("JWT", "RS256")

        // Epoch seconds plus fifteen minutes: with now at 1000 s the expiry is 1900, stored in the
        // payload as a string.
        val nowInEpochSecs = Date().time / 1000
        val futureStampInMilliSecs = nowInEpochSecs + TimeUnit.MINUTES.toSeconds(15)

        val msalResult = msalAuthService.awaitSilentAuthResult()
        // If the result, account or oid claim is absent, no token can be built.
        val msalSubjectClaim = msalResult?.account?.claims?.get("oid")?.toString()
            ?: throw IllegalStateException("Unable to obtain object id")

        val jwtPayload = JWTPayload(
            objectId = msalSubjectClaim,
            idToken = idToken,
            deviceUuid = uuidRepo.getOrCreateUuid(),
            expiry = futureStampInMilliSecs.toString()
        )

        //Build header and payload
        val encodedHead = Base64.encodeToString(jwtHeader.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val encodedPayload = Base64.encodeToString(jwtPayload.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // Both segments use URL-safe, unwrapped, unpadded Base64, so this dot-joined string is the
        // exact signing input and the finished token only appends the signature.
        val stringToSign = encodedHead + "." + encodedPayload

        val privateKeyResult = try {
            // A KeyStore must be loaded before getEntry works, or it throws; any exception here,
            // including an entry that is not a private key, ends up in an ErrorResult.
            keystoreProvider.keyStore.load(null)
            when (
                val entry = keystoreProvider.keyStore.getEntry(
                    customerId,
                    null
                )
            ) {
                is KeyStore.PrivateKeyEntry -> SuccessResult(entry.privateKey)
                else -> throw IllegalStateException("Unable to find private key")
            }
        } catch (e: Exception) {
            ErrorResult(null, e)
        }

        // Past this check privateKeyResult is a SuccessResult, so its data is the key handed to
        // the signer.
        if (privateKeyResult !is SuccessResult<*>) throw IllegalStateException("Unable to obtain private key")

        val signatureResult = try {
            // If the key data is null the let is skipped, the result is null and the check below
            // throws; initSign must come before update and sign, and the signature bytes are
            // encoded like the other segments.
            privateKeyResult.data?.let { keystoreProvider.signature.let { signer ->
                signer.value.initSign(it)
                signer.value.update(stringToSign.toByteArray())
                SuccessResult(
                    Base64.encodeToString(
                        signer.value.sign(),
                        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                    )
                )
            } }
        } catch (e: Exception) {
            ErrorResult(null, e)
        }

        if (signatureResult !is SuccessResult<*>) throw IllegalStateException("Unable to sign payload")

        val jwtInBase64 =
            listOf(
                stringToSign,
                ".",
                signatureResult.data as String
            ).joinToString("")

        return UserAuthenticationMechanism.ExchangeTokenForSignature(signedToken = jwtInBase64)
    }

    private suspend fun resolveAuthentication(
        currentAuthenticationStatus: CurrentAuthenticationStatus,
        isPasswordForced: Boolean
    ): UserAuthenticationMechanism {
        //Check here if biometric appears to be supported
        val idToken = currentAuthenticationStatus.idToken

        val hasPassedLocalBiometrics = currentAuthenticationStatus.isBiometricAuthenticated
        // Only the status meaning the app can use the hardware counts as support; every other
        // status is treated as unsupported.
        val deviceSupportsBiometrics =
            biometricProvider.checkAvailability() == BiometricHardwareStatus.AppCanUseBiometricHardware

        // Branches are tried in order: a forced password beats everything, and the two biometric
        // branches differ only in whether local biometrics already passed.
        return when {
            isPasswordForced -> UserAuthenticationMechanism.RequestPassword(idToken = idToken)
            deviceSupportsBiometrics && mcoRepo.isBiometricRegistered() && !hasPassedLocalBiometrics -> UserAuthenticationMechanism.RequestBiometric
            deviceSupportsBiometrics && mcoRepo.isBiometricRegistered() && hasPassedLocalBiometrics -> {
                // Here we have passed biometrics we now need to obtain a signed JWT
                try {
                    buildExchangeToken(idToken)
                } catch (e: Exception) {
                    // A token-building failure is logged and replaced by a password request rather
                    // than propagated.
                    errorLogWriteUseCase(e)
                    UserAuthenticationMechanism.RequestPassword(idToken)
                }
            }
            else -> UserAuthenticationMechanism.RequestPassword(idToken = idToken)
        }
    }
}
