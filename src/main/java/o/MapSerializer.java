/*
 * Collects encoded entries into an insertion-ordered map keyed by name, and createValue wraps that
 * map in a ValueWrapper. encode drops null values unless AllowNullFlags is enabled and sends all
 * other values to the base class's encode.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

class MapSerializer extends MapSerializerBase {
    private final Map<String, Value> values = new LinkedHashMap<>();

    public MapSerializer(final Schema json,
            final Converter<? super Value, Output> nodeConsumer) {
        super(json, nodeConsumer, (byte) 0);
    }

    protected final Map<String, Value> getMap() {
        return values;
    }

    @Override
    public void put(final String key, final Value element) {
        values.put(key, element);
    }

    @Override
    public <T> void encode(
            Descriptor descriptor,
            int index,
            EncodingStrategy<? super T> serializationStrategy,
            T value) {
        // With the flag off, a null value is skipped entirely, so its key never appears in the
        // map.
        if (value == null && !AllowNullFlags.isEnabled()) {
            return;
        }
        super.encode(descriptor, index, serializationStrategy, value);
    }

    @Override
    public Value createValue() {
        return new ValueWrapper(values);
    }
}
