/*
 * Declares element-by-element decoding of a structured value described by a SerialDescriptor. Each
 * decode*Element call reads the element at index i, while beginStructure, decodeElementIndex and
 * decodeCollectionSize steer the traversal. The static initialized field runs initialize when the
 * interface is initialized, and initialize touches Companion.INSTANCE so that class loads too.
 * DefaultImpls holds static bodies that implementations can delegate to.
 */
package common;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public interface StructureDecoder {
    public static final boolean initialized = initialize();

    static boolean initialize() {
        Companion companion = Companion.INSTANCE;
        return true;
    }

    void beginStructure(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int i);

    byte decodeByteElement(SerialDescriptor descriptor, int i);

    char decodeCharElement(SerialDescriptor descriptor, int i);

    int decodeCollectionSize(SerialDescriptor descriptor);

    double decodeDoubleElement(SerialDescriptor descriptor, int i);

    int decodeElementIndex(SerialDescriptor descriptor);

    float decodeFloatElement(SerialDescriptor descriptor, int i);

    int decodeIntElement(SerialDescriptor descriptor, int i);

    long decodeLongElement(SerialDescriptor descriptor, int i);

    <T> T decodeNullableSerializableElement(SerialDescriptor descriptor, int i, DeserializationStrategy<T> reader, T t);

    <T> T decodeSerializableElement(SerialDescriptor descriptor, int i, DeserializationStrategy<T> reader, T t);

    short decodeShortElement(SerialDescriptor descriptor, int i);

    String decodeStringElement(SerialDescriptor descriptor, int i);

    SerializersModule getViewModelStoreOwner();

    boolean invoke();

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    public static final class DefaultImpls {
        /**
         * Ignores the descriptor and returns -1 on every call.
         */
        public static int decodeElementIndex(StructureDecoder decoder, SerialDescriptor descriptor) {
            ParamChecks.checkNotNull(decoder, "this");
            ParamChecks.checkNotNull(descriptor, "descriptor");
            return -1;
        }

        /**
         * Returns false for every decoder.
         */
        public static boolean decodeSequentially(StructureDecoder decoder) {
            ParamChecks.checkNotNull(decoder, "this");
            return false;
        }

        // Bit 8 of mask drops previousValue; a non-null marker means a super call with defaults.
        public static Object decodeSerializableElement$default(StructureDecoder decoder, SerialDescriptor descriptor, int i, DeserializationStrategy reader, Object previousValue, int mask, Object marker) {
            // A null marker is the normal path. previousValue is the fourth parameter, at position
            // 3, hence bit 8: mask 8 forwards null, and mask 0 forwards previousValue unchanged to
            // the decoder's own decodeSerializableElement.
            if (marker == null) {
                if ((mask & 8) != 0) {
                    previousValue = null;
                }
                return decoder.decodeSerializableElement(descriptor, i, reader, previousValue);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
        }
    }
}
