/*
 * Orders Pairs by their Long second value, largest first, by comparing t2 against t1. For example,
 * (x, 5) and (y, 9) sort as y, then x. Null values sort last.
 */
package com.instabug.bganr;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingByValueComparator implements Comparator {
    public final int compare(java.lang.Object t1, java.lang.Object t2) {
        return ComparisonsKt.compareValues((Long) ((Pair) t2).component2(), (Long) ((Pair) t1).component2());
    }
}
