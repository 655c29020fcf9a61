/*
 * Serializes a BiometricResult with two required string elements: "result", which may be null, and
 * "date". Its descriptor is built once in init. Every KSerializer member passes a fixed selector
 * to dispatch, which reduces it modulo a value derived from OpaqueKey and runs the matching case:
 * child serializers, decoding, descriptor, encoding or an empty type-parameter list. Cases 3 and 6
 * do no work of their own and call dispatch again with another selector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import guard.OpaqueKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object BiometricResultSerializer : GeneratedSerializer<Any?> {
  /**
   * Both elements are added as non-optional, so a decoded structure that lacks either one fails.
   */
  private val serialDescriptor: PluginGeneratedSerialDescriptor

  init {
    val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.belnevio.sse.core.api.BiometricService.BiometricResult",
        this, 2)
    pluginGeneratedSerialDescriptor.addElement("result", false)
    pluginGeneratedSerialDescriptor.addElement("date", false)
    serialDescriptor = pluginGeneratedSerialDescriptor
  }

  // Every serializer operation is routed through this selector-based dispatcher.
  fun dispatch(selector: Int, vararg args: Any?): Any? {
    var out: Any? = null
    // A remainder outside 1 to 7 returns null without doing any work.
    when (selector % (OpaqueKey.value() xor 0x8ee9e2e1.toInt())) {
      1 -> {
        val serializer = StringSerializer
        // The order matches the descriptor: index 0 is the nullable result and index 1 is the
        // date.
        out = arrayOf<KSerializer<*>>(serializer.nullable, serializer)
      }
      2 -> {
        val decoder = args[0] as Decoder
        val descriptor: SerialDescriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // seen is a bit mask of decoded elements, with bit 1 for result and bit 2 for date;
        // sequential decoding reads both in order, so it starts at 3.
        var seen = 3
        var result: String? = null
        var date: String?
        if (input.decodeSequentially()) {
          result = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
          date = input.decodeStringElement(descriptor, 1)
        } else {
          var reading = true
          seen = 0
          date = null
          while (reading) {
            // -1 marks the end of the structure; any index other than 0 or 1 raises
            // UnknownFieldException.
            val index: Int = input.decodeElementIndex(descriptor)
            if (index != -1) {
              if (index != 0) {
                if (index != 1) {
                  throw UnknownFieldException(index)
                } else {
                  date = input.decodeStringElement(descriptor, 1)
                  seen = seen or 2
                }
              } else {
                result = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, result)
                seen = seen or 1
              }
            } else {
              reading = false
            }
          }
        }
        input.endStructure(descriptor)
        // Both elements are required: a clear bit names the missing one.
        if (seen != 3) {
          // For example, a structure holding only date leaves seen at 2, so the missing field
          // reported is result; date!! is reached only once bit 2 is set.
          throwMissingFieldException(seen, 3, descriptor)
        }
        out = BiometricResult(result, date!!)
      }
      3 -> {
        out = dispatch(69122, args[0] as Decoder) as BiometricResult
      }
      4 -> {
        out = serialDescriptor
      }
      5 -> {
        // The value, the composite encoder and the descriptor are placed in slots and read back by
        // the branch below.
        val slots = arrayOfNulls<Any>(3)
        val encoder = args[0] as Encoder
        slots[0] = args[1] as BiometricResult
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        slots[1] = output
        slots[2] = descriptor
        val branch = 4330 % (0x8ee9e2e1.toInt() xor OpaqueKey.value())
        // The result, as nullable, and then the date are written only when the computed branch is
        // 10; endStructure runs in every case.
        if (branch != 9) {
          if (branch == 10) {
            val self = slots[0] as BiometricResult
            val target = slots[1] as CompositeEncoder
            val serialDesc = slots[2] as SerialDescriptor
            target.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.result)
            target.encodeStringElement(serialDesc, 1, self.date)
          }
        } else {
          val self = slots[0] as BiometricResult
          val result = slots[1] as String?
          val date = slots[2] as String?
          val flags = slots[3] as Int
          self.copy(result = if ((flags and 1) != 0) self.result else result, date = if ((flags and 2) != 0) self.date else date as String) as BiometricResult
        }
        output.endStructure(descriptor)
      }
      6 -> {
        dispatch(27005, args[0] as Encoder, args[1] as BiometricResult)
      }
      7 -> {
        out = EMPTY_SERIALIZER_ARRAY
      }
      else -> return null
    }
    // The encoding cases leave out as null, and serialize ignores the return value.
    return out
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return dispatch(97201) as Array<KSerializer<*>>
  }

  override fun deserialize(decoder: Decoder): Any? {
    return dispatch(25923, decoder)
  }

  override val descriptor: SerialDescriptor
    get() = dispatch(60484) as SerialDescriptor

  override fun serialize(encoder: Encoder, value: Any?) {
    dispatch(83166, encoder, value)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return dispatch(20527) as Array<KSerializer<*>>
  }
}
