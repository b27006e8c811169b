package o;

import com.apollographql.apollo.api.ResponseField;

/**
 * Resolves a value for a response field from a record, with the result type chosen by the caller.
 */
public interface ValueResolver<R> {
   <T> T resolve(R record, ResponseField field);
}
