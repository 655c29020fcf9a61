/*
 * Several unrelated operations share one class, and each chooses its behaviour from the mutable
 * mode field: capture image packets (modes 5 to 8), executor-backed task dispatchers (0 to 3),
 * Android Keystore key generation and encryption (0 and 1), JSON validation and pass-through input
 * wrappers. For images, mode 8 turns a capture input into a FramePacket, mode 5 compresses a
 * bitmap packet to JPEG, and modes 6 and 7 go through transform. encryptWithKeyEntry in mode 0
 * expects a secret-key entry, such as the AES key that generateKey makes in mode 0, and in mode 1
 * a private-key entry such as the RSA pair from mode 1. Because mode is a public var, changing it
 * on one of the shared instances changes the result for every caller that holds that instance.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.ImageReader
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.method.KeyListener
import android.util.Size
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.camera.core.ImageProcessingUtil
import androidx.databinding.a
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal
import org.json.JSONObject

/** Each method behaves according to [mode]; the shared instances cover modes 0 to 3. */
class MultiModeHelper(@JvmField var mode: Int) : ImageOperation, ImageTransform, InstanceFactory, ColorParser, ListenerFactory {

    /**
     * Ignores dummy and collapses every mode other than 1 to 0; for example (3, 7) gives mode 0,
     * so this constructor can never reach the image modes.
     */
    constructor(mode: Int, dummy: Int) : this(if (mode != 1) 0 else 1)

    companion object {
        @JvmField
        val MAIN = MultiModeHelper(0)
        @JvmField
        val ALT = MultiModeHelper(1)
        @JvmField
        val THIRD = MultiModeHelper(2)
        @JvmField
        val FOURTH = MultiModeHelper(3)

        @JvmStatic
        fun isValidJson(jsonString: String): Boolean {
            // An empty string is rejected before parsing is attempted.
            if (jsonString.isEmpty()) return false
            // JSONObject throws on anything that is not a single JSON object, so a top-level array
            // such as "[1]" also yields false.
            return try {
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Modes other than 5 to 8 return obj untouched; within those modes, obj must have the type
     * that mode expects or the cast throws ClassCastException.
     */
    override fun applyWithExcludedHosts(obj: Any?): Any? {
        return when (mode) {
            5 -> {
                val request = obj as CompressRequest
                val packet = request.packet
                val output = ByteArrayOutputStream()
                val bmp = packet.data as Bitmap
                // Encodes at the caller's quality, and the new packet keeps the source size, crop,
                // rotation and transform but is tagged with format 256, the JPEG format.
                bmp.compress(Bitmap.CompressFormat.JPEG, request.quality, output)
                val bytes = output.toByteArray()
                // A packet without exif fails here with NullPointerException.
                val exif = Objects.requireNonNull(packet.exif)
                FramePacket(bytes, exif, 256, packet.size, packet.cropRect, packet.rotationDegrees, packet.transform, packet.captureResult)
            }
            6 -> transform(obj as FramePacket)
            7 -> transform(obj as FramePacket)
            8 -> {
                val input = obj as CaptureInput
                val image = input.image
                var exif: ExifInfo? = null
                val isJpeg = image.format == 256
                if (isJpeg) {
                    try {
                        exif = ExifInfo.fromImage(image)
                        // Reading EXIF moves the first plane's buffer position, so it is rewound
                        // to let later readers see the JPEG from its start.
                        image.planes()[0].buffer().rewind()
                    } catch (e: IOException) {
                        throw ErrorResponse(1, "Failed to extract EXIF data.", e)
                    }
                }
                // When ExifRotationQuirk is present, EXIF is never used to re-derive geometry and
                // the request's values are used as given.
                val hasQuirk = DeviceQuirkList.quirks.get(ExifRotationQuirk::class.java) != null
                val needsExif = if (hasQuirk) {
                    CaptureDefaults.defaultConfig
                    false
                } else {
                    image.format == 256
                }
                
                val request = input.request
                // Pass-through inputs skip the rotation remapping even for JPEG.
                if (needsExif && !input.passThrough) {
                    Checks.checkNotNull(exif, "JPEG image must have exif.")
                    val croppedSize = Size(image.width, image.height)
                    // The request rotation minus the rotation already recorded in EXIF; for
                    // example 90 requested with EXIF 0 leaves 90 still to apply.
                    val relativeRotation = request.rotationDegrees - exif!!.rotation()
                    
                    // Normalises into 0..359 before the sideways test, so -90 becomes (-90 + 360)
                    // % 360 = 270; a sideways angle swaps the dimensions, turning 640x480 into
                    // 480x640.
                    val postRotationSize = if (RotationMath.isSideways((relativeRotation % 360 + 360) % 360)) {
                        Size(croppedSize.height, croppedSize.width)
                    } else {
                        croppedSize
                    }
                    
                    val surfaceToBuffer = RotationMath.rotationMatrix(relativeRotation, RectF(0f, 0f, croppedSize.width.toFloat(), croppedSize.height.toFloat()), RectF(0f, 0f, postRotationSize.width.toFloat(), postRotationSize.height.toFloat()), false)
                    val bufferCropRect = RectF(request.cropRect)
                    // Moves the request crop rect from surface coordinates into buffer
                    // coordinates; rotation can leave left greater than right, so sort restores a
                    // valid rect before rounding to integers.
                    surfaceToBuffer.mapRect(bufferCropRect)
                    bufferCropRect.sort()
                    val integerBufferCropRect = Rect()
                    bufferCropRect.round(integerBufferCropRect)
                    val rotationDegrees = exif.rotation()
                    val matrix = Matrix(request.transform)
                    // Applies the request's own transform first and then the surface-to-buffer
                    // mapping.
                    matrix.postConcat(surfaceToBuffer)
                    val sourceImageProxyInfo = image.frameInfo() as DelegatingFrameSource
                    image.format
                    val packetInfo = image.format
                    FramePacket(image, exif, packetInfo, postRotationSize, integerBufferCropRect, rotationDegrees, matrix, sourceImageProxyInfo.source)
                } else {
                    // Without remapping, the request's crop, rotation and transform pass through
                    // and the size is the raw image size.
                    val sourceRect = request.cropRect
                    val sourceImageProxyInfo = image.frameInfo() as DelegatingFrameSource
                    val bufferSize = Size(image.width, image.height)
                    // A JPEG must still carry Exif here; other formats may have none.
                    if (image.format == 256) {
                        Checks.checkNotNull(exif, "JPEG image must have Exif.")
                    }
                    val packetInfo = image.format
                    FramePacket(image, exif, packetInfo, bufferSize, sourceRect, request.rotationDegrees, request.transform, sourceImageProxyInfo.source)
                }
            }
            else -> obj
        }
    }

    @Throws(ErrorResponse::class)
    fun transform(input: FramePacket): FramePacket {
        return when (mode) {
            6 -> {
                // The crop rect is in the JPEG's full-image coordinates, so only that region is
                // decoded.
                val region = input.cropRect
                val imageData = input.data as ByteArray
                val decoder = try {
                    BitmapRegionDecoder.newInstance(imageData, 0, imageData.size, false)
                } catch (e: IOException) {
                    throw ErrorResponse(1, "Failed to decode JPEG.", e)
                }

                val bitmap = try {
                    decoder.decodeRegion(region, BitmapFactory.Options())
                } finally {
                    decoder.recycle()
                }
                val exif = Objects.requireNonNull(input.exif)
                // The bitmap is already the cropped region, so its crop rect becomes its full
                // bounds.
                val bitmapRect = Rect(0, 0, bitmap.width, bitmap.height)
                val appliedEffects = RotationMath.baseRect
                // Shifting by the crop origin keeps the transform mapping onto the cropped bitmap;
                // for example, a region starting at (100, 50) moves every point by (-100, -50).
                val matrix = Matrix(input.transform).apply {
                    postTranslate(-region.left.toFloat(), -region.top.toFloat())
                }
                FramePacket(bitmap, exif, 42, Size(bitmap.width, bitmap.height), bitmapRect, input.rotationDegrees, matrix, input.captureResult)
            }
            else -> {
                // Any mode other than 6, including mode 7, lands here: an ImageReader sized to the
                // packet with format 256 and at most two images backs the frame processor that
                // receives the JPEG bytes.
                val pixelInfo = ImageReaderAdapter(ImageReader.newInstance(input.size.width, input.size.height, 256, 2))
                val frameProcessor = FrameProcessor(pixelInfo)
                val updatedImage = ImageProcessingUtil.b(frameProcessor, input.data as ByteArray)
                // The processor is released before the result is checked, so a null result still
                // frees the reader.
                frameProcessor.release()
                Objects.requireNonNull(updatedImage)
                val exif = Objects.requireNonNull(input.exif)
                val wrappedImage = updatedImage as WrappedImage
                val size = Size(wrappedImage.width, wrappedImage.height)
                wrappedImage.format
                // Size and format come from the processed image, while crop, rotation, transform
                // and capture result are carried over from the input packet.
                FramePacket(updatedImage, exif, wrappedImage.format, size, input.cropRect, input.rotationDegrees, input.transform, input.captureResult)
            }
        }
    }

    /**
     * Ignores mode and returns the listener of a fresh PropertyListenerHolder.
     */
    override fun createListener(binder: a, subView: Int, forwardReferenceSourcesQueue: ReferenceQueue<*>): WeakListenerRef {
        return PropertyListenerHolder(binder, subView, forwardReferenceSourcesQueue, 1).listener
    }

    fun onStateChanged(data: Boolean) {
    }

    override fun createInstance(scope: ComponentLookup): Any? {
        return when (mode) {
            // Every branch delegates to executorDispatcher, where the real mode choice happens.
            0 -> executorDispatcher(scope)
            1 -> executorDispatcher(scope)
            2 -> executorDispatcher(scope)
            else -> executorDispatcher(scope)
        }
    }

    /**
     * Mode 0 resolves the background executor, 1 the lightweight one, 2 the blocking one, and any
     * other mode the UI-thread executor, each looked up by qualifier plus Executor type.
     */
    fun executorDispatcher(scope: ComponentLookup): TaskDispatcher {
        return when (mode) {
            0 -> ExecutorDispatchers.fromExecutor(scope.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)))
            1 -> ExecutorDispatchers.fromExecutor(scope.get(QualifiedKey(LightweightQualifier::class.java, Executor::class.java)))
            2 -> ExecutorDispatchers.fromExecutor(scope.get(QualifiedKey(BlockingQualifier::class.java, Executor::class.java)))
            else -> ExecutorDispatchers.fromExecutor(scope.get(QualifiedKey(UiThreadQualifier::class.java, Executor::class.java)))
        }
    }

    /**
     * Returns the listener unchanged; null stays null.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        return keyListener
    }

    /**
     * Returns the connection unchanged; editorInfo is not read.
     */
    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        return inputConnection
    }

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    fun generateKey(helper: MultiModeHelper, keyId: String, context: Context) {
        when (mode) {
            // Mode 0 stores a 256-bit AES key for CBC with PKCS7 padding under keyId, and it can
            // encrypt only until one year from now; modes other than 0 and 1 generate nothing.
            0 -> {
                val twoYears = Calendar.getInstance()
                twoYears.add(Calendar.YEAR, 1)
                val keyGeneratorSpecBuilder = KeyGenParameterSpec.Builder(keyId, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setKeySize(256)
                    .setKeyValidityForOriginationEnd(twoYears.time)
                val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                keyGenerator.init(keyGeneratorSpecBuilder.build())
                keyGenerator.generateKey()
            }
            1 -> {
                val twoYears = Calendar.getInstance()
                twoYears.add(Calendar.YEAR, 1)
                // Mode 1 creates a 2048-bit RSA pair under keyId with a self-signed certificate
                // named CN=keyId, serial 10, valid from now until one year ahead.
                val keyGenerator = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(keyId)
                    .setSubject(X500Principal(StringFormatter.concat("CN=", keyId)))
                    .setStartDate(Date())
                    .setEndDate(twoYears.time)
                    .setSerialNumber(BigInteger.TEN)
                    .setKeySize(2048)

                KeyPairGenerator.getInstance("RSA", "AndroidKeyStore").apply {
                    initialize(keyGenerator.build())
                    generateKeyPair()
                }
            }
            else -> {

            }
        }
    }

    @Throws(
        InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class,
        CertificateNotYetValidException::class, BadPaddingException::class, IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptWithKeyEntry(helper: MultiModeHelper, sdkVersion: Int, keyEntry: KeyStore.Entry, data: ByteArray): ByteArray {
        return when (mode) {
            0 -> {
                // The keystore picks a random IV during init, and the IV must be kept for
                // decryption.
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "AndroidKeyStoreBCWorkaround")
                cipher.init(Cipher.ENCRYPT_MODE, (keyEntry as KeyStore.SecretKeyEntry).secretKey)
                val iv = cipher.iv
                val encData = cipher.doFinal(data)

                // Output is the IV followed by the ciphertext; for example, 20 bytes of data pad
                // to 32, and with the 16-byte AES IV the result is 48 bytes, so a reader must
                // split off the first 16 bytes.
                val result = ByteArray(iv.size + encData.size)
                System.arraycopy(iv, 0, result, 0, iv.size)
                System.arraycopy(encData, 0, result, iv.size, encData.size)
                result
            }
            1 -> {
                // The provider depends on the SDK version passed in: below 23 it is
                // AndroidOpenSSL, otherwise the keystore workaround provider.
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", if (sdkVersion < 23) "AndroidOpenSSL" else "AndroidKeyStoreBCWorkaround")
                (keyEntry as KeyStore.PrivateKeyEntry).let {
                    val x509Certificate = keyEntry.certificate as X509Certificate
                    try {
                        // An expired certificate is turned into InvalidKeyException, while a
                        // not-yet-valid one propagates as CertificateNotYetValidException.
                        x509Certificate.checkValidity()
                    } catch (e: CertificateExpiredException) {
                        throw InvalidKeyException(e)
                    }
                    // Encrypts with the certificate's public key; with a 2048-bit key the output
                    // is 256 bytes, and PKCS1 padding limits the input to 245 bytes.
                    cipher.init(Cipher.ENCRYPT_MODE, x509Certificate.publicKey)
                    cipher.doFinal(data)
                }
            }
            else -> data
        }
    }
}
