/*
 * Declares a writer of Apollo GraphQL response data, with methods for ints, lists, plain values,
 * custom and plain fields of type R, and objects filled by a ResponseFieldMarshaller, plus flush
 * and close.
 */
package o;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.util.List;

public interface ResponseWriter<R> {
    void writeObject(ResponseField responseField, ResponseFieldMarshaller values);

    void writeInt(int value);

    void writeCustom(ResponseField field, R r);

    void close();

    void flush();

    void writeField(ResponseField field, R r);

    void writeNestedObject(ResponseField field, ResponseFieldMarshaller values);

    void writeValue(Object value);

    void writeList(List<?> list);
}
