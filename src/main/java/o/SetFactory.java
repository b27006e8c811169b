/*
 * Builds sets from varargs and narrows existing sets, using Kotlin's shared empty set when the
 * input is empty.
 */
package o;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public class SetFactory extends BaseSetFactory {

    public static final <T> Set<T> empty() {
        return (Set) EmptySet.INSTANCE;
    }

    public static final <T> Set<T> setOf(T... elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        // An empty array gets the shared empty set instead of a new collection.
        return elements.length > 0 ? ArraysKt.toSet(elements) : SetsKt.emptySet();
    }

    public static final <T> Set<T> linkedSetOf(T... elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        // Capacity comes from mapCapacity of the element count, so filling the set needs no
        // resize; insertion order is kept and duplicates collapse.
        return (Set) ArraysKt.toCollection(elements, new LinkedHashSet<>(MapsKt.mapCapacity(elements.length)));
    }

    public static final <T> HashSet<T> hashSetOf(T... elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        return (HashSet) ArraysKt.toCollection(elements, new HashSet<>(MapsKt.mapCapacity(elements.length)));
    }

    public static final <T> Set<T> toSet(Set<? extends T> set) {
        NullChecks.checkNotNullParameter(set, "<this>");
        int size = set.size();
        // Size 0 gives the shared empty set and size 1 a new single-element set. Larger sets are
        // returned as the same object, not copied, so later changes to the input show through.
        if (size == 0) {
            return SetsKt.emptySet();
        }
        if (size == 1) {
            return SetsKt.setOf(set.iterator().next());
        }
        return (Set<T>) set;
    }
}
