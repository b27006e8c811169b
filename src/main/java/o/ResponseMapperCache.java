/*
 * Caches one ResponseMapper per operation class in a ConcurrentHashMap and builds it from the
 * operation the first time that class is seen.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

public final class ResponseMapperCache {
    private final ConcurrentHashMap<Class, ResponseMapper> cache = new ConcurrentHashMap<>();

    public ResponseMapper getMapper(GraphqlOperation operation) {
        Checks.checkNotNull(operation, "operation == null");
        Class cls = operation.getClass();
        ResponseMapper responseFieldMapper = this.cache.get(cls);
        if (responseFieldMapper != null) {
            return responseFieldMapper;
        }
        // Using putIfAbsent and then get means concurrent first callers may each build a mapper,
        // but all of them return the single one that was stored.
        this.cache.putIfAbsent(cls, operation.responseFieldMapper());
        return this.cache.get(cls);
    }
}
