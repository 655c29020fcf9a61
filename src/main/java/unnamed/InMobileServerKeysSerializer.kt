/*
 * Converts InMobileServerKeys to and from a structure of six strings for kotlinx.serialization, in
 * the fixed element order the descriptor gives. serialize writes all six strings by index between
 * beginStructure and endStructure. deserialize either reads them in order when the decoder allows
 * sequential decoding, or loops over the indices the decoder reports and records each one in a bit
 * mask. If any of the six is absent, it throws a missing-field error before building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.belnevio.InMobileServerKeys
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object InMobileServerKeysSerializer : GeneratedSerializer<InMobileServerKeys> {
    /**
     * Element indices 0 to 5 set here are the ones every encode and decode call below uses, so
     * reordering the addElement calls changes the mapping; false marks each element as not
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belnevio.InMobileServerKeys", InMobileServerKeysSerializer, 6).apply {
            addElement("encryptionPubKey", false)
            addElement("encryptionPubKeyType", false)
            addElement("signature", false)
            addElement("signatureType", false)
            addElement("signingPubKey", false)
            addElement("signingPubKeyType", false)
        }

    /**
     * One StringSerializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            StringSerializer)

    override fun deserialize(decoder: Decoder): InMobileServerKeys {

        val compositeDecoder = decoder.beginStructure(descriptor)
        var encryptionPubKey: String? = null
        var encryptionPubKeyType: String? = null
        var signature: String? = null
        var signatureType: String? = null
        var signingPubKey: String? = null
        var signingPubKeyType: String? = null
        // One bit per decoded element
        var seenMask = 0
        // In sequential mode the format supplies every element in index order, so all six are read
        // directly and the mask is set to 63 (binary 111111, all six bits).
        if (compositeDecoder.decodeSequentially()) {
            encryptionPubKey = compositeDecoder.decodeStringElement(descriptor, 0)
            encryptionPubKeyType = compositeDecoder.decodeStringElement(descriptor, 1)
            signature = compositeDecoder.decodeStringElement(descriptor, 2)
            signatureType = compositeDecoder.decodeStringElement(descriptor, 3)
            signingPubKey = compositeDecoder.decodeStringElement(descriptor, 4)
            signingPubKeyType = compositeDecoder.decodeStringElement(descriptor, 5)
            seenMask = 63
        } else {
            var decoding = true
            while (decoding) {
                // Index -1 ends the structure; indices 0 to 5 set bit 1 shl index, e.g. index 4
                // sets 0x10 (16); any other index throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        encryptionPubKey = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        encryptionPubKeyType = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        signature = compositeDecoder.decodeStringElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        signatureType = compositeDecoder.decodeStringElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        signingPubKey = compositeDecoder.decodeStringElement(descriptor, 4)
                        seenMask = seenMask or 0x10
                    }
                    5 -> {
                        signingPubKeyType = compositeDecoder.decodeStringElement(descriptor, 5)
                        seenMask = seenMask or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs before the mask check, so the decoder finishes the structure even when
        // a field turns out to be missing.
        compositeDecoder.endStructure(descriptor)
        // All six elements are required
        if (seenMask != 63) {
            // Reports which bits of 63 are absent; e.g. a mask of 59 lacks bit 4, which is index
            // 2, signature.
            throwMissingFieldException(seenMask, 63, descriptor)
        }
        // The !! assertions cannot fail here, because a full mask means every variable was
        // assigned.
        return InMobileServerKeys(encryptionPubKey!!, encryptionPubKeyType!!, signature!!, signatureType!!,
            signingPubKey!!, signingPubKeyType!!)


    }

    override fun serialize(encoder: Encoder, value: InMobileServerKeys) {

        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0,  value.encryptionPubKey)
        compositeEncoder.encodeStringElement(descriptor, 1,  value.encryptionPubKeyType)
        compositeEncoder.encodeStringElement(descriptor, 2,  value.signature)
        compositeEncoder.encodeStringElement(descriptor, 3,  value.signatureType)
        compositeEncoder.encodeStringElement(descriptor, 4,  value.signingPubKey)
        compositeEncoder.encodeStringElement(descriptor, 5,  value.signingPubKeyType)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The type has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
