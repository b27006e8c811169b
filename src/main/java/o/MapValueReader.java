/*
 * Reads one response field from a Map-backed record by looking up the field's response name, so an
 * absent key yields null.
 */
package o;

import com.apollographql.apollo.api.ResponseField;

import java.util.Map;

public final class MapValueReader implements ResponseValueReader {
    @Override
    public Object readValue(Object obj, ResponseField responseField) {
        return readFromMap((Map) obj, responseField);
    }

    /**
     * The cast to T is unchecked, so a wrong value type only fails where the caller uses the
     * result.
     */
    public static <T> T readFromMap(Map<String, Object> map, ResponseField responseField) {
        return (T) map.get(responseField.getResponseName());
    }
}
