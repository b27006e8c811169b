package o;

import com.apollographql.apollo.api.ResponseField;

/**
 * Reads one response field's value out of a record (MapValueReader reads it from a map).
 */
public interface ResponseValueReader {
    Object readValue(Object record, ResponseField field);
}
