package app;

import java.util.Comparator;
import kotlin.comparisons.ReverseOrderComparator;

final class NaturalComparator implements Comparator {
    public static final NaturalComparator INSTANCE = new NaturalComparator();

    private NaturalComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return compareNatural((Comparable) first, (Comparable) second);
    }

    public static int compareNatural(Comparable<Object> left, Comparable<Object> right) {
        Preconditions.requireNonNull(left, "");
        Preconditions.requireNonNull(right, "");
        return left.compareTo(right);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator) ReverseOrderComparator.INSTANCE;
    }
}
