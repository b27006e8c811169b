/*
 * Pairs a map entry's key and value field types with their defaults and serializes a key and value
 * as two fields: the key as field 1 and the value as field 2. The create method builds the codec
 * around one MapEntry. The writeTo and computeSize methods take that metadata and hand each
 * element to FieldCodec. computeFieldSize then adds a per-field-number amount to an amount derived
 * from the entry's payload size.
 */
package app;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public class MapEntryCodec<K, V> {

    /**
     * Field types of a map entry's key and value, together with the default key and value.
     */
    public static class MapEntry<K, V> {

        public final K key;
        public final V value;

        public final WireFormat.FieldType keyType;
        public final WireFormat.FieldType valueType;

        public MapEntry(
                WireFormat.FieldType keyType, K key, WireFormat.FieldType valueType, V value) {
            this.keyType = keyType;
            this.key = key;
            this.valueType = valueType;
            this.value = value;
        }
    }

    private final MapEntry<K, V> entry;

    private MapEntryCodec(
            WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
        // The defaults are stored in the same MapEntry that carries the field types.
        this.entry = new MapEntry<K, V>(keyType, defaultKey, valueType, defaultValue);
    }

    public static <K, V> MapEntryCodec<K, V> create(
            WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
        return new MapEntryCodec<K, V>(keyType, defaultKey, valueType, defaultValue);
    }

    static <K, V> void writeTo(CodedOutputStream output, MapEntry<K, V> metadata, K key, V value)
            throws IOException {
        // The key is written before the value. computeSize sums the same two elements, so a size
        // computed there matches the bytes this method writes.
        FieldCodec.writeElement(output, metadata.keyType, 1, key);
        FieldCodec.writeElement(output, metadata.valueType, 2, value);
    }

    static <K, V> int computeSize(MapEntry<K, V> metadata, K key, V value) {
        return FieldCodec.computeElementSize(metadata.keyType, 1, key)
                + FieldCodec.computeElementSize(metadata.valueType, 2, value);
    }

    /** Size of the entry written as a length-delimited field, including its tag. */
    public int computeFieldSize(int fieldNumber, K key, V value) {
        return CodedOutputStream.HaptikSDK$c(fieldNumber)
                + CodedOutputStream.ah$b(computeSize(entry, key, value));
    }

    MapEntry<K, V> getEntry() {
        return entry;
    }
}
