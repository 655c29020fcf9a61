/*
 * Reads a JSON array into a float[] for Jackson. Array input is read token by token into chunks
 * from a builder cached on the deserialization context, and the chunks are joined at the closing
 * bracket. Non-array input goes to handleNonArray. The other members supply an empty array, a
 * one-element array, concatenation of two arrays and a copy with new null-handling settings.
 */
package unnamed;

import java.util.Arrays;
import com.fasterxml.jackson.core.JsonToken;

public final class FloatArrayJsonDeserializer extends PrimitiveArrayDeserializer {
    public FloatArrayJsonDeserializer() {
        super(float[].class);
    }

    public FloatArrayJsonDeserializer(PrimitiveArrayDeserializer base, NullValueProvider nullValueProvider, Boolean bool) {
        super(base, nullValueProvider, bool);
    }

    @Override
    public final Object deserialize(JsonParser parser, DeserializationContext ctxt) {
        try {
            if (!parser.isExpectedStartArrayToken()) {
                return (float[]) handleNonArray(parser, ctxt);
            }
            // The float builder is created lazily and then reused from the context's
            // ArrayBuilders, so each call restarts it with resetAndStart.
            ArrayBuilders t = ctxt.getArrayBuilders();
            if (((FloatBuilder) t.floatBuilder) == null) {
                t.floatBuilder = new FloatBuilder(3);
            }
            PrimitiveArrayBuilder builder = (FloatBuilder) t.floatBuilder;
            float[] chunk = (float[]) builder.resetAndStart();
            int ix = 0;
            while (true) {
                try {
                    JsonToken tk = parser.nextToken();
                    if (tk == JsonToken.END_ARRAY) {
                        break;
                    }
                    // When a null provider is set, a JSON null is passed to it and then dropped
                    // without adding an element; otherwise the null reaches parseFloatPrimitive.
                    if (tk == JsonToken.VALUE_NULL && this.nuller != null) {
                        this.nuller.getNullValue(ctxt);
                        continue;
                    }
                    float value = parseFloatPrimitive(parser, ctxt);
                    // A full chunk is handed to the builder, which returns a fresh chunk, and
                    // writing restarts at its index 0.
                    if (ix >= chunk.length) {
                        chunk = (float[]) builder.appendCompletedChunk(ix, chunk);
                        ix = 0;
                    }
                    chunk[ix++] = value;
                } catch (Exception e) {
                    // The reported position adds the builder's bufferedLength to the index within
                    // the current chunk.
                    throw BaseDeserializer.wrapWithPath(e, chunk, builder.bufferedLength + ix);
                }
            }
            return (float[]) builder.completeAndClearBuffer(ix, chunk);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object concatArrays(Object obj, Object obj2) {
        float[] first = (float[]) obj;
        float[] second = (float[]) obj2;
        int length = first.length;
        int length2 = second.length;
        int i = length + length2;
        // Example: [1, 2] and [3] first give a copy [1, 2, 0] of length 3, then 3 is copied in at
        // index 2.
        float[] merged = (float[]) Arrays.copyOf(first, i);
        System.arraycopy(second, 0, merged, length, length2);
        return merged;
    }

    @Override
    public final Object emptyArray() {
        return new float[0];
    }

    @Override
    public final Object handleSingleElementUnwrapped(JsonParser p, DeserializationContext ctxt) {
        return new float[]{parseFloatPrimitive(p, ctxt)};
    }

    @Override
    public final PrimitiveArrayDeserializer withResolved(NullValueProvider nullValueProvider, Boolean bool) {
        return new FloatArrayJsonDeserializer(this, nullValueProvider, bool);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
