/*
 * Implements four callback interfaces on one holder of four untyped values, and each method casts
 * those values to the types it needs, so the method that is called fixes what first to fourth must
 * hold. apply runs a raw SQL query with no bind arguments and hands the cursor to
 * EventStore.useCursor. call reads an InputStream into an object of a requested Type, decoding it
 * as XML, as plain text, or as JSON or binary. attachCompleter installs surfaces and a completer
 * on a session under its lock, and onCancel ends a cancelled view animation.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.fragment.app.c
import androidx.fragment.app.d
import androidx.fragment.app.e
import androidx.fragment.app.x
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Holds four captured values and serves as one of several callbacks: a database query,
 * a response body parse, a capture-session open or an animation cancel.
 */
public class ResponseBodyParser(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : FutureResolver, CancelListener, ParseTask, DatabaseFunction {

    /**
     * o must be an SQLiteDatabase. The query is run with an empty argument array, so any ?
     * placeholders in it receive no values.
     */
    override fun apply(o: Any?): Any? {
        val store = first as EventStore
        val query = second as String
        val values = third as Map<*, *>
        val context = fourth as StoreContext
        val database = o as SQLiteDatabase
        // The useCursor result is cast to StoreResult, so the CursorFunction built here must
        // produce one.
        return EventStore.useCursor(database.rawQuery(query, arrayOf<String>()), CursorFunction(8, store, values, context)) as StoreResult
    }

    override fun call(): Any? {
        val parser = first as ResponseDeserializer
        val responseBodyType = second as ResponseBodyTextType?
        val type = third as Type
        val input = fourth as InputStream
        // A null text type falls through to the else branch, which handles binary messages and
        // JSON.
        when (responseBodyType) {
            ResponseBodyTextType.XML -> {
                // For a generic type such as List<Foo>, the raw class List is used for the codec
                // check, while the full type is still passed to the mapper.
                val rawType: Class<*> = if (type is ParameterizedType) (type as (ParameterizedType)).rawType as Class<*> else type as Class<*>
                // Binary decoding needs the whole body as bytes, so the stream is copied in chunks
                // of 8192 bytes until read returns -1.
                if (BinaryCodec.xmlCodecEnabled && BinaryCodec.xmlCodecType.isAssignableFrom(rawType)) {
                    val baos = BufferStream()
                    val buffer: ByteArray = ByteArray(8192)
                    var n: Int
                    while (input.read(buffer).also { n = it } != -1) baos.write(buffer, 0, n)
                    return BinaryCodec.decodeXml(rawType, baos.toByteArray())
                } else {
                    val mapper = Mappers.XML_MAPPER.mapper
                    // Linkage failures are reported and rethrown with a descriptive message.
                    try {
                        val valueType = mapper.constructType(type)
                        return mapper.delegate.readValue(input, valueType)
                    } catch (e: LinkageError) {
                        val error = LinkageError(ErrorMessages.linkageError, e)
                        TypedMapper.errorLog.report(error)
                        throw error
                    }
                }
            }
            ResponseBodyTextType.TEXT -> {
                val baos = BufferStream()
                val buffer = ByteArray(8192)
                var n: Int
                while (input.read(buffer).also { n = it } != -1) {
                    baos.write(buffer, 0, n)
                }
                // The whole body becomes one string, which is parsed according to the requested
                // type. The number parsers throw NumberFormatException on malformed text, for
                // example "12a" requested as Int.
                val s = baos.contentAsString()
                return when (type) {
                    String::class.java, CharSequence::class.java -> s
                    Int::class.java, Int::class.javaObjectType -> Integer.parseInt(s)
                    // Char and Byte use only the first character, so "AB" gives 'A', or the byte
                    // 65. A character above 127 wraps: 'é' (233) becomes -23. An empty body gives
                    // null for both.
                    Char::class.java, Char::class.javaObjectType -> if (TextUtil.isEmpty(s)) null else s[0]
                    Byte::class.java, Byte::class.javaObjectType -> if (TextUtil.isEmpty(s)) null else s[0].code.toByte()
                    // The text is re-encoded as UTF-8 bytes, not passed through as the raw body
                    // bytes.
                    ByteArray::class.java -> if (TextUtil.isEmpty(s)) null else s.toByteArray(StandardCharsets.UTF_8)
                    Long::class.java, Long::class.javaObjectType -> java.lang.Long.parseLong(s)
                    Short::class.java, Short::class.javaObjectType -> java.lang.Short.parseShort(s)
                    Float::class.java, Float::class.javaObjectType -> java.lang.Float.parseFloat(s)
                    Double::class.java, Double::class.javaObjectType -> java.lang.Double.parseDouble(s)
                    // parseBoolean gives true only for "true" in any letter case; every other
                    // body, including "1", gives false.
                    Boolean::class.java, Boolean::class.javaObjectType -> java.lang.Boolean.parseBoolean(s)
                    OffsetDateTime::class.java -> OffsetDateTime.parse(s)
                    TextValue::class.java -> TextValue(s)
                    // A malformed URL is rethrown as IOException, so it surfaces as a read
                    // failure.
                    URL::class.java -> try {
                        URL(s)
                    } catch (e: MalformedURLException) {
                        throw IOException(e)
                    }
                    URI::class.java -> URI.create(s)
                    UUID::class.java -> UUID.fromString(s)
                    LocalDate::class.java -> LocalDate.parse(s)
                    else -> {
                        // Any other Type is cast to Class here, so an unmatched ParameterizedType
                        // fails with ClassCastException before it can reach the unsupported-type
                        // message.
                        val clazz = type as Class<*>
                        if (Enum::class.java.isAssignableFrom(clazz)) {
                            // Looks the constant up by name, as Enum.valueOf does.
                            (clazz.enumConstants as Array<*>).firstOrNull { (it as Enum<*>).name == s }
                                ?: throw IllegalArgumentException("No enum constant " + clazz.canonicalName + "." + s)
                        } else if (StringConvertible::class.java.isAssignableFrom(clazz)) {
                            // getDeclaredMethod finds only a fromString(String) declared on the
                            // class itself, and invoke with a null receiver requires that method
                            // to be static. A missing, inaccessible or throwing method is reported
                            // as IOException.
                            try {
                                val method = clazz.getDeclaredMethod("fromString", String::class.java)
                                method.invoke(null, s)
                            } catch (e: ReflectiveOperationException) {
                                throw IOException(e)
                            }
                        } else {
                            throw IllegalStateException("Unsupported text Content-Type Type: $type")
                        }
                    }
                }
            }
            else -> {
                // Non-text bodies: BinaryMessage types are decoded from the full byte array, and
                // every other type is streamed into the JSON mapper held by the
                // ResponseDeserializer.
                val rawType: Class<*> = if (type is ParameterizedType) (type as (ParameterizedType)).rawType as Class<*> else type as Class<*>
                if (BinaryMessage::class.java.isAssignableFrom(rawType)) {
                    val baos = BufferStream()
                    val buffer = ByteArray(8192)
                    var n: Int
                    while (input.read(buffer).also { n = it } != -1) {
                        baos.write(buffer, 0, n)
                    }
                    return BinaryCodec.decode(rawType, baos.toByteArray())
                } else {
                    val mapper = parser.jsonMapper
                    try {
                        val valueType = mapper.constructType(type)
                        return mapper.delegate.readValue(input, valueType)
                    } catch (e: LinkageError) {
                        val error = LinkageError(ErrorMessages.linkageError, e)
                        TypedMapper.errorLog.report(error)
                        throw error
                    }
                }
            }
        }
    }

    /**
     * Returns a string naming the session. It throws ClosedSurfaceException when any surface
     * refuses a use count.
     */
    @Throws(ClosedSurfaceException::class, SessionAccessException::class)
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val session = first as SessionController
        @Suppress("UNCHECKED_CAST")
        val surfaces = second as List<SessionSurface>
        val callbackHolder = third as CallbackHolder
        val handle = fourth as SessionHandle
        val description: String
        synchronized(session.lock) {
            // The inner block re-enters the same monitor, which Java allows. Surface setup and
            // storing the completer therefore run in one critical section.
            synchronized(session.lock) {
                session.releaseSurfaces()
                if (!surfaces.isEmpty()) {
                    var i = 0
                    // If surface k throws, i still equals k, so the rollback decrements only
                    // surfaces k-1 down to 0. For example, a failure at index 2 undoes indices 1
                    // and 0.
                    try {
                        do {
                            surfaces[i].incrementUseCount()
                            i++
                        } while (i < surfaces.size)
                    } catch (e: ClosedSurfaceException) {
                        // Undo the use counts taken before the failure.
                        for (j in i - 1 downTo 0) {
                            surfaces[j].decrementUseCount()
                        }
                        throw e
                    }
                }
                // This is reached only when every count succeeded; an empty list is stored without
                // taking any counts.
                session.configuredSurfaces = surfaces
            }
            // The completer may be set only once per session; a second call fails this state
            // check.
            Checks.checkState("The openCaptureSessionCompleter can only set once!", session.openCompleter == null)
            session.openCompleter = completer
            (callbackHolder.callback as SessionListener).register(handle)
            description = "openCaptureSession[session=$session]"
        }
        return description
    }

    override fun onCancel() {
        val view = first as View
        val controller: x = second as e
        val animationInfo: d = third as c
        val operation = fourth as FragmentOperation
        view.clearAnimation()
        controller.a.endViewTransition(view)
        animationInfo.a()
        // The verbose message is built only when the FragmentManager tag is loggable at VERBOSE.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animation from operation $operation has been cancelled.")
        }
    }
}
