/*
 * Message type for a key format holding a key size and nested params. Its default instance is
 * registered with KeyConfig when the class loads. Static helpers build, parse and set fields
 * through that shared KeyConfig machinery. dynamicMethod answers the machinery's numbered requests
 * for a parser, the default instance, a builder, a new instance or the field list.
 */
package unnamed;

public final class KeyFormatProto extends KeyConfig {
    /**
     * Field numbers for keySize_ and params_ in the encoded form.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final KeyFormatProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int keySize_;
    private KeyParams params_;

    static {
        // The default instance must exist before it is registered, and newBuilder and parseFrom
        // both start from it.
        DEFAULT_INSTANCE = new KeyFormatProto();
        KeyConfig.registerDefaultInstance(KeyFormatProto.class, KeyFormatProto.DEFAULT_INSTANCE);
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder)KeyFormatProto.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses through the shared KeyConfig routine, with DEFAULT_INSTANCE fixing the message type.
     */
    public static KeyFormatProto parseFrom(final CodedReader codedReader, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBuffer {
        return (KeyFormatProto)KeyConfig.parsePartialFrom(KeyFormatProto.DEFAULT_INSTANCE, codedReader, extensionRegistry);
    }

    /**
     * Writes 32 whatever the current value is.
     */
    public static void setDefaultKeySize(final KeyFormatProto keyFormatProto) {
        keyFormatProto.keySize_ = 32;
    }

    public static void setParams(final KeyFormatProto keyFormatProto, final KeyParams params_) {
        // getClass() only acts as a null check on the message; a null params_ is stored as given.
        keyFormatProto.getClass();
        keyFormatProto.params_ = params_;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        final KeyParams params_ = this.params_;
        // An unset params_ reads as KeyParams' default instance, so this getter never returns
        // null.
        if (params_ == null) {
            return KeyParams.getDefaultInstance();
        }
        return params_;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // The request code is normalized first; any result outside 0 to 6 throws
        // UnsupportedOperationException.
        final int normalizeMethod = HashAndAppendHelpers.normalizeMethod(n);
        switch (normalizeMethod) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                Parser defaultMessageParser;
                // Double-checked lazy creation on the volatile PARSER, so at most one
                // DefaultMessageParser is published and all threads share it.
                if ((defaultMessageParser = KeyFormatProto.PARSER) == null) {
                    synchronized (KeyFormatProto.class) {
                        if ((defaultMessageParser = KeyFormatProto.PARSER) == null) {
                            defaultMessageParser = new DefaultMessageParser();
                            KeyFormatProto.PARSER = defaultMessageParser;
                        }
                    }
                }
                return defaultMessageParser;
            }
            case 5: {
                return KeyFormatProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new KeyFormatBuilder(KeyFormatProto.DEFAULT_INSTANCE);
            }
            case 3: {
                return new KeyFormatProto();
            }
            case 2: {
                // Field names are given in field-number order, keySize_ then params_, for the
                // message info.
                final Object[] array = { "keySize_", "params_" };
                return new RawMessageInfo(KeyFormatProto.DEFAULT_INSTANCE, "", array);
            }
            // Code 1 answers null and code 0 answers the byte 1.
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
