package o;

import java.util.Comparator;
import kotlin.comparisons.NaturalOrderComparator;

final class DescendingComparator implements Comparator {
  public static final DescendingComparator INSTANCE = new DescendingComparator();

  private DescendingComparator() {}

  @Override
  public int compare(Object o1, Object o2) {
    // Unchecked casts: a non-Comparable argument throws ClassCastException.
    return compareDescending((Comparable<Object>) o1, (Comparable<Object>) o2);
  }

  public static int compareDescending(Comparable<Object> a, Comparable<Object> b) {
    Preconditions.checkNotNull(a, "a");
    Preconditions.checkNotNull(b, "b");
    // Arguments swapped to invert natural order.
    return b.compareTo(a);
  }

  @Override
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator) NaturalOrderComparator.INSTANCE;
  }
}
