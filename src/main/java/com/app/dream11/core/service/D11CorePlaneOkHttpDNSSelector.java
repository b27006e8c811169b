/*
 * Implements OkHttp's Dns hook with a policy fixed at construction: each lookup asks the
 * platform's system resolver, then sorts or filters the returned addresses by IP family according
 * to the chosen IPvMode. The two ordering modes sort with Inet6Comparator or Inet4Comparator. The
 * two only-modes build a new list keeping one family, and SYSTEM passes the list through. IPvMode
 * also maps short text codes to modes, so a configured string can be parsed into the constructor's
 * argument.
 */
package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import o.ExpressionChecks;
import kotlin.collections.CollectionsKt;

import okhttp3.Dns;

public final class D11CorePlaneOkHttpDNSSelector implements Dns {
    /**
     * Read on every lookup; being final, one instance keeps one policy for its lifetime.
     */
    private final D11CorePlaneOkHttpDNSSelector.IPvMode mode;

    public D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode mode) {
        ExpressionChecks.InstrumentAction(mode, "mode");
        this.mode = mode;
    }

    // Resolves through the system resolver, then reorders or filters the answers by IP family.
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        ExpressionChecks.InstrumentAction(hostname, "hostname");
        // The system resolver throws UnknownHostException when the name cannot be resolved, before
        // any mode is applied.
        List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
        List<InetAddress> result;
        switch (this.mode) {
            case IPV6_FIRST:
                // sortedWith is a stable sort into a new list: for [v4a, v6a, v4b] the keys are
                // true, false, true, giving [v6a, v4a, v4b], with each family keeping its resolver
                // order.
                result = CollectionsKt.sortedWith((Iterable) addresses, (Comparator) (new Inet6Comparator()));
                break;
            case IPV4_FIRST:
                result = CollectionsKt.sortedWith((Iterable) addresses, (Comparator) (new Inet4Comparator()));
                break;
            // Can return an empty list when the host has only IPv4 records; no exception is raised
            // here in that case.
            case IPV6_ONLY: {
                Collection<InetAddress> filtered = new ArrayList<>();
                Iterator<InetAddress> iterator = addresses.iterator();

                while (iterator.hasNext()) {
                    InetAddress address = iterator.next();
                    if (Inet6Address.class.isInstance(address)) {
                        filtered.add(address);
                    }
                }

                result = (List<InetAddress>) filtered;
                break;
            }
            case IPV4_ONLY: {
                Collection<InetAddress> filtered = new ArrayList<>();
                Iterator<InetAddress> iterator = addresses.iterator();

                while (iterator.hasNext()) {
                    InetAddress address = iterator.next();
                    if (Inet4Address.class.isInstance(address)) {
                        filtered.add(address);
                    }
                }

                result = (List<InetAddress>) filtered;
                break;
            }
            // Returns the resolver's list itself, in its original order.
            case SYSTEM:
                result = addresses;
                break;
            // All five constants have branches above.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    public static enum IPvMode {
        SYSTEM("system"),
        IPV6_FIRST("ipv6"),
        IPV4_FIRST("ipv4"),
        IPV6_ONLY("ipv6only"),
        IPV4_ONLY("ipv4only");

        public static final Companion Companion = new Companion();

        /**
         * Short text form matched by parse; each constant's code is distinct.
         */
        private final String code;

        private IPvMode(String code) {
            this.code = code;
        }

        public final String getCode() {
            return this.code;
        }

        public static final IPvMode fromString(String value) throws Exception {
            return Companion.parse(value);
        }

        public static final class Companion {
            // Finds the mode whose code equals the given value.
            public static D11CorePlaneOkHttpDNSSelector.IPvMode parse(String ipMode) throws Exception {
                ExpressionChecks.InstrumentAction((Object) ipMode, "ipMode");
                IPvMode match = null;
                // Tries constants in declaration order and stops at the first whose code passes
                // the check against ipMode, so "ipv4only" yields IPV4_ONLY.
                for (IPvMode candidate : IPvMode.values()) {
                    if (ExpressionChecks.InstrumentAction((Object) candidate.getCode(), (Object) ipMode)) {
                        match = candidate;
                        break;
                    }
                }
                // A value matching no code fails with a plain Exception naming it, rather than
                // falling back to SYSTEM.
                if (match == null) {
                    throw new Exception("Unknown value " + ipMode);
                }
                return match;
            }

            private Companion() {
            }
        }
    }
}
