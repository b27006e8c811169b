package common;

public interface StructureDecoder {
    /**
     * Forces Companion to load when the interface initializes. The stored result is always true.
     */
    public static final boolean initialized = initialize();

    static boolean initialize() {
        Companion companion = Companion.INSTANCE;
        return true;
    }

    void beginStructure(ElementDescriptor descriptor);

    boolean decodeBooleanElement(ElementDescriptor descriptor, int i);

    byte decodeByteElement(ElementDescriptor descriptor, int i);

    char decodeCharElement(ElementDescriptor descriptor, int i);

    int decodeCollectionSize(ElementDescriptor descriptor);

    double decodeDoubleElement(ElementDescriptor descriptor, int i);

    int decodeElementIndex(ElementDescriptor descriptor);

    float decodeFloatElement(ElementDescriptor descriptor, int i);

    int decodeIntElement(ElementDescriptor descriptor, int i);

    long decodeLongElement(ElementDescriptor descriptor, int i);

    <T> T decodeNullableSerializableElement(ElementDescriptor descriptor, int i, ElementReader<T> reader, T t);

    <T> T decodeSerializableElement(ElementDescriptor descriptor, int i, ElementReader<T> reader, T t);

    short decodeShortElement(ElementDescriptor descriptor, int i);

    String decodeStringElement(ElementDescriptor descriptor, int i);

    DecoderModule getViewModelStoreOwner();

    boolean invoke();

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    public static final class DefaultImpls {
        /**
         * The default implementation always returns -1 once both arguments pass the null checks.
         */
        public static int decodeElementIndex(StructureDecoder decoder, ElementDescriptor descriptor) {
            ParamChecks.checkNotNull(decoder, "this");
            ParamChecks.checkNotNull(descriptor, "descriptor");
            return -1;
        }

        /**
         * By default elements are not decoded sequentially, so callers must go through
         * decodeElementIndex.
         */
        public static boolean decodeSequentially(StructureDecoder decoder) {
            ParamChecks.checkNotNull(decoder, "this");
            return false;
        }

        // Bit 8 of mask drops previousValue; a non-null marker means a super call with defaults.
        public static Object decodeSerializableElement$default(StructureDecoder decoder, ElementDescriptor descriptor, int i, ElementReader reader, Object previousValue, int mask, Object marker) {
            if (marker == null) {
                // The bits follow descriptor 1, i 2, reader 4, previousValue 8. For example, mask
                // 8 decodes with a null previous value.
                if ((mask & 8) != 0) {
                    previousValue = null;
                }
                return decoder.decodeSerializableElement(descriptor, i, reader, previousValue);
            }
            // Reached only when the marker is non-null; such calls always fail here and are never
            // forwarded.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
        }
    }
}
