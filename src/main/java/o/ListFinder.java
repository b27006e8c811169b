package o;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListFinder {
    /** Returns the element right after the first match, or null if there is none or it is the last one. */
    public static final <T> T findNextAfterFirstMatch(List<? extends T> list, UnaryFunction<? super T, Boolean> predicate) {
        NullChecks.checkParameter(list, "<this>");
        NullChecks.checkParameter(predicate, "predicate");
        Iterator<? extends T> it = list.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (predicate.invoke(it.next()).booleanValue()) {
                break;
            } else {
                index++;
            }
        }
        int nextIndex = -1;
        // For [a, b, c], a match at b (index 1) gives c, and a match at c (the last index, 2)
        // gives null. The predicate stops running at the first match.
        if (!(index == -1 || index == CollectionsKt.getLastIndex(list))) {
            nextIndex = index + 1;
        }
        if (nextIndex != -1) {
            return list.get(nextIndex);
        }
        return null;
    }

}
