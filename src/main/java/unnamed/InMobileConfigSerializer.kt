/*
 * Reads and writes InMobileConfig as a structure of seven elements, in which accountID and
 * serverKeys are required and the other five are optional. The descriptor, childSerializers and
 * deserialize share one element order, indexed 0 to 6. deserialize gathers values into locals
 * while setting one bit per element in seen1, then builds InMobileConfig from the mask and the
 * values. serialize hands its work to write$Self.
 */
package unnamed

import com.belnevio.InMobileConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer of [InMobileConfig].
 */
@OptIn(InternalSerializationApi::class)
object InMobileConfigSerializer : GeneratedSerializer<InMobileConfig> {
    /**
     * The position of each addElement call is the element index used in childSerializers and
     * deserialize, so all three must stay in step. The flag marks the element as optional: false
     * for the first two elements, true for the rest.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belnevio.InMobileConfig", this, 7).apply {
        addElement("accountID", false)
        addElement("serverKeys", false)
        addElement("appID", true)
        addElement("advertisingID", true)
        addElement("registerURL", true)
        addElement("logURL", true)
        addElement("sigListUpdateInterval", true)
    }

    /**
     * Holds one serializer per descriptor index. Element 0 is a non-null String, element 1 uses
     * InMobileServerKeysSerializer, elements 2 to 5 are nullable Strings and element 6 is a
     * nullable Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        InMobileServerKeysSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): InMobileConfig {
        // Bit n is set once element n has been read. For example, input holding only accountID and
        // appID gives 0b101 = 5.
        var seen1 = 0
        var local0: kotlin.String? = null
        var local1: com.belnevio.InMobileServerKeys? = null
        var local2: kotlin.String? = null
        var local3: kotlin.String? = null
        var local4: kotlin.String? = null
        var local5: kotlin.String? = null
        var local6: kotlin.Int? = null
        decoder.decodeStructure(descriptor) {
            // Formats that promise every element in order take this branch. It reads all seven
            // elements without index lookups and sets every bit, giving 0b1111111 = 127.
            if (decodeSequentially()) { /*sequential decoding*/
                local0 = decodeStringElement(descriptor, 0)
                seen1 = seen1 or 0b1
                local1 = decodeSerializableElement(descriptor, 1, InMobileServerKeysSerializer)
                seen1 = seen1 or 0b10
                local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer())

                seen1 = seen1 or 0b100
                local3 = decodeNullableSerializableElement(descriptor, 3, String.serializer())

                seen1 = seen1 or 0b1000

                local4 = decodeNullableSerializableElement(descriptor, 4, String.serializer())

                seen1 = seen1 or 0b10000

                local5 = decodeNullableSerializableElement(descriptor, 5, String.serializer())

                seen1 = seen1 or 0b100000

                local6 = decodeNullableSerializableElement(descriptor, 6, Int.serializer())

                seen1 = seen1 or 0b1000000
            } else {
                // Otherwise elements may come in any order or be missing, so the loop reads
                // indices until DECODE_DONE.
                while (true) {
                    // Any index outside 0 to 6 raises UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            local0 = decodeStringElement(descriptor, 0)
                            seen1 = seen1 or 0b1
                        }
                        1 -> {
                            // The earlier value is handed back so that, where the format supports
                            // it, a repeated element can be merged with it.
                            local1 = decodeSerializableElement(descriptor, 1, InMobileServerKeysSerializer, local1)
                            seen1 = seen1 or 0b10
                        }
                        2 -> {
                            local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                            seen1 = seen1 or 0b100
                        }
                        3 -> {
                            local3 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                            seen1 = seen1 or 0b1000
                        }
                        4 -> {
                            local4 = decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                            seen1 = seen1 or 0b10000
                        }
                        5 -> {
                            local5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
                            seen1 = seen1 or 0b100000
                        }
                        6 -> {
                            local6 = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), local6)
                            seen1 = seen1 or 0b1000000
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Elements never seen stay null. seen1 tells the constructor which elements were actually
        // present, and its last parameter receives null.
        return InMobileConfig(
            seen1,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            null
        )
    }

    /**
     * Element names and order for writing come from this descriptor, passed to write$Self together
     * with the composite encoder.
     */
    override fun serialize(encoder: Encoder, `value`: InMobileConfig) = encoder.encodeStructure(descriptor) {
        InMobileConfig.`write$Self`(`value`, this, descriptor)
    }
}
