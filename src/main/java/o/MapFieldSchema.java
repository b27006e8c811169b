/*
 * Lets callers handle map fields through plain Objects, converting them to java.util.Map views or
 * to a MapEntryLite.values wrapper when needed.
 */
package o;

import java.util.Map;

/**
 * Map-style operations over untyped keys, values and containers.
 */
interface MapFieldSchema {
    int compare(int i, Object first, Object second);

    boolean contains(Object obj);

    Object create();

    Map<?, ?> fromObject(Object obj);

    Object lookup(Object obj);

    Object put(Object first, Object second);

    Map<?, ?> toMap(Object obj);

    MapEntryLite.values<?, ?> wrap(Object obj);
}
