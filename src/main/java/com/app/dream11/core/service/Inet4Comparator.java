/*
 * Supplies the comparator for the IPv4-first DNS ordering.
 */
package com.app.dream11.core.service;

import java.net.Inet6Address;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders IPv4 addresses ahead of IPv6 addresses.
public final class Inet4Comparator<T> implements Comparator<Object> {
    @Override
    public final int compare(Object p1, Object p2) {
        // Key is whether the element is IPv6; false sorts before true, so IPv4 comes first and
        // same-family pairs tie.
        return ComparisonsKt.compareValues((Comparable)Inet6Address.class.isInstance(p1), (Comparable)Inet6Address.class.isInstance(p2));
    }
}
