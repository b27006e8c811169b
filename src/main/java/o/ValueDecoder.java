/*
 * Defines how decoded values are read one at a time: primitives, strings, enums given a
 * descriptor, nested structures and inline values, plus readStore for the SerializersModule.
 * DefaultImpls supplies a readSerializable that passes the decoder itself to the deserializer and
 * returns its result.
 */
package o;

import common.StructureDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public interface ValueDecoder {
    StructureDecoder beginStructure(final SerialDescriptor descriptor);
    
    boolean hasNext();
    
    int readInt();
    
    long readLong();
    
    String readString();
    
    Void readNothing();
    
    byte readByte();
    
    short readShort();
    
    char readChar();
    
    float readFloat();
    
    double readDouble();
    
    boolean readBoolean();
    
    int readEnum(final SerialDescriptor descriptor);
    
    SerializersModule readStore();
    
    ValueDecoder readInline(final SerialDescriptor descriptor);
    
    <T> T readSerializable(final ValueDeserializer<T> deserializer);
    
    final class DefaultImpls {
        public static <T> T readSerializable(final ValueDecoder decoder, final ValueDeserializer<T> deserializer) {
            NullChecks.checkParameterNotNull(decoder, "this");
            NullChecks.checkParameterNotNull(deserializer, "deserializer");
            return deserializer.deserialize(decoder);
        }
    }
}
