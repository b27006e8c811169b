/*
 * Declares the operations a protobuf-backed message offers: reporting its serialized size,
 * serializing to bytes, a ByteString or a CodedOutputStream, and a parser for its type. It also
 * defines a nested Builder that can be created empty or from an existing message. The builder then
 * merges other messages or raw bytes before build or buildPartial produces a message.
 */
package internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public interface ProtoMessage extends MessageLiteOrBuilder {

    public interface Builder extends MessageLiteOrBuilder, Cloneable {
        ProtoMessage build();

        ProtoMessage buildPartial();

        Builder mergeFrom(ProtoMessage message);

        /**
         * Declared to throw InvalidProtocolBufferException when the bytes cannot be parsed as this
         * message type.
         */
        Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException;
    }

    Parser<? extends ProtoMessage> getParserForType();

    int getSerializedSize();

    Builder newBuilderForType();

    Builder toBuilder();

    byte[] toByteArray();

    ByteString toByteString();

    void writeTo(CodedOutputStream output) throws IOException;
}
