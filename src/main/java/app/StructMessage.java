/*
 * Protobuf-lite message with one map field, number 1, from string keys to protobuf Value messages.
 * The protobuf runtime calls dynamicMethod to obtain new instances, builders, the parser and
 * schema info. The default instance is registered when the class loads, so parsing and building
 * can start from it. Builder adds no setters of its own.
 */
package app;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Value;
import com.google.protobuf.WireFormat;

public final class StructMessage extends GeneratedMessageLite<StructMessage, StructMessage.Builder> implements MessageLiteOrBuilder {
    private static final StructMessage DEFAULT_INSTANCE = new StructMessage();
    public static final int FIELDS_FIELD_NUMBER = 1;
    private static volatile Parser<StructMessage> PARSER;
    /**
     * Starts as the shared empty map field, so a fresh instance has no entries.
     */
    private MapFieldLite<String, Value> fields_ = MapFieldLite.emptyMapField();

    static {
        GeneratedMessageLite.registerDefaultInstance(StructMessage.class, DEFAULT_INSTANCE);
    }

    static final class FieldsDefaultEntry {
        /**
         * Describes map entries for the wire format: STRING-typed keys and MESSAGE-typed values
         * whose default is Value's default instance.
         */
        static final MapEntryLite<String, Value> DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Value.getDefaultInstance());
    }

    private StructMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StructMessage, Builder> implements MessageLiteOrBuilder {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(StructMessage.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<StructMessage> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StructMessage();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // Names the fields_ Java field and pairs it with the map entry descriptor so the
                // runtime can read and write the map reflectively.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"fields_", FieldsDefaultEntry.DEFAULT_ENTRY});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy initialization: the volatile read skips the lock once a
                // parser exists, and the re-check under the lock stops two threads from each
                // creating and publishing their own parser.
                Parser<StructMessage> existing = PARSER;
                if (existing != null) {
                    return existing;
                }
                synchronized (StructMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so parse and build never fail an initialization
                // check; the matching set case stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other request kind is rejected with UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
