/*
 * Builds a serialized upload payload from signature entries. The entries and metadata are
 * serialized, optionally gzipped and encrypted. A header holding the key id, encrypted key, IV and
 * a crc32 result is then serialized, hashed and signed. Ciphertext, header and signature are
 * combined into one Payload. Independent pieces (checksums, encodings, key id, key encryption) run
 * as async jobs in the given scope and are awaited just before they are needed.
 */
package unnamed

import com.belnevio.InMobileConfig
import com.belnevio.InMobileFailedException
import com.belnevio.MMEUtilities
import com.belnevio.sse.models.HeaderData
import com.belnevio.sse.models.HeaderDataAntiReplay
import com.belnevio.sse.models.HeaderDataCrypto
import com.belnevio.sse.models.Metadata
import com.belnevio.sse.models.OpaqueObject
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.PayloadHeader
import com.belnevio.sse.models.PayloadIntegrity
import kotlinx.coroutines.CoroutineScope
import javax.crypto.SecretKey

class SignatureUploadTask(
    private val locator: AccountService,
    private val metadata: Metadata?,
    private val entries: List<Signature>
) {
    /**
     * Fails with InMobileFailedException before any async job starts when no config is stored.
     */
    suspend fun run(scope: CoroutineScope): ByteArray {
        val config: InMobileConfig = locator.stateStorage.loadConfig()
            ?: throw InMobileFailedException("The device is not initialized")

        val meta = metadata ?: locator.deviceRegistry.fetchMetadata()

        val po = OpaqueObject(data = entries, metadata = meta)
        val body = locator.serializer.stringify(po).toByteArray(Charsets.UTF_8)

        // The checksum covers the serialized body before gzip and encryption.
        val qualD = CoroutineLauncher.async(scope) {
            body.let { crc32(it) }
        }

        // Only the text "true", in any letter case, turns compression on; anything else leaves zip
        // false.
        val zip = locator.sharedStorage
            .readStringFor(FeatureGuard.COLORBOX_GREY, "gzipSupport")
            .toBoolean()

        // The body is compressed only when gzip support is switched on
        val compressed = if (zip) locator.gzip(
            body
        ) else body

        // IV, ciphertext and secret key all come from this single encrypt call, so they must stay
        // paired.
        val se = locator.crypto.encrypt(compressed)

        val qualA = CoroutineLauncher.async(scope) {
            se.iv.encode()
        }

        val qualB = CoroutineLauncher.async(scope) {
            se.cipherText.encode()
        }

        val key: SecretKey = se.secretKey

        val qualC = CoroutineLauncher.async(scope) {
            publicKeyId(config)
        }

        val qualZ = CoroutineLauncher.async(scope) {
            locator.crypto.encryptKey(config, key)
        }

        // The anti-replay id is "0." followed by messageId, stamped with the current time.
        val ad = HeaderDataAntiReplay(
            "0.${locator.messageId}",
            MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
        )

        val signatureKey = locator.crypto.getRsaPublicKey().encoded.encode()

        val cy = HeaderData(
            ad,
            HeaderDataCrypto(
                arrayOf(qualC.await()),
                signatureKey,
                qualZ.await(),
                qualA.await(),
                qualD.await()
            )
        )

        val x = locator.serializer.stringify(cy).toByteArray(Charsets.UTF_8)


        val qualX = CoroutineLauncher.async(scope) {
            x.let { crc32(it) }
        }

        // The same encoded hash text is both signed and stored in PayloadHeader.
        val x2 = x.hash().encode()

        val qual = locator.crypto
            .sign(x2.toByteArray(Charsets.UTF_8)).encode()

        val enc = PayloadHeader(qualX.await(), x2, zip)
        val sig = PayloadIntegrity(qual)

        val sh = Payload(qualB.await(), enc, sig)


        return locator.serializer.stringify(sh).toByteArray(Charsets.UTF_8)
    }
}
