/*
 * Runs one of six key or archive operations chosen by type, with the three untyped arguments cast
 * to the types that operation needs. Type 0 extracts a zip stream, 1 stores a key record in a
 * manager's cache and writes it, and 2 submits a callable to an executor wrapped with a callback.
 * Types 3 and 4 open a token session and build a key, or a key store entry, for a slot, and type 5
 * decrypts data with such a key. Any other type performs key agreement against an EC public key. A
 * failed cast throws ClassCastException from call.
 */
package unnamed

import android.content.Context
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.RSAPublicKeySpec
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream

class KeyTask(val type: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?) :
    Callable<Any> {
    @Throws(Exception::class)
    override fun call(): Any? {
        when (type) {
            0 -> return ZipExtractor.extract(
                arg1 as Context,
                arg2 as ZipInputStream,
                (arg3 as String)
            )

            1 -> {
                val mgr = arg2 as KeyManager
                val rec = arg3 as KeyRecord
                // The record goes into the cache before the writer persists it.
                mgr.cache.put(rec)
                (mgr.writer as KeyWriter).write(rec)
                return null
            }

            2 -> {
                val holder = arg1 as ExecutorHolder
                val task = arg2 as Callable<*>
                val cb = arg3 as CallableHolder
                // Returns the executor's future for the wrapped task rather than the task's
                // result.
                return holder.executor.submit(DispatchRunnable2(26, task, cb))
            }

            3 -> {
                val session = arg1 as TokenSession
                val slot = arg2 as KeySlot
                val pw = arg3 as CharArray?
                val timeout = SessionConstants.SESSION_TIMEOUT
                val secureElem = session.open() as SecureElement
                val fmt = secureElem.info
                // Non-legacy formats take the public key from the slot's certificate; legacy ones
                // rebuild it from the stored key data.
                if (!SecureElement.KEY_TYPE_CHECKER.isLegacy(fmt)) {
                    val certObj = secureElem.getCertificate(slot)
                    return SecureKey.create(certObj!!.publicKey, slot, pw)
                }
                val keyData = secureElem.readKeyData(slot)
                val params = keyData.params as KeyParameters
                val tlvMap = DataFetcher.parseTlv(keyData.encoded as ByteArray)
                val pubKey: PublicKey = try {
                    if (params.details.type === KeyType.RSA) {
                        // RSA keys are built from TLV tag 0x82 as the exponent and 0x81 as the
                        // modulus, both read as unsigned; other types use the bytes under tag
                        // 0x86.
                        val exp = BigInteger(1, tlvMap[0x82] as ByteArray)
                        val mod = BigInteger(1, tlvMap[0x81] as ByteArray)
                        KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(mod, exp))
                    } else {
                        SecureElement.buildPublicKey(params, tlvMap[0x86] as ByteArray)
                    }
                } catch (e: NoSuchAlgorithmException) {
                    // Missing algorithm support or a bad key spec is rethrown unchecked.
                    throw RuntimeException(e)
                } catch (e: InvalidKeySpecException) {
                    throw RuntimeException(e)
                }
                return SecureKey.create(pubKey, slot, pw)
            }

            4 -> {
                // TokenSession, KeySlot, KeyStore.ProtectionParameter → KeyStore.Entry
                val session = arg1 as TokenSession
                val slot = arg2 as KeySlot
                val prot = arg3 as KeyStore.ProtectionParameter
                val timeout = SessionConstants.SESSION_TIMEOUT
                val secureElem = session.open() as SecureElement
                val cert = secureElem.getCertificate(slot)
                // Only password protection supplies a password; any other protection parameter
                // leaves it null.
                val pwVal = if (prot is KeyStore.PasswordProtection) prot.password else null
                // Both branches pair the key with the slot's certificate as a one-element chain.
                if (SecureElement.KEY_TYPE_CHECKER.isLegacy(secureElem.info)) {
                    val keyMaterial = secureElem.readKeyData(slot)
                    val kp = keyMaterial.params as KeyParameters
                    val tlv = DataFetcher.parseTlv(keyMaterial.encoded as ByteArray)
                    val pub: PublicKey = try {
                        if (kp.details.type === KeyType.RSA) {
                            val mod = BigInteger(1, tlv[0x81] as ByteArray)
                            val exp = BigInteger(1, tlv[0x82] as ByteArray)
                            KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(mod, exp))
                        } else {
                            SecureElement.buildPublicKey(kp, tlv[0x86] as ByteArray)
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(e)
                    } catch (e: InvalidKeySpecException) {
                        throw RuntimeException(e)
                    }
                    val sk = SecureKey.create(pub, slot, pwVal)
                    return KeyStore.PrivateKeyEntry(sk, arrayOf(cert))
                } else {
                    val keyObj = SecureKey.create(cert!!.publicKey, slot, pwVal)
                    return KeyStore.PrivateKeyEntry(keyObj, arrayOf(cert))
                }
            }

            5 -> {
                // SecureKey, TokenSession, ByteArray
                val keyObj = arg1 as SecureKey
                val session = arg2 as TokenSession
                var data = arg3 as ByteArray
                val secureElem = session.open() as SecureElement
                val pw = keyObj.password
                // The session is authenticated only when the key carries a password.
                if (pw != null) {
                    secureElem.authenticate(pw)
                }
                val kp = keyObj.params as KeyParameters
                val det = kp.details
                // The payload is sized to the key length in bytes: for a 256-bit key maxLen is 32.
                val maxLen = det.size / 8
                if (data.size > maxLen) {
                    // An oversized payload is an error for every type except EC, where it is cut
                    // to maxLen; a 40-byte EC input keeps its first 32 bytes.
                    if (det.type !== KeyType.EC) {
                        throw IllegalArgumentException("Payload too large for key")
                    }
                    data = data.copyOf(maxLen)
                } else if (data.size < maxLen) {
                    // Shorter data is left-padded with zeros, so 20 bytes for a 32-byte key gain
                    // 12 leading zero bytes.
                    val padded = ByteArray(maxLen)
                    System.arraycopy(data, 0, padded, maxLen - data.size, data.size)
                    data = padded
                }
                val logger = SecureElement.LOG
                val slot = keyObj.slot
                CameraUtils.info(
                    4,
                    logger,
                    "Decrypting data with key in slot {} of type {}",
                    slot,
                    kp
                )
                // The false flag selects decryption as opposed to the key agreement path.
                return secureElem!!.transform(slot, kp, data, false)
            }

            else -> {
                // EcSecureKey, TokenSession, ECPublicKey
                val ecKey = arg1 as EcSecureKey
                val session = arg2 as TokenSession
                val targetPub = arg3 as ECPublicKey
                val secureElem = session.open() as SecureElement
                val pw = ecKey.password
                if (pw != null) {
                    secureElem.authenticate(pw)
                }
                // Parameters come from the peer's public key, so its curve size sets the
                // coordinate width.
                val kp = KeyParameters.fromPublicKey(targetPub)
                val byteSize = kp.details.size / 8
                val logger = SecureElement.LOG
                val slot = ecKey.slot
                CameraUtils.info(
                    4,
                    logger,
                    "Performing key agreement with key in slot {} of type {}",
                    slot,
                    kp
                )
                // Uncompressed EC point: 0x04 || X || Y
                val point = ByteBuffer.allocate(1 + 2 * byteSize)
                // The point is 1 + 2 × byteSize bytes; a 256-bit curve gives 65 bytes, each
                // coordinate padded to 32.
                point.put(4.toByte())
                point.put(SecureElement.toFixedBytes(byteSize, targetPub.w.affineX))
                point.put(SecureElement.toFixedBytes(byteSize, targetPub.w.affineY))
                return secureElem!!.transform(slot, kp, point.array(), true)
            }
        }
    }
}
