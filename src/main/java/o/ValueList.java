/*
 * Protocol buffers lite message holding one repeated field, values, made of protobuf Value entries
 * under field number 1. The runtime drives the class through dynamicMethod, asking it for new
 * instances, builders, the field layout, the shared default instance and a parser.
 */
package o;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Value;

public final class ValueList extends GeneratedMessageLite<ValueList, ValueList.Builder> implements MessageLiteOrBuilder {
    private static final ValueList DEFAULT_INSTANCE = new ValueList();
    private static volatile Parser<ValueList> PARSER;
    public static final int VALUES_FIELD_NUMBER = 1;
    /**
     * Starts as an empty list rather than null, so an unset field reads as zero elements.
     */
    private Internal.ProtobufList<Value> values_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<ValueList, Builder> implements MessageLiteOrBuilder {
        /**
         * The byte argument is ignored; it only gives NEW_BUILDER a non-private constructor to
         * call.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(ValueList.DEFAULT_INSTANCE);
        }
    }

    private ValueList() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueList();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // Lists the Java field name and its element class for the runtime's field table.
                Object[] objArr = {"values_", Value.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field means concurrent first calls create
                // at most one parser, and later calls skip the lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ValueList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, and the request to memoize that state
                // is a no-op that returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method kind is rejected.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance when the class loads, so the runtime can find it by
        // class.
        GeneratedMessageLite.registerDefaultInstance(ValueList.class, DEFAULT_INSTANCE);
    }
}
