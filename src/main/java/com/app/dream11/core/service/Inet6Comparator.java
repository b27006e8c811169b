/*
 * Supplies the comparator for the IPv6-first DNS ordering.
 */
package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders IPv6 addresses ahead of IPv4 addresses.
public final class Inet6Comparator<T> implements Comparator<Object> {

    public Inet6Comparator() {
    }

    @Override
    public final int compare(Object p1, Object p2) {
        // Key is whether the element is IPv4; false sorts before true, so IPv6 comes first and
        // same-family pairs tie.
        return ComparisonsKt.compareValues((Comparable)Inet4Address.class.isInstance(p1), (Comparable)Inet4Address.class.isInstance(p2));
    }
}
