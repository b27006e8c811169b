/*
 * Returns the list element at the given index when it lies between 0 and the last index, and null
 * for a null or out-of-range index.
 */
package o;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class ListGetOrNull {
    public static final <T> T getOrNull(List<? extends T> list, Integer num) {
        ParameterChecks.checkNotNullParameter(list, "<this>");
        if (num == null) {
            return null;
        }
        if (new IntRange(0, CollectionsKt.getLastIndex(list)).contains(num.intValue())) {
            return list.get(num.intValue());
        }
        return null;
    }
}
