/*
 * Adds a union helper that returns a new set in insertion order.
 */
package o;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

class SetOperations extends SetFactory {
    public static final <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        NullChecks.checkNotNullParameter(set, "<this>");
        NullChecks.checkNotNullParameter(elements, "elements");
        Integer collectionSizeOrNull = CollectionsKt.collectionSizeOrNull(elements);
        // When elements is a Collection, its size plus the set's size sizes the table, so 3 + 2
        // gives mapCapacity(5); otherwise twice the set's size is assumed.
        LinkedHashSet<T> linkedHashSetOf = new LinkedHashSet<>(MapsKt.mapCapacity(collectionSizeOrNull != null ? collectionSizeOrNull.intValue() + set.size() : set.size() * 2));
        linkedHashSetOf.addAll(set);
        // The receiver's elements come first; duplicates from elements are dropped, and neither
        // input is changed.
        CollectionsKt.addAll((Collection) linkedHashSetOf, (Iterable) elements);
        return linkedHashSetOf;
    }

    public SetOperations() {}
}
