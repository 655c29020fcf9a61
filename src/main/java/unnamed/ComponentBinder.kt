/*
 * Implements many callback interfaces in one class, and the constructor's marker decides which
 * behaviour each method takes; marker is the only state and never changes. Each method switches on
 * marker on its own, so one value means different things per method: marker 3 parses AES-GCM keys
 * in parseKey but returns a scheduled executor in create. Callers must build each instance with
 * the marker that fits the role they register it for, since nothing checks that pairing. Methods
 * that do not read marker, such as process, onApplyInsets and the SuccessContinuation then, act
 * the same for every instance.
 */
package unnamed

import android.os.Build
import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.concurrent.ScheduledExecutorService

// One class serving many callbacks; marker selects the behaviour of each instance.
class ComponentBinder(
    val marker: Int
) : RegistrarProcessor,
    PayloadTransformer,
    SerializedKeyParser,
    WindowInsetsHandler,
    ComponentCreator,
    EventSink,
    ContainerFactory,
    Continuation<Any?, Int>,
    SuccessContinuation<Any?, Any?>,
    TaskResultCallback,
    OnCompleteListener<Any?> {

    /**
     * Ignores its input and returns an already-completed task holding null, so a chained step
     * resolves at once without further work.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(null)
    }

    /**
     * Maps a finished task, successful or not, to a fixed code without reading it: 403 for marker
     * 14 and -1 for every other marker.
     */
    override fun then(task: Task<Any?>): Int {
        return when (marker) {
            14 -> 403
            else -> -1
        }
    }

    /**
     * Returns the registrar's component list; no filtering happens here.
     */
    override fun process(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    /**
     * Turns a message into bytes. The cast chosen by marker must match the argument's real type,
     * or a ClassCastException is thrown.
     */
    override fun apply(desc: Any?): Any {
        when (marker) {
            13 -> {
                // Marker 13 serialises a session event record to JSON text and returns that text's
                // UTF-8 bytes.
                val event = desc as SessionEventRecord
                return SessionEventJson.encoder.encode(event).toByteArray(Charset.forName("UTF-8"))
            }

            else -> {
                val message = desc as EncodableMessage
                val encoder = MessageEncoders.instance
                val output = ByteArrayOutputStream()
                try {
                    encoder.encodeTo(message, output)
                } catch (e: IOException) {
                    // ignored: the output is an in-memory stream
                }

                // If encodeTo threw IOException, whatever bytes were written before the failure
                // are still returned, possibly none.
                return output.toByteArray()
            }
        }
    }

    /**
     * Rebuilds a typed key object from a serialized proto key, with marker choosing the algorithm;
     * any marker other than 3, 7, 11, 15 or 20 is treated as HMAC. Each branch follows the same
     * order: check the type URL, parse the proto, require version 0, validate sizes, map the
     * output prefix type, then build the key from bytes copied through the access token plus the
     * key's id requirement.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: SerializedData): ParsedKey {
        val access = SecretAccessToken.token
        val key = serialization as ProtoSerializedKey
        when (marker) {
            3 -> {
                // The type URL check sits outside the try, so a mismatch escapes as
                // IllegalArgumentException and not as GeneralSecurityException.
                if (key.typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
                }
                try {
                    val proto = AesGcmKeyProto.parseFrom(key.value, ProtoExtensions.emptyRegistry())
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val size = proto.keyValue().size()
                    // A 20-byte key fails here. InvalidAlgorithmParameterException is a
                    // GeneralSecurityException subclass, so it passes through the
                    // ProtoParseException catch below unchanged.
                    if (size != 16 && size != 24 && size != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                size
                            )
                        )
                    }
                    val prefixType = key.prefixType
                    // Mapping goes by the enum's ordinal: ordinals 2 and 4 both give CRUNCHY, and
                    // any other unlisted ordinal is rejected. The error message reports the prefix
                    // type's number, not its ordinal.
                    val variant = when (prefixType.ordinal) {
                        1 -> AesGcmVariant.TINK
                        2 -> AesGcmVariant.CRUNCHY
                        3 -> AesGcmVariant.NO_PREFIX
                        4 -> AesGcmVariant.CRUNCHY
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
                    }
                    // Key size comes from the proto's key bytes; for example, a 32-byte key value
                    // gives AesGcmParams(32, 12, 16, variant).
                    val params = AesGcmParams(size, 12, 16, variant)
                    val builder = KeyBuilder(null as AesGcmBuilderTag?)
                    builder.parameters = params
                    builder.keyBytes = SecretByteArray.copyFrom(proto.keyValue().toBytes(), access)
                    builder.extra = key.idRequirement
                    return builder.buildAesGcmKey()
                } catch (e: ProtoParseException) {
                    // Only proto parse failures are converted here, and the original exception is
                    // not attached as the cause.
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }

            7 -> {
                if (key.typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
                }
                try {
                    val proto = AesGcmSivKeyProto.parseFrom(key.value, ProtoExtensions.emptyRegistry())
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val paramsBuilder = ParamsBuilder(0)
                    val size = proto.keyValue().size()
                    // Unlike the AES-GCM branch, this one accepts only 16- or 32-byte keys, so a
                    // 24-byte key is rejected here.
                    if (size != 16 && size != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                size
                            )
                        )
                    }
                    paramsBuilder.keySize = size
                    val prefixType = key.prefixType
                    paramsBuilder.variant = when (prefixType.ordinal) {
                        1 -> AesGcmSivVariant.TINK
                        2 -> AesGcmSivVariant.CRUNCHY
                        3 -> AesGcmSivVariant.NO_PREFIX
                        4 -> AesGcmSivVariant.CRUNCHY
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
                    }
                    val params = paramsBuilder.buildAesGcmSivParams()
                    val builder = KeyBuilder(null as AesGcmSivBuilderTag?)
                    builder.parameters = params
                    builder.keyBytes = SecretByteArray.copyFrom(proto.keyValue().toBytes(), access)
                    builder.extra = key.idRequirement
                    return builder.buildAesGcmSivKey()
                } catch (e: ProtoParseException) {
                    throw GeneralSecurityException("Parsing AesGcmSivKey failed")
                }
            }

            11 -> {
                if (key.typeUrl != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
                    throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val proto = ChaChaKeyProto.parseFrom(key.value, ProtoExtensions.emptyRegistry())
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val prefixType = key.prefixType
                    val variant = when (prefixType.ordinal) {
                        1 -> ChaChaVariant.TINK
                        2 -> ChaChaVariant.CRUNCHY
                        3 -> ChaChaVariant.NO_PREFIX
                        4 -> ChaChaVariant.CRUNCHY
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
                    }
                    // This branch reads no key size itself. create receives the prefix variant,
                    // the copied key bytes and the id requirement.
                    return ChaChaPolyKey.create(
                        variant,
                        SecretByteArray.copyFrom(proto.keyValue().toBytes(), access),
                        key.idRequirement
                    )
                } catch (e: ProtoParseException) {
                    throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
                }
            }

            15 -> {
                if (key.typeUrl != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val proto = XChaChaKeyProto.parseFrom(key.value, ProtoExtensions.emptyRegistry())
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val prefixType = key.prefixType
                    val variant = when (prefixType.ordinal) {
                        1 -> XChaChaVariant.TINK
                        2 -> XChaChaVariant.CRUNCHY
                        3 -> XChaChaVariant.NO_PREFIX
                        4 -> XChaChaVariant.CRUNCHY
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
                    }
                    return XChaChaPolyKey.create(
                        variant,
                        SecretByteArray.copyFrom(proto.keyValue().toBytes(), access),
                        key.idRequirement
                    )
                } catch (e: ProtoParseException) {
                    throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                }
            }

            20 -> {
                if (key.typeUrl != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
                }
                try {
                    val proto = AesCmacKeyProto.parseFrom(key.value, ProtoExtensions.emptyRegistry())
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val paramsBuilder = KeyBuilder(null as CmacParamsBuilderTag?)
                    // Key and tag sizes are taken straight from the proto, and the prefix mapping
                    // is delegated to AesCmacSerialization instead of the inline when used above.
                    // Any IllegalArgumentException raised inside this try is rethrown below as
                    // GeneralSecurityException.
                    paramsBuilder.setKeySize(proto.keyValue().size())
                    paramsBuilder.setTagSize(proto.params().tagSize())
                    paramsBuilder.extra = AesCmacSerialization.toVariant(key.prefixType)
                    val params = paramsBuilder.buildAesCmacParams()
                    val builder = KeyBuilder(null as CmacKeyBuilderTag?)
                    builder.parameters = params
                    builder.keyBytes = SecretByteArray.copyFrom(proto.keyValue().toBytes(), access)
                    builder.extra = key.idRequirement
                    return builder.buildAesCmacKey()
                } catch (e: ProtoParseException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }

            else -> {
                // This fallback branch serves every unlisted marker. Its type URL check is still
                // outside the try, so a mismatch stays an IllegalArgumentException.
                if (key.typeUrl != "type.googleapis.com/google.crypto.tink.HmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
                }
                try {
                    val proto = HmacKeyProto.parseFrom(key.value, ProtoExtensions.emptyRegistry())
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val paramsBuilder = MultiBuilder(17)
                    paramsBuilder.keySize = proto.keyValue().size()
                    paramsBuilder.tagSize = proto.params().tagSize()
                    // The hash type and prefix variant are converted through HmacSerialization
                    // helpers, and a failing conversion that throws IllegalArgumentException is
                    // caught below.
                    paramsBuilder.hashType = HmacSerialization.toHashType(proto.params().hashType())
                    paramsBuilder.variant = HmacSerialization.toVariant(key.prefixType)
                    val params = paramsBuilder.buildHmacParams()
                    val builder = KeyBuilder(null as HmacKeyBuilderTag?)
                    builder.parameters = params
                    builder.keyBytes = SecretByteArray.copyFrom(proto.keyValue().toBytes(), access)
                    builder.extra = key.idRequirement
                    return builder.buildHmacKey()
                } catch (e: ProtoParseException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        }
    }

    /**
     * Does nothing for every marker.
     */
    override fun onEvent(event: CallbackEvent) {
    }

    /**
     * Applies the view's default inset handling first, then returns a copy whose top inset is
     * zeroed while left, right and bottom are kept. For example, insets (0, 24, 0, 48) become (0,
     * 0, 0, 48).
     */
    override fun onApplyInsets(v: View, insets: InsetsCompat): InsetsCompat {
        val res = ViewInsetsHelper.onApplyWindowInsets(v, insets)
        val result: InsetsCompat
        // On API 30 and above, type-1 insets are read and rebuilt through a builder; older
        // versions replace the system window insets directly with the same top-zeroed values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsCompatBuilder = res.impl.getInsets(1)

            val builder: InsetsBuilderImpl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsBuilderImpl30(res)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                InsetsBuilderImpl29(res)
            } else {
                InsetsBuilderImpl20(res)
            }

            builder.setInsets(
                1,
                InsetValues.of(
                    insetsCompatBuilder.left,
                    0,
                    insetsCompatBuilder.right,
                    insetsCompatBuilder.bottom
                )
            )

            result = builder.build()
        } else {
            result = res.replaceSystemInsets(res.systemLeft(), 0, res.systemRight(), res.systemBottom())
        }

        return result
    }

    /**
     * Serves as the component factory: marker selects which registrar factory result or shared
     * executor is returned, and markers above 14 fall through to FirebaseSessionsRegistrar.b.
     */
    override fun create(container: ComponentProvider): Any? {
        return when (marker) {
            0 -> AbtRegistrar.a(container)
            // Markers 1 to 3 read lazily held executors and cast them to ScheduledExecutorService;
            // the cast throws if the held value is another type.
            1 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            2 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            3 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            4 -> MainThreadExecutor.INSTANCE
            5 -> TransportRegistrar.c(container)
            6 -> TransportRegistrar.b(container)
            7 -> TransportRegistrar.a(container)
            8 -> FirebaseInstallationsRegistrar.a(container)
            9 -> {
                val versions = container.setOf(QualifiedType.of(LibraryVersionInfo::class.java))
                // lazily created shared registry, double-checked under the class lock
                val registry = VersionRegistry.instance ?: synchronized(VersionRegistry::class.java) {
                    VersionRegistry.instance ?: VersionRegistry(0).also { VersionRegistry.instance = it }
                }
                // A new publisher is built on each call, but all publishers share the single
                // registry instance.
                UserAgentPublisher(versions, registry)
            }
            10 -> FirebaseSessionsRegistrar.f(container)
            11 -> FirebaseSessionsRegistrar.e(container)
            12 -> FirebaseSessionsRegistrar.d(container)
            13 -> FirebaseSessionsRegistrar.c(container)
            14 -> FirebaseSessionsRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    /**
     * Refreshes one remote-config flag, chosen by marker, once a fetch task completes. A failed
     * task writes the default value, so the flag is updated on every completion.
     */
    override fun onComplete(task: Task<Any?>) {
        when (marker) {
            0 -> {
                val successful = task.isSuccessful
                val carouselView = RemoteFlags.carouselView
                if (successful) {
                    val style = RemoteConfigAccess.get(RemoteConfigAccess.config(), "carousel_view").asString()
                    // Only two styles are kept; any other value falls back to
                    // full_bleed_no_button. For example, card_with_button is stored as is, while
                    // grid is replaced.
                    if (style != "full_bleed_with_button" && style != "card_with_button") {
                        carouselView.update("full_bleed_no_button")
                    } else {
                        carouselView.update(style)
                    }
                } else {
                    carouselView.update("full_bleed_no_button")
                }
            }

            1 -> {
                val successful = task.isSuccessful
                val visitTracker = RemoteFlags.visitTracker
                if (successful) {
                    val value = RemoteConfigAccess.get(RemoteConfigAccess.config(), "offers_visitTracker").asString()
                    // The match is exact and case-sensitive: only the string true enables the
                    // tracker, so True or 1 disables it.
                    if (value == "true") {
                        visitTracker.update(true)
                    } else {
                        visitTracker.update(false)
                    }
                } else {
                    visitTracker.update(false)
                }
            }

            else -> {
                // Every marker other than 0 and 1 updates the share-offer flag, using the same
                // exact-true rule.
                val successful = task.isSuccessful
                val shareOffer = RemoteFlags.shareOffer
                if (successful) {
                    val value = RemoteConfigAccess.get(RemoteConfigAccess.config(), "share_offer").asString()
                    if (value == "true") {
                        shareOffer.update(true)
                    } else {
                        shareOffer.update(false)
                    }
                } else {
                    shareOffer.update(false)
                }
            }
        }
    }
}
