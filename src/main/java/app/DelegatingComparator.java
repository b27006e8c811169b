/*
 * Comparator that ignores both arguments, returning ComparatorHost's value for every comparison.
 */
package app;

import java.util.Comparator;

public final class DelegatingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparatorHost.access$5400();
    }
}
